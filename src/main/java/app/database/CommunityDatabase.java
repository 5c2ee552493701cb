/*
 * Keeps one process-wide holder for the community Room database and can wipe its contents.
 * getInstance creates the holder lazily under a class lock. getDatabase separately fetches the
 * Room instance on first use, so a new holder opens nothing until a caller needs the database.
 * clearAllTables goes through getDatabase, so it also works on a holder that has not yet been
 * asked for the database.
 */
package app.database;

import androidx.annotation.MainThread;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.community.converter.CommunityDatabaseHolder;

import com.dorratec.community.data.database.AppDatabaseComm;

public class CommunityDatabase {
    public static final String DATABASE_NAME = "community.db";
    /**
     * Null until getDatabase first runs; close() does nothing while it is still null.
     */
    public AppDatabaseComm database;

    /**
     * volatile lets the unlocked first null check in getInstance see a fully built holder that
     * another thread wrote.
     */
    public static volatile CommunityDatabase instance;

    /**
     * Double-checked locking: the second check inside the lock stops two threads that both saw
     * null from each building a holder.
     */
    public static CommunityDatabase getInstance() {
        if (instance == null) {
            synchronized (CommunityDatabase.class) {
                if (instance == null) {
                    instance = new CommunityDatabase();
                }
            }
        }
        return instance;
    }

    /**
     * Each DELETE without a WHERE clause empties one table but keeps its schema. The statements
     * run one by one outside any transaction, so if one throws, the tables cleared before it stay
     * empty and the rest keep their rows.
     */
    public void clearAllTables() {
        SupportSQLiteDatabase db = getDatabase().getOpenHelper().getWritableDatabase();
        db.execSQL("DELETE FROM Active");
        db.execSQL("DELETE FROM ActiveResult");
        db.execSQL("DELETE FROM Answer");
        db.execSQL("DELETE FROM Article");
        db.execSQL("DELETE FROM Banner");
        db.execSQL("DELETE FROM BannerResult");
        db.execSQL("DELETE FROM Behaviour");
        db.execSQL("DELETE FROM BehaviourResult");
        db.execSQL("DELETE FROM Circle");
        db.execSQL("DELETE FROM CircleResult");
        db.execSQL("DELETE FROM Comment");
        db.execSQL("DELETE FROM Course");
        db.execSQL("DELETE FROM CourseResult");
        db.execSQL("DELETE FROM CourseType");
        db.execSQL("DELETE FROM Letter");
        db.execSQL("DELETE FROM LetterResult");
        db.execSQL("DELETE FROM MessageComment");
        db.execSQL("DELETE FROM MessageFollow");
        db.execSQL("DELETE FROM MessageLetter");
        db.execSQL("DELETE FROM MessageLike");
        db.execSQL("DELETE FROM MessageResult");
        db.execSQL("DELETE FROM MessageSystem");
        db.execSQL("DELETE FROM PublishWorks");
        db.execSQL("DELETE FROM Question");
        db.execSQL("DELETE FROM Reply");
        db.execSQL("DELETE FROM SearchKey");
        db.execSQL("DELETE FROM SocialHotKey");
        db.execSQL("DELETE FROM SocialSearchKey");
        db.execSQL("DELETE FROM Theme");
        db.execSQL("DELETE FROM ThemeResult");
        db.execSQL("DELETE FROM Topic");
        db.execSQL("DELETE FROM TopicReply");
        db.execSQL("DELETE FROM UserInfo");
        db.execSQL("DELETE FROM UserInfoResult");
        db.execSQL("DELETE FROM Works");
        db.execSQL("DELETE FROM WorksResult");
    }

    public void close() {
        if (database != null) {
            database.close();
        }
    }

    /**
     * The lazy fill below takes no lock; the annotation limits callers to the main thread, where
     * two first calls cannot interleave.
     */
    @MainThread
    public AppDatabaseComm getDatabase() {
        if (database == null) {
            // One Room instance for the file: the community's other holder builds it (with every
            // migration), so a transaction or a change made through either holder's DAOs is seen
            // by the other's; two instances on one file lock each other out (SQLITE_BUSY).
            database = CommunityDatabaseHolder.getInstance().getDatabase();
        }

        return database;
    }
}
