/*
 * Puts a process-wide crash hook in front of the previously installed default handler.
 * registerHandler saves that handler and installs the singleton. On each uncaught exception, the
 * hook tags analytics with the user id when the privacy agreement flag is set, waits, and then
 * passes the crash on.
 */
package app.crash;

import androidx.annotation.NonNull;

import settings.SettingPreference;

import account.AccountRepository;

import analytics.Analytics;

import app.muxer.Logger;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final boolean DEBUG = true;

    public Thread.UncaughtExceptionHandler defaultUEH;

    public void registerHandler() {
        defaultUEH = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(@NonNull Thread thread, @NonNull Throwable ex) {

        if (SettingPreference.isAgreePrivatePlayed()) {
            Analytics.getInstance().setUserId(AccountRepository.getInstance().getUserId());
        }

        if (DEBUG) {
            try {
                // DEBUG is the constant true, so every crash is delayed three seconds before the
                // saved handler runs.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                Logger.log("Error : " + e.toString());
            }
        }

        //退出程序
        defaultUEH.uncaughtException(thread, ex);
    }


    public static CrashHandler getInstance() {
        return CrashHandler.InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        public final static CrashHandler INSTANCE = new CrashHandler();

        public static CrashHandler getInstance() {
            return INSTANCE;
        }
    }
}
