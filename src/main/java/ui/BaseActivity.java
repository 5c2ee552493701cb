/*
 * Base activity that wraps its context through AccountInfoProvider, applies fixed enter and exit
 * animations, forces a default resource configuration and tracks whether it is resumed. The main
 * lifecycle callbacks are final: each one logs through ResumeTracker before and after its work,
 * calls super and then calls an empty hook that subclasses override instead. The setContentView
 * overloads also set or clear the translucent status bar flag and can color the status bar.
 */
package ui;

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

public abstract class BaseActivity extends AppCompatActivity {

	/**
	 * Its resumed flag is set true at the start of onResume and false at the start of onPause,
	 * before super runs.
	 */
	public final ResumeTracker resumeTracker;

	public final String className;

	public BaseActivity() {
		className = getClass().getSimpleName();
		resumeTracker = new ResumeTracker(className);
	}

	@Override
	public void attachBaseContext(Context newBase) {
		super.attachBaseContext(AccountInfoProvider.wrapContext(newBase));
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.anim_stay, R.anim.slide_out_down_short);
	}

	@Override
	public Resources getResources() {
		//disable font size config in phone
		Resources resources = super.getResources();
		// Runs on every getResources call, replacing the resources' configuration with defaults
		// each time.
		Configuration configuration = new Configuration();
		configuration.setToDefaults();
		resources.updateConfiguration(configuration, resources.getDisplayMetrics());
		return resources;
	}



	/**
	 * Reflects only what onResume and onPause last recorded.
	 */
	public boolean isResumedTracked() {
		return resumeTracker.isResumed();
	}

	public void onSetup() {
	}

	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState) {

		resumeTracker.log("onCreate", false);

		super.onCreate(savedInstanceState);

		// The enter animation is set right after super.onCreate; finish sets the matching exit
		// one.
		overridePendingTransition(R.anim.slide_in_top_short, R.anim.anim_stay);

		// Subclasses build their UI here because onCreate is final.
		onInit(savedInstanceState);
		resumeTracker.log("onCreate", true);

		// On API 35 and up, turns off the contrast scrim the system draws behind the navigation
		// bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
			getWindow().setNavigationBarContrastEnforced(false);
		}
	}

	@Override
	public final void onDestroy() {
		resumeTracker.log("onDestroy", false);
		super.onDestroy();

		onDestroyHook();

		resumeTracker.log("onDestroy", true);
	}

	@Override
	public final void onNewIntent(Intent intent) {
		resumeTracker.log("onNewIntent", false);

		super.onNewIntent(intent);

		onNewIntentHook(intent);

		resumeTracker.log("onNewIntent", true);
	}


	@Override
	public final void onPause() {
		resumeTracker.log("onPause", false);

		// Cleared before super.onPause, so the hook already sees the activity as not resumed.
		resumeTracker.setResumed(false);

		super.onPause();

		onPauseHook();

		resumeTracker.log("onPause", true);
	}

	@Override
	public void onRestart() {
		resumeTracker.log("onRestart", false);

		super.onRestart();

		resumeTracker.log("onRestart", true);
	}

	@Override
	public final void onResume() {

		resumeTracker.log("onResume", false);

		resumeTracker.setResumed(true);

		super.onResume();

		onResumeHook();

		resumeTracker.log("onResume", true);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		resumeTracker.log("onSaveInstanceState", false);

		super.onSaveInstanceState(outState);

		resumeTracker.log("onSaveInstanceState", true);
	}

	@Override
	public final void onStart() {
		resumeTracker.log("onStart", false);

		// Unlike the other hooks, onStartHook runs before super.onStart.
		onStartHook();

		super.onStart();

		resumeTracker.log("onStart", true);
	}

	@Override
	public final void onStop() {

		resumeTracker.log("onStop", false);

		super.onStop();

		onStopHook();

		resumeTracker.log("onStop", true);
	}

	@Override
	public void setContentView(@LayoutRes int layoutResID) {
		// Plain setContentView clears the translucent status flag and sets no status bar color.
		setContentViewNoStatusRes(layoutResID, false);
	}



	public void setContentViewNoStatusRes(@LayoutRes int layoutResID, boolean needLight) {

		setContentViewRes(layoutResID, needLight, 0);

	}

	public void setContentViewRes(@LayoutRes int layoutResID, boolean needLight, @ColorRes int colorId) {

		super.setContentView(layoutResID);

		// needLight is passed on as the translucent-status switch.
		setTranslucentStatus(needLight);

		// A color id of 0 skips coloring and keeps the window's current status bar color.
		if (colorId != 0) {
			setStatusBarColor2(getResources().getColor(colorId));
		}

	}

	@Override
	public void setContentView(View view) {
		setContentViewNoStatus(view, false);
	}

	public void setContentViewNoStatus(View view, boolean needLight) {

		setContentViewWithStatusBar(view, needLight, 0);

	}

	public void setContentViewWithStatusBar(View view, boolean needLight, @ColorRes int colorId) {

		super.setContentView(view);

		setTranslucentStatus(needLight);

		if (colorId != 0) {
			setStatusBarColor2(getResources().getColor(colorId));
		}

	}

	/**
	 * set statusBar is translucent
	 *
	 * @param on
	 */
	public final void setTranslucentStatus(boolean on) {


		Window win = getWindow();
		WindowManager.LayoutParams winParams = getWindow().getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		// Only the translucent status bit is added or removed; the other window flags are kept.
		if (true == on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}

		win.setAttributes(winParams);
	}

	@TargetApi(21)
	private void setStatusBarColor2(@ColorInt int colorId) {

		Window window = getWindow();
		// The window must draw system bar backgrounds for setStatusBarColor to take effect.
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		// Update the status bar color to another color
		window.setStatusBarColor(colorId);
	}

	/**
	 * Called from {@link #onCreate(Bundle)} after the enter transition is set.
	 */
	public void onInit(Bundle savedInstanceState) {
	}

	/**
	 * Called from {@link #onResume()}.
	 */
	public void onResumeHook() {
	}

	public void onPauseHook() {
	}

	public void onDestroyHook() {
	}

	public void onStartHook() {
	}

	public void onStopHook() {
	}

	public void onNewIntentHook(Intent intent) {
	}


}
