package app.community4;

import static org.junit.Assert.assertEquals;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.database.model.Works;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.community.message.WorksRepository;
import app.database.CommunityDatabaseReset;
import session.UserSession;

/**
 * A follow (or block) answered by the server: the stored works of that user are marked followed, inside the
 * community transaction that also updates the follow pages (UserRepository.updateFollow, as UserBlackCallback
 * calls it).
 */
@RunWith(RobolectricTestRunner.class)
public class FollowUpdateTest {

    @After
    public void tearDown() {
        UserSession.getInstance().setUserInfo(null);
    }

    @Test
    public void followingAUserMarksTheirStoredWorksFollowed() {
        CommunityDatabaseReset.reopen();
        UserSession.getInstance().setUserInfo(new UserInfo(1));
        Works work = new Works(7);
        work.setUserId(2);
        WorksRepository.getInstance().worksDao.insertWorks(work);
        UserInfo followed = new UserInfo(2);
        followed.setFollowed(1);

        UserRepository.getInstance().updateFollow(2, followed);

        assertEquals(1, WorksRepository.getInstance().worksDao.loadWorksByUserId(2).get(0).getFollowed());
    }
}
