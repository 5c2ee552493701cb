/*
 * Runs UserRepository.setBlackState against two in-memory Room databases, one for community and
 * one for accounts, which are installed into their holders before each test. Both holders and the
 * repository singleton are reset before and after each test, so getInstance() builds a repository
 * that uses these databases. The assertions then read back the cached follow page, the block page
 * and the stored user.
 */
package app.community.message;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.room.Room;

import account.AccountDatabaseProvider;

import app.community.converter.CommunityDatabaseHolder;

import com.dorratec.accountcore.data.database.AccountDatabase;
import com.dorratec.community.data.community.BlackType;
import com.dorratec.community.data.community.UserPageType;
import com.dorratec.community.data.database.AppDatabaseComm;
import com.dorratec.community.data.database.model.UserInfoResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** Blocking a user: the user joins the block list and leaves the other cached user lists. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserRepositoryTest {
    private AppDatabaseComm comm;
    private AccountDatabase account;

    @Before
    public void open() {
        // allowMainThreadQueries lets the repository and DAOs query on the test thread, which Room
        // refuses by default.
        comm = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabaseComm.class)
                .allowMainThreadQueries().build();
        account = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AccountDatabase.class)
                .allowMainThreadQueries().build();
        CommunityDatabaseHolder.getInstance().database = comm;
        AccountDatabaseProvider.getInstance().database = account;
        // This is cleared after the holders are set, so the next getInstance() builds a repository
        // against these databases rather than an earlier test's.
        UserRepository.instance = null;
    }

    @After
    public void close() {
        // The singleton and holders are cleared before the databases close, so nothing reaches a
        // closed database through them later.
        UserRepository.instance = null;
        CommunityDatabaseHolder.getInstance().database = null;
        AccountDatabaseProvider.getInstance().database = null;
        comm.close();
        account.close();
    }

    @Test
    public void blockingAUserMovesThemFromTheFollowListToTheBlockList() {
        // Seeds the follow page with users 7 and 5.
        comm.getMessagePersonalDao().insertUserInfoResults(
                new UserInfoResult(UserPageType.USER_FOLLOW.name(), "", 1, 2, new ArrayList<>(Arrays.asList(7, 5))));

        UserRepository.getInstance().setBlackState(BlackType.BLACK.getValue(), 7, false);

        UserInfoResult follow = comm.getMessagePersonalDao().getUserInfoResult(UserPageType.USER_FOLLOW.name(), "");
        assertEquals(Arrays.asList(5), follow.getUserIdList());
        // User 7 has left the follow list, and the count reads 1 to match the one user left.
        assertEquals(1, follow.getCount());
        UserInfoResult black = comm.getMessagePersonalDao().getUserInfoResult(UserPageType.USER_BLACK.name(), "");
        assertEquals(Arrays.asList(7), black.getUserIdList());
        // The account database's row for user 7 is marked blocked with 1.
        assertEquals(1, account.getUserDao().getUser(7).getBlocked());
    }
}
