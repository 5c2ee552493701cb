/*
 * Installs itself as the process-wide handler for uncaught exceptions and keeps the handler that
 * was set before it. When a crash happens, it reports app use with the current user ID if the
 * privacy agreement flag is set. It then waits three seconds and passes the thread and exception
 * to the earlier handler.
 */
package crash;

import androidx.annotation.NonNull;

import app.setting.SettingPreference;

import account.AccountRepository;

import reporting.StatisticsManager;

import app.common.Logger;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final boolean ENABLED = true;
    public Thread.UncaughtExceptionHandler defaultHandler;

    public static class SingletonHolder {
        public static final CrashHandler INSTANCE = new CrashHandler();

        public static CrashHandler getInstance() {
            return INSTANCE;
        }
    }

    public static CrashHandler getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void install() {
        // This must run before the next line. If it ran after, the saved handler would be this
        // instance, and the delegation at the end of uncaughtException would call itself again.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(@NonNull Thread thread, @NonNull Throwable ex) {
        if (SettingPreference.isAgreePrivatePlayed()) {
            AccountRepository accountRepository = AccountRepository.getInstance();
            StatisticsManager.InstanceHolder.getInstance().reportAppUse(accountRepository.getUserId2());
        }

        try {
            Thread.sleep(3000L);
        } catch (InterruptedException e) {
            Logger.error("Error : " + e.toString());
        }
        defaultHandler.uncaughtException(thread, ex);
    }
}
