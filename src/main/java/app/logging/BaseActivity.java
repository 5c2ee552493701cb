/*
 * Base activity that fixes lifecycle order for subclasses. Each of onCreate, onStart, onNewIntent,
 * onResume, onPause, onStop and onDestroy is final: it logs entry and exit, calls the framework
 * method and calls an overridable hook. It keeps a resumed flag in LifecycleLogger and plays slide
 * animations on open and on finish. It wraps the base context through AccountInfoProvider, and it
 * sends every setContentView variant through one path that sets the translucent status flag and,
 * if asked, a status bar colour. Resources are handed out with a default Configuration on every
 * lookup.
 */
package app.logging;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dorratec.playcommon.R;

import appdata.AccountInfoProvider;

/**
 * Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * getClass runs on the constructed object, so this is the concrete subclass name, not
     * BaseActivity.
     */
    public final String tag = getClass().getSimpleName();
    public final LifecycleLogger logger = new LifecycleLogger(tag);

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        logger.logEvent("onCreate", true);
        super.onCreate(savedInstanceState);
        // Applied right after super.onCreate so the entering slide animation replaces the default
        // for this opening; finish sets the matching exit animation.
        overridePendingTransition(R.anim.slide_in_top_short, R.anim.anim_stay);
        // Subclasses build their UI here, because onCreate itself is final.
        onCreateContent(savedInstanceState);
        logger.logEvent("onCreate", false);
    }

    public void onCreateContent(Bundle savedInstanceState) {
    }

    @Override
    public final void onStart() {
        logger.logEvent("onStart", true);
        // Unlike the other hooks, this one runs before the framework call rather than after it.
        onStartHook();
        super.onStart();
        logger.logEvent("onStart", false);
    }

    public void onStartHook() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        logger.logEvent("onSaveInstanceState", true);
        super.onSaveInstanceState(outState);
        logger.logEvent("onSaveInstanceState", false);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        logger.logEvent("onNewIntent", true);
        super.onNewIntent(intent);
        // Runs after super.onNewIntent; getIntent still returns the old intent unless the hook
        // calls setIntent.
        handleNewIntent(intent);
        logger.logEvent("onNewIntent", false);
    }

    public void handleNewIntent(Intent intent) {
    }

    @Override
    public final void onResume() {
        logger.logEvent("onResume", true);
        // The flag flips before super.onResume, so code reached from the super call already sees
        // isResumedTracked() as true.
        logger.setResumed(true);
        super.onResume();
        onResumeHook();
        logger.logEvent("onResume", false);
    }

    public void onResumeHook() {
    }

    @Override
    public final void onPause() {
        logger.logEvent("onPause", true);
        // Cleared before super.onPause, so isResumedTracked() is already false during the pause
        // callbacks.
        logger.setResumed(false);
        super.onPause();
        onPauseHook();
        logger.logEvent("onPause", false);
    }

    public void onPauseHook() {
    }

    @Override
    public final void onStop() {
        logger.logEvent("onStop", true);
        super.onStop();
        onStopHook();
        logger.logEvent("onStop", false);
    }

    public void onStopHook() {
    }

    /**
     * Not final, unlike the other lifecycle methods, so an override can bypass the logging and the
     * hook.
     */
    @Override
    public void onRestart() {
        logger.logEvent("onRestart", true);
        super.onRestart();
        onRestartHook();
        logger.logEvent("onRestart", false);
    }

    public void onRestartHook() {
    }

    @Override
    public final void onDestroy() {
        logger.logEvent("onDestroy", true);
        super.onDestroy();
        onDestroyHook();
        logger.logEvent("onDestroy", false);
    }

    public void onDestroyHook() {
    }

    /**
     * A bare layout id clears the translucent status flag and leaves the bar colour alone, because
     * colour id 0 skips the colour step.
     */
    @Override
    public void setContentView(@LayoutRes int resId) {
        setContentViewLayout(resId, false);
    }

    public void setContentViewLayout(@LayoutRes int resId, boolean moveContentTop) {
        setContentViewWithStatus(resId, moveContentTop, 0);
    }

    @Override
    public void setContentView(View view) {
        setContentViewNoColor(view, false);
    }


    public void setContentViewNoColor(View contentView, boolean moveContentTop) {
        setContentViewWithColor(contentView, moveContentTop, 0);
    }

    /**
     * 0 means no colour resource; any other id is resolved through getResources, which first
     * resets the configuration.
     */
    public void setContentViewWithStatus(@LayoutRes int resId, boolean moveContentTop, @ColorRes int statusBarColorId) {
        super.setContentView(resId);
        setTranslucentStatus(moveContentTop);
        if (statusBarColorId != 0) {
            applyStatusBarColor(getResources().getColor(statusBarColorId));
        }
    }

    public void setContentViewWithColor(View contentView, boolean moveContentTop, @ColorRes int statusBarColorId) {
        super.setContentView(contentView);
        setTranslucentStatus(moveContentTop);
        if (statusBarColorId != 0) {
            applyStatusBarColor(getResources().getColor(statusBarColorId));
        }
    }


    /**
     * 动态设置状态栏颜色
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void applyStatusBarColor(@ColorInt int color) {
        Window window = getWindow();
        // setStatusBarColor has no effect unless the window draws the system bar backgrounds
        // itself.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * 设置透明状态栏
     */
    public final void setTranslucentStatus(boolean moveContentTop) {
        boolean on = moveContentTop;
        Window win = getWindow();
        WindowManager.LayoutParams winParams = getWindow().getAttributes();
        // Only the translucent-status bit is set or cleared through a mask, so other window flags
        // survive; setAttributes then pushes the change to the window.
        if (true == on) {
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        } else {
            winParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        win.setAttributes(winParams);
    }

    /**
     * 查询Activity的状态
     *
     * @return 是否处于推到前台运行的状态
     */
    public boolean isResumedTracked() {
        return logger.isResumed();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the closing slide replaces the default exit animation.
        overridePendingTransition(R.anim.anim_stay, R.anim.slide_out_down_short);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Every subclass context is wrapped by AccountInfoProvider before the activity uses it.
        super.attachBaseContext(AccountInfoProvider.wrapContext(newBase));
    }

    /**
     * 每次获取资源时将配置重置为默认值
     */
    @Override
    public Resources getResources() {
        // Every call pushes a fresh default Configuration into the shared Resources, so font scale
        // goes back to 1 and other fields to their defaults before each lookup; display metrics
        // are passed back unchanged.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
}
