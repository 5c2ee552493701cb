/*
 * Backs SearchHistoryRepository with an in-memory community database placed in
 * CommunityDatabaseHolder. The singletons of this repository and of SearchKeyRepository are reset
 * around each test, so getInstance() builds both on that database. The architecture-components
 * executor is replaced so that disk work and main-thread posts run inline, which makes
 * keys.getValue() current as soon as addSearchKey or clearHistory returns. Each test subscribes
 * with an empty observeForever, because LiveData from Room only runs its query while it has an
 * active observer.
 */
package app.community4;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.room.Room;

import app.community.converter.CommunityDatabaseHolder;
import app.community.message.SearchKeyRepository;

import com.dorratec.community.data.database.AppDatabaseComm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The search history as RepositoryFactory hands it to the community repository. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchHistoryRepositoryTest {
    private AppDatabaseComm db;

    @Before
    public void open() {
        // Room's queries and LiveData updates run at once on this thread.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                runnable.run();
            }

            @Override
            public boolean isMainThread() {
                // Reporting every thread as the main thread lets LiveData updates run on the test
                // thread without the main-thread check failing.
                return true;
            }
        });
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabaseComm.class)
                .allowMainThreadQueries()
                .build();
        CommunityDatabaseHolder.getInstance().database = db;
        SearchKeyRepository.instance = null;
        SearchHistoryRepository.instance = null;
    }

    @After
    public void close() {
        CommunityDatabaseHolder.getInstance().database = null;
        SearchKeyRepository.instance = null;
        SearchHistoryRepository.instance = null;
        db.close();
        // Passing null restores the default executor for later tests.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    @Test
    public void searchedKeywordsShowNewestFirstOnceEach() {
        SearchHistoryRepository history = SearchHistoryRepository.getInstance();
        LiveData<List<String>> keys = history.getSearchKeyHistory();
        keys.observeForever(list -> { });

        history.addSearchKey("gimbal");
        history.addSearchKey("timelapse");
        // Adding "gimbal" again moves it to the front instead of storing a second entry, which
        // gives [gimbal, timelapse].
        history.addSearchKey("gimbal");

        assertEquals(Arrays.asList("gimbal", "timelapse"), keys.getValue());
    }

    @Test
    public void clearingTheHistoryEmptiesIt() {
        SearchHistoryRepository history = SearchHistoryRepository.getInstance();
        LiveData<List<String>> keys = history.getSearchKeyHistory();
        keys.observeForever(list -> { });
        history.addSearchKey("panorama");

        history.clearHistory();

        // After clearing, the list is empty rather than null.
        assertEquals(Collections.emptyList(), keys.getValue());
    }
}
