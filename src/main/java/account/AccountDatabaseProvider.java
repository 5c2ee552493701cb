package account;

import androidx.room.Room;

import com.dorratec.accountcore.data.database.AccountDatabase;

import appcontext.AppContextHolder;

/**
 * Hands out the one account database (the users the community's lists show), built on first use.
 * getDatabase and getAccountDatabase are the same, under the names the repositories call.
 */
public class AccountDatabaseProvider {
    public static final String DATABASE_NAME = "account.db";

    public static volatile AccountDatabaseProvider instance;

    public AccountDatabase database;

    public static AccountDatabaseProvider getInstance() {
        if (instance == null) {
            synchronized (AccountDatabaseProvider.class) {
                if (instance == null) {
                    instance = new AccountDatabaseProvider();
                }
            }
        }
        return instance;
    }

    public synchronized AccountDatabase getDatabase() {
        if (database == null) {
            // The repositories read it on the main thread as well, like the community database.
            database = Room.databaseBuilder(AppContextHolder.getInstance().getContext().getApplicationContext(),
                    AccountDatabase.class, DATABASE_NAME).allowMainThreadQueries().build();
        }
        return database;
    }

    public AccountDatabase getAccountDatabase() {
        return getDatabase();
    }
}
