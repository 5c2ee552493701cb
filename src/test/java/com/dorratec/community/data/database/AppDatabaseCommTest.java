/*
 * Replaces CommunityDatabase's database with a fresh in-memory Room AppDatabaseComm for each test
 * and puts the previous one back afterwards. The tests check PublishLogManager's save, load and
 * delete order, that accessors of one DAO type return the same object, and that a Works row keeps
 * its id list and embedded Approval. PublishLogManager is created with no database argument; the
 * assertion on db shows it writes into the swapped-in instance.
 */
package com.dorratec.community.data.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.room.Room;

import app.database.CommunityDatabase;

import com.dorratec.community.data.community.PublishLogManager;
import com.dorratec.community.data.database.model.Approval;
import com.dorratec.community.data.database.model.PublishLog;
import com.dorratec.community.data.database.model.Works;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** The community database as the app opens it (Room finds AppDatabaseComm_Impl), kept in memory. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDatabaseCommTest {
    /**
     * A fresh database for each test; main-thread queries are allowed so DAO calls run directly on
     * the test thread.
     */
    private AppDatabaseComm db;
    /**
     * The app's database, which the repositories made by earlier tests hold (built here, on the main
     * thread as the app builds it, if none was yet); it is put back after the test.
     */
    private AppDatabaseComm previous;

    @Before
    public void open() {
        // Captured before the swap so close() can restore it.
        previous = CommunityDatabase.getInstance().getDatabase();
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabaseComm.class)
                .allowMainThreadQueries()
                .build();
        // Code that goes through the CommunityDatabase singleton, such as PublishLogManager, now
        // reads and writes this in-memory database.
        CommunityDatabase.getInstance().database = db;
    }

    @After
    public void close() {
        // Restored before db is closed, so later tests never get a closed database from the
        // singleton.
        CommunityDatabase.getInstance().database = previous;
        db.close();
    }

    @Test
    public void aFailedPublishLogIsStoredReadBackAndDeleted() {
        PublishLogManager manager = new PublishLogManager();
        manager.saveLog(new PublishLog("7", "post-1", "phone", "timeout", "network_error", "", "", "2026-12-14", "1.0"));
        manager.saveLog(new PublishLog("7", "post-2", "phone", "oss", "upload_image_failed", "", "", "2026-12-14", "1.0"));

        List<PublishLog> logs = manager.loadLogs();
        assertEquals(2, logs.size());
        // Newest (highest id) first; the id was given by SQLite.
        assertEquals("post-2", logs.get(0).getPostId());
        assertTrue(logs.get(0).getId() > logs.get(1).getId());

        // Deletes only the newest log, so post-1 is the one row left.
        manager.deleteLogs(logs.subList(0, 1));
        assertEquals(Arrays.asList("post-1"), Arrays.asList(manager.loadLogs().get(0).getPostId()));
        // The row left is also seen through getLetterResultDao, which shows one entry.
        assertEquals(1, db.getLetterResultDao().getAll().size());
    }

    @Test
    public void bothAccessorsOfADaoTypeShareOneDao() {
        assertSame(db.getAppealDao(), db.appealDao());
        // The test expects these two different accessor names to return the same DAO object.
        assertSame(db.getMessageSystemDao(), db.searchKeyDao());
        assertSame(db.feedbackDao(), db.feedbackDao());
    }

    @Test
    public void aWorkKeepsItsIdListAndEmbeddedApproval() {
        Works works = new Works(42);
        works.setDes("sunset");
        works.setCommentIdList(Arrays.asList(3, 7, 12));
        Approval approval = new Approval();
        approval.setId(5);
        approval.setDegree("pass");
        works.setApproval(approval);
        db.worksDao().insertWorks(works);

        // Written through worksDao and read back through getMessageSystemDao, so both reach the
        // same Works table.
        Works read = db.getMessageSystemDao().loadWorksById(42);
        assertEquals("sunset", read.getDes());
        assertEquals(Arrays.asList(3, 7, 12), read.getCommentIdList());
        assertEquals("pass", db.worksDao().loadWorksByApprovalId(5).getApproval().getDegree());
        // An id that was never inserted gives null rather than an exception.
        assertNull(db.worksDao().loadWorksById(43));
    }
}
