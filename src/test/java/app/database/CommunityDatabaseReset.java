package app.database;

import android.database.sqlite.SQLiteDatabase;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.community.data.community.CommunityRepositoryImpl;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.community.converter.CommunityDatabaseHolder;
import app.community4.ActiveRepository;
import app.community4.BannerRepository;
import app.community4.CommentRepository;
import app.community4.LetterRepository;
import app.community4.MessageRepository;
import app.community4.UserRepository;

/**
 * For tests that run after others in one JVM. A disk task of an earlier test can fail inside a
 * community-database transaction that it never ends (e.g. LetterRepository.saveLetters once that
 * test has signed out); the database's write connection then stays taken, and the app's single
 * disk thread (AppExecutors.diskIO) waits on it for good, so no later disk task of any screen runs.
 * reopen() closes the old database's connections, which ends that wait with an error, and drops
 * the singletons that hold it, so that they open the database again for the current test.
 */
public final class CommunityDatabaseReset {

    private CommunityDatabaseReset() {
    }

    public static void reopen() {
        // the connections are closed only when the disk thread is stuck on a held one: closing a
        // connection under a running statement crashes the VM
        CountDownLatch idle = new CountDownLatch(1);
        AppExecutors.getInstance().diskIO().execute(idle::countDown);
        boolean stuck;
        try {
            stuck = !idle.await(3, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            stuck = true;
        }
        if (stuck) {
            closeCommunityPools();
        }
        CommunityDatabase.instance = null;
        CommunityDatabaseHolder.INSTANCE = null;
        MessageRepository.instance = null;
        LetterRepository.instance = null;
        UserRepository.instance = null;
        CommentRepository.instance = null;
        ActiveRepository.instance = null;
        BannerRepository.instance = null;
        CommunityRepositoryImpl.instance = null;
        for (String name : HOLDERS) {
            dropSingleton(name);
        }
    }

    /**
     * The other singletons that keep the community database or one of its DAOs (directly or
     * through one of the above) from the moment they are made: left in place, they would go on
     * using the closed database after reopen() (e.g. PublishWorksDao under the work detail).
     */
    private static final String[] HOLDERS = {
        "app.community.message.ActiveRepository", "app.community.message.BannerRepository",
        "app.community.message.CommentRepository", "app.community.message.LetterRepository",
        "app.community.message.SearchKeyRepository", "app.community.message.ThemeRepository",
        "app.community.message.UserRepository", "app.community.message.WorksRepository",
        "app.community.repository.AnswerRepository", "app.community.repository.CourseQuestionRepository",
        "app.community.repository.CourseRepository",
        "app.community2.CircleManager", "app.community2.CircleRepository", "app.community2.CircleRepository2",
        "app.community2.CommunityRepository", "app.community3.SocialRepository",
        "app.community4.PublishWorksDao", "app.community4.SearchHistoryRepository",
        "app.community4.StartUpInfoManager", "app.community4.ThemeLocalDataSource",
        "app.circle.repository.CircleRepositoryImpl", "app.circle.repository.CommunityRepositoryImpl",
        "app.circle.repository.CommunityRepositoryImpl2",
        "app.repository3.CommunityRepositoryImpl", "app.repository3.CourseRepositoryImpl",
        "article.ArticleRepository", "circle.repository.CircleRepository", "circle.repository.CommunityRepository",
        "circle.repository.CommunityRepository2", "community.repository.CommunityRepositoryImpl",
        "community.repository.CourseRepositoryImpl",
        "com.dorratec.community.data.community.AppStartUpInfoManager",
        "com.dorratec.community.data.community.PublishLogManager",
    };

    /** Sets the class's own static, non-final instance field(s) to null; getInstance() then makes a new one. */
    private static void dropSingleton(String name) {
        Class<?> type;
        try {
            type = Class.forName(name, false, CommunityDatabaseReset.class.getClassLoader());
        } catch (ClassNotFoundException notInTheBuild) {
            return;
        }
        for (Field field : type.getDeclaredFields()) {
            int mod = field.getModifiers();
            if (Modifier.isStatic(mod) && !Modifier.isFinal(mod) && field.getType() == type) {
                try {
                    field.setAccessible(true);
                    field.set(null, null);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /**
     * Closes the connection pools of every community database still open in this JVM and the
     * connections taken from them: a thread waiting for a connection then fails instead of waiting
     * for ever, and a transaction that was never ended is rolled back. (SQLiteDatabase.close() does
     * not do it while such a thread still holds the database.)
     */
    private static void closeCommunityPools() {
        try {
            Method active = SQLiteDatabase.class.getDeclaredMethod("getActiveDatabases");
            active.setAccessible(true);
            Field poolField = SQLiteDatabase.class.getDeclaredField("mConnectionPoolLocked");
            poolField.setAccessible(true);
            for (Object item : (List<?>) active.invoke(null)) {
                SQLiteDatabase db = (SQLiteDatabase) item;
                if (!String.valueOf(db.getPath()).endsWith(CommunityDatabase.DATABASE_NAME)) {
                    continue;
                }
                Object pool = poolField.get(db);
                if (pool == null) {
                    continue;
                }
                Field acquiredField = pool.getClass().getDeclaredField("mAcquiredConnections");
                acquiredField.setAccessible(true);
                List<Object> taken = new ArrayList<>(((Map<?, ?>) acquiredField.get(pool)).keySet());
                for (Object connection : taken) {
                    Method close = connection.getClass().getDeclaredMethod("close");
                    close.setAccessible(true);
                    try {
                        close.invoke(connection);
                    } catch (InvocationTargetException alreadyClosed) {
                        // nothing to free
                    }
                }
                try {
                    pool.getClass().getMethod("close").invoke(pool);
                } catch (InvocationTargetException alreadyClosed) {
                    // nothing to free
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
