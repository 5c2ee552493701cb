/*
 * Starts the app process: applies the saved language to the base context, initialises a report
 * tracker, and in the main process only runs a fixed chain of SDK, data, logging, network and
 * device setup. initSdks drives the order: data center, the global RxJava error handler, the
 * foreground listener, database, install id, logging, network, then initLibraries, which registers
 * the activity stack and waits on the privacy-agreement query. Work that needs consent (Firebase
 * collection, location, push, sharing, start statistics) runs on the io scheduler only after the
 * query reports agreement, while device setup and log upload run after a one-second timer.
 * handleRxError decides which RxJava errors are dropped and which are passed on as uncaught.
 */
package com.dorratec.zyplay;

import logger.AppLogger;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import account.AccountRepository;
import appdata.AccountInfoProvider;
import appdata.DataCenter;
import app.common2.AppInfo;
import app.push.PushServiceImpl;
import appstack.ActivityStack;
import app.device.rx.LogOptions;
import app.core.LocaleChangeReceiver;
import map.location.LocationManager2;
import logfile.LogFileManager;
import app.muxer.Logger;
import app.camera.data.SettingsPreferences;
import report.ReportTracker;
import settings.SettingsStoreImpl;
import share.ShareContext;
import reporting.StatisticsManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.FirebasePerformance;
import com.polidea.rxandroidble2.exceptions.BleException;
import com.dorratec.common.util.Devices;
import com.dorratec.common.util.ProcessUtils;
import com.dorratec.community.data.community.PublishLogManager;
import com.dorratec.device.DeviceManager;
import com.dorratec.net.NetConfiguration;
import com.dorratec.sdk.oss.OssManager;
import com.dorratec.zyplay.app.data.db.AppDatabase;

import io.reactivex.Completable;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class MainApplication extends Application {

    /**
     * Compared with the current process name in onCreate, so it must equal the main process name
     * for any SDK setup to happen.
     */
    public static final String appPackageName = "com.dorratec.zyplay";

    /**
     * Registered as an activity callback only on API 35 and above; it matches the crop activity by
     * its full class name string, so other activities pass through untouched.
     */
    public static void applyUCropStyle(@NonNull Activity activity) {
        String name = activity.getClass().getName();
        if (name.equals("com.yalantis.ucrop.UCropActivity")) {
            View ucropLayout = activity.findViewById(R.id.ucrop_photobox);
            // crop page - background
            ucropLayout.setBackgroundColor(Color.BLACK);
            // crop page - system bars
            ucropLayout.setFitsSystemWindows(true);
            // setNavigationBarContrastEnforced needs API 29, which the API 35 guard around the
            // registration of this callback already ensures.
            activity.getWindow().setNavigationBarContrastEnforced(false);
        }
    }

    /**
     * Runs on the io scheduler after the user has agreed; any exception it throws ends the
     * Completable and is routed to the RxJava error handler installed earlier in initSdks.
     */
    public static void initSdksAsync(MainApplication application) throws Exception {
        AppInfo.deviceId = Devices.getApiDeviceId(application);

        // location
        LocationManager2.initialize(application, true);

        AppInfo.Sdks.initAfterAgreed(application);

        // push: the device id the push service hands back is bound to the user on the app's server
        PushServiceImpl.getInstance().register(application, "YOUR_PUSH_APP_KEY", "YOUR_PUSH_APP_SECRET");
        // The callback receives the device id from the push service and logs it together with the
        // current user id read at that moment.
        PushServiceImpl.getInstance().fetchToken(application, deviceId -> PushServiceImpl.getInstance()
                .logMessage(deviceId, AccountRepository.getInstance().getUserId()));

        // Share
        ShareContext.init(application);

        // statistics - app start
        StatisticsManager.InstanceHolder
                .getInstance()
                .reportAppStart(AccountRepository.getInstance().getUserId2());
    }

    /**
     * Runs one second after initSdks, off the main thread on the timer's scheduler, so log upload
     * and device manager setup do not delay start-up.
     */
    public static void setupDeviceAndSettings(MainApplication application, PublishLogManager logManager) {
        // log upload
        logManager.uploadLogsAsync();

        // device manager
        DeviceManager.DeviceHolder.getInstance().init(application);
        // device 数据日志
        LogOptions.Builder builder = new LogOptions.Builder(0);
        // Both log levels are set to Integer.MAX_VALUE and the three Boolean flags below to false
        // before build() produces the options passed to the device manager.
        builder.logLevel = Integer.MAX_VALUE;
        builder.rxLogLevel = Integer.MAX_VALUE;
        Boolean disabled = Boolean.FALSE;
        builder.logOperation = disabled;
        builder.rxAttributeFlag = disabled;
        builder.logAttributeValues = disabled;
        LogOptions logOptions = builder.build();
        DeviceManager.DeviceHolder.INSTANCE.setLogOptions(logOptions);
    }

    public static void handleRxError(Throwable throwable) {
        // RxJava wraps errors that have no subscriber left in UndeliverableException, so the cause
        // is unwrapped first for the type checks; a null cause skips the handler call below.
        if (throwable instanceof UndeliverableException) {
            throwable = throwable.getCause();
        }

        // Errors of these four types are dropped here, so they never reach the default
        // uncaught-exception handler.
        if (throwable instanceof BleException
                || throwable instanceof IOException
                || throwable instanceof InterruptedException
                || throwable instanceof TimeoutException) {
            // BLE, I/O, interruption and timeout errors are ignored
            return;
        }

        // Every other error is handed to the default uncaught-exception handler on the current
        // thread, as if it had been thrown there uncaught.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        if (handler != null && throwable != null) {
            handler.uncaughtException(Thread.currentThread(), throwable);
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        // 设置语言
        Context languageContext = AccountInfoProvider.applyLanguage(base);
        // The language is applied before super so that the Application's resources resolve in the
        // chosen language from the start.
        super.attachBaseContext(languageContext);
    }

    public final void initLogging() {
        LogFileManager.init(this, false, true);
        // Turns off this Logger after the log file manager is set up.
        Logger.enabled = false;
    }

    public final void configureNetwork() {
        // net config
        NetConfiguration
                .getInstance()
                .setAppVersion("2.13.7")
                .putUserId(AccountRepository.getInstance().getUserId2())
                .putToken(AccountRepository.getInstance().getUserToken())
                .putDeviceId(Devices.getDeviceId(this))
                .maskUserInfo(true);
    }

    public final void unregisterAppLifecycle() {
        ActivityStack.getInstance().unregister(this);
    }

    public final void publishLogsDelayed() {
        PublishLogManager logManager = PublishLogManager.getInstance();
        Completable
                .timer(1, TimeUnit.SECONDS)
                .andThen(Completable.fromAction(() -> setupDeviceAndSettings(MainApplication.this, logManager)))
                .subscribe();
    }

    public final void enableFirebase() {
        // The two literals always differ, so isDebug is false and Crashlytics collection is
        // switched on along with analytics and performance.
        boolean isDebug = TextUtils.equals("debug", "release");
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true);
        FirebasePerformance.getInstance().setPerformanceCollectionEnabled(true);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(!isDebug);
    }

    /**
     * Unregisters the lifecycle hooks first, then ends this process after a 100 ms delay.
     */
    public void restartProcess() {
        unregisterAppLifecycle();

        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        };
        // The no-argument Handler binds to the calling thread's Looper, so this method must be
        // called on a thread that has one, such as the main thread.
        final Handler handler = new Handler();
        handler.postDelayed(runnable, 100);
    }

    public final void initSdks() {
        // A chained assignment that turns off both AppLogger and logging.Logger in one step.
        AppLogger.enabled = logging.Logger.enabled = false;

        // 初始化数据中心
        DataCenter.init(this);
        // The data center is set up and started first, ahead of every other step in this method.
        DataCenter.getInstance().start();
        // rx error
        setRxErrorHandler();
        // app foreground listener
        registerForegroundListener();
        // 指定存储帐号
        AppDatabase.getDefaultInstance();
        // prepare install id
        SettingsPreferences.SettingsPreferencesHolder.INSTANCE.ensureInstallId();
        // 日志保存
        initLogging();
        // network
        configureNetwork();
        // Comes after network setup because it can start the consent-gated SDK work; the Rx error
        // handler is already in place by then.
        initLibraries();

        // log upload - delayed
        publishLogsDelayed();
        // init oss manager
        OssManager.init(this, "YOUR_OSS_APP_KEY", "YOUR_OSS_APP_SECRET", "YOUR_WECHAT_APP_ID");
    }

    public void initLibraries() {
        // app info
        AppInfo.init(this);
        // activity stack
        ActivityStack.getInstance().register(this);
        AppInfo.Sdks.init(this, false, R.drawable.logo_notify);
        // receiver locale change
        LocaleChangeReceiver.registerLocaleReceiver(this);

        // post agreed
        onPrivacyAccepted();

        // Only on API 35 and above does the crop activity get the styling in applyUCropStyle.
        if (Build.VERSION.SDK_INT >= 35) {
            ActivityStack.getInstance().addActivityCallback(MainApplication::applyUCropStyle);
        }
    }

    /**
     * Nothing consent-gated starts when the query reports no agreement.
     */
    public final void onPrivacyAccepted() {
        SettingsStoreImpl
                .getInstance()
                .queryUpdate(isAgreed -> {
                    if (isAgreed) {
                        enableFirebase();

                        // Run on Schedulers.io() so location, push and share setup stay off the
                        // thread that delivered the agreement result.
                        Completable
                                .fromAction(() -> initSdksAsync(MainApplication.this))
                                .subscribeOn(Schedulers.io())
                                .subscribe();
                    }
                });
    }

    public final void registerForegroundListener() {
        // Forwards app background and foreground changes to the device manager.
        ActivityStack.getInstance().addAppStateListener(new ActivityStack.AppStateListener() {
            @Override
            public void onBack() {
                DeviceManager.DeviceHolder.getInstance().onAppBackground();
            }

            @Override
            public void onFront() {
                DeviceManager.DeviceHolder.getInstance().onAppForeground();
            }
        });
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Language is reapplied to the base context after the system configuration changes.
        Context context = getBaseContext();
        AccountInfoProvider.applyLanguage(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // init report sdk
        ReportTracker.init("com.dorratec.zyplay", "com.dorratec.zyplay.app.receiver.UserStateReceiver");
        // init sdks only in the main process
        String currProcessName = ProcessUtils.getCurrentProcessName(this);
        // Other processes of the app skip initSdks entirely and get only the report tracker
        // initialised above.
        if (MainApplication.appPackageName.equals(currProcessName)) {
            initSdks();
        }
    }

    public final void setRxErrorHandler() {
        // Installed once, early in initSdks, so later RxJava errors go through handleRxError.
        RxJavaPlugins.setErrorHandler(MainApplication::handleRxError);
    }
}
