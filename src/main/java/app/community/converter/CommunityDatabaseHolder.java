/*
 * Lazily creates one shared Room database, "community.db", and hands it out. getInstance uses
 * double-checked locking. getDatabase builds the database on first use with the application
 * context, registers the migration chain and allows main-thread queries. clearAllTables goes
 * through getDatabase, so it opens the database if needed before emptying the tables. close
 * releases the connection only if a database was ever built.
 */
package app.community.converter;

import androidx.annotation.MainThread;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.dorratec.community.data.database.AppDatabaseComm;

import appcontext.AppContextHolder;

public class CommunityDatabaseHolder {
  /**
   * Volatile so that a thread reading INSTANCE outside the lock sees a fully constructed object,
   * not one whose constructor is still running.
   */
  public volatile static CommunityDatabaseHolder INSTANCE;
  public static final String DATABASE_NAME = "community.db";
  /**
   * Null until getDatabase first runs; every later call returns this same object.
   */
  public AppDatabaseComm database;

  public static CommunityDatabaseHolder getInstance() {
    // This first check skips the lock once the instance exists, so later calls cost only a
    // volatile read.
    if (INSTANCE == null) {
      synchronized (CommunityDatabaseHolder.class) {
        // This second check stops two threads that both passed the first check from each creating
        // an instance.
        if (INSTANCE == null) {
          INSTANCE = new CommunityDatabaseHolder();
        }
      }
    }
    return INSTANCE;
  }

  public void clearAllTables() {
    // The DELETE statements run one by one with no transaction around them, so a failure partway
    // leaves the earlier tables already emptied.
    SupportSQLiteDatabase database = getDatabase().getOpenHelper().getWritableDatabase();
    database.execSQL("DELETE FROM Active");
    database.execSQL("DELETE FROM ActiveResult");
    database.execSQL("DELETE FROM Answer");
    database.execSQL("DELETE FROM Article");
    database.execSQL("DELETE FROM Banner");
    database.execSQL("DELETE FROM BannerResult");
    database.execSQL("DELETE FROM Behaviour");
    database.execSQL("DELETE FROM BehaviourResult");
    database.execSQL("DELETE FROM Circle");
    database.execSQL("DELETE FROM CircleResult");
    database.execSQL("DELETE FROM Comment");
    database.execSQL("DELETE FROM Course");
    database.execSQL("DELETE FROM CourseResult");
    database.execSQL("DELETE FROM CourseType");
    database.execSQL("DELETE FROM Letter");
    database.execSQL("DELETE FROM LetterResult");
    database.execSQL("DELETE FROM MessageComment");
    database.execSQL("DELETE FROM MessageFollow");
    database.execSQL("DELETE FROM MessageLetter");
    database.execSQL("DELETE FROM MessageLike");
    database.execSQL("DELETE FROM MessageResult");
    database.execSQL("DELETE FROM MessageSystem");
    database.execSQL("DELETE FROM PublishWorks");
    database.execSQL("DELETE FROM Question");
    database.execSQL("DELETE FROM Reply");
    database.execSQL("DELETE FROM SearchKey");
    database.execSQL("DELETE FROM SocialHotKey");
    database.execSQL("DELETE FROM SocialSearchKey");
    database.execSQL("DELETE FROM Theme");
    database.execSQL("DELETE FROM ThemeResult");
    database.execSQL("DELETE FROM Topic");
    database.execSQL("DELETE FROM TopicReply");
    database.execSQL("DELETE FROM UserInfo");
    database.execSQL("DELETE FROM UserInfoResult");
    database.execSQL("DELETE FROM Works");
    database.execSQL("DELETE FROM WorksResult");
  }

  public void close() {
    // If getDatabase was never called there is nothing open to close.
    if (database != null) {
      database.close();
    }
  }

  /**
   * The null check below is not locked; it relies on callers staying on the main thread, as the
   * annotation states.
   */
  @MainThread
  public AppDatabaseComm getDatabase() {
    if (database == null) {
      RoomDatabase.Builder<AppDatabaseComm> builder = Room.databaseBuilder(AppContextHolder.getInstance().getContext().getApplicationContext(), AppDatabaseComm.class, DATABASE_NAME);

      // Room runs these in sequence from the stored version: a database at version 3 goes through
      // 3_4, 4_5 and onward in order; with no fallback set, a stored version that has no path
      // through this chain makes Room fail on open.
      builder
              .addMigrations(DatabaseMigrations.MIGRATION_1_2,
                      DatabaseMigrations.MIGRATION_2_3,
                      DatabaseMigrations.MIGRATION_3_4,
                      DatabaseMigrations.MIGRATION_4_5,
                      DatabaseMigrations.MIGRATION_5_6,
                      DatabaseMigrations.MIGRATION_6_7,
                      DatabaseMigrations.MIGRATION_7_8,
                      DatabaseMigrations.MIGRATION_8_9,
                      DatabaseMigrations.MIGRATION_9_10,
                      DatabaseMigrations.MIGRATION_10_11,
                      DatabaseMigrations.MIGRATION_11_12,
                      DatabaseMigrations.MIGRATION_12_13,
                      DatabaseMigrations.MIGRATION_13_14,
                      DatabaseMigrations.MIGRATION_14_15
              );

      // Without this, Room throws IllegalStateException when a query runs on the main thread.
      builder.allowMainThreadQueries();
      database = builder.build();
    }
    return database;
  }
}
