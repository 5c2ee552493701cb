package app.database;

import android.database.sqlite.SQLiteDatabase;

import com.dorratec.community.data.community.CommunityRepositoryImpl;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
        closeCommunityPools();
        CommunityDatabase.instance = null;
        CommunityDatabaseHolder.INSTANCE = null;
        MessageRepository.instance = null;
        LetterRepository.instance = null;
        UserRepository.instance = null;
        CommentRepository.instance = null;
        ActiveRepository.instance = null;
        BannerRepository.instance = null;
        CommunityRepositoryImpl.instance = null;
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
