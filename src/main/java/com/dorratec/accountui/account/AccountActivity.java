/*
 * Entry screen for the account flow, hosting a navigation graph of account fragments. The static
 * start helpers build intents carrying optional extras: a start-type id, a boolean flag, a
 * new-task flag or a request code. onCreate sets up the status bar and layout, then creates the
 * LoginViewModel that the fragments share. It hands the boolean extra to both view models and
 * finally picks the graph's start destination from the type id. Country chooser results come back
 * through onActivityResult and go into AccountSecurityViewModel's countryCode.
 */
package com.dorratec.accountui.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.fragment.NavHostFragment;

import com.dorratec.accountcore.AccountConfig;
import com.dorratec.accountcoreui.country.CountryChooseActivity;
import com.dorratec.accountcoreui.country.CountryInfo;
import com.dorratec.accountui.R;
import com.dorratec.common.util.StatusBarUtil;

import app.base.SkinActivity;

import com.dorratec.common.util.ResourceUtils;

import launcher.ActivityLauncher;

import account.viewmodel.LoginViewModel;

import viewmodel.AccountSecurityViewModel;
import viewmodel.ViewModelLocator;

/**
 * 账号系统功能的入口。
 */
public class AccountActivity extends SkinActivity {

    /**
     * Boolean extra read in onCreate with a default of false, then passed to both
     * LoginViewModel.setPending and AccountSecurityViewModel.fromDevice.
     */
    public static final String EXTRA_SHOW_TOASTS = "ACTION_TOASTS_ROTATION";
    /**
     * Request code used by startForResult, so callers can match the returned result in their own
     * onActivityResult.
     */
    public static final int REQUEST_CODE_ACCOUNT = 50_001;
    /**
     * Int extra holding one of the TYPE_ constants; initNavGraph reads it with -1 as the default.
     */
    public static final String EXTRA_ID = "id";

    /** 登录 */
    public static final int TYPE_LOGIN = 1;
    /** 注册 */
    public static final int TYPE_REGISTER = 2;
    /** 第三方绑定 */
    public static final int TYPE_THIRD_BIND = 3;
    /** 快速登录 */
    public static final int TYPE_QUICK_LOGIN = 4;

    /**
     * Sends no EXTRA_ID, so initNavGraph reads -1 and keeps the start destination declared in
     * nav_account.
     */
    public static void start(Activity activity) {
        ActivityLauncher.launch(activity, AccountActivity.class);
    }

    /**
     * Any value other than the four TYPE_ constants matches no switch case and leaves the graph's
     * default start.
     */
    public static void startWithType(Activity activity, int type) {
        Intent intent = new Intent(activity, AccountActivity.class);
        intent.putExtra(EXTRA_ID, type);
        activity.startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed when the context is not an Activity, since Android refuses
     * such starts without a new task.
     */
    public static void startNewTask(Context context) {
        Intent intent = new Intent(context, AccountActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startWithToasts(Activity activity) {
        Intent intent = new Intent(activity, AccountActivity.class);
        intent.putExtra(EXTRA_SHOW_TOASTS, true);
        activity.startActivity(intent);
    }

    /**
     * Uses a plain intent, so the start destination is the graph default, as with start.
     */
    public static void startForResult(Activity activity) {
        activity.startActivityForResult(new Intent(activity, AccountActivity.class), REQUEST_CODE_ACCOUNT);
    }

    /**
     * Created in onCreate with this activity as the ViewModelProvider owner.
     */
    public LoginViewModel viewModel;
    public NavGraph navGraph;

    /**
     * The fullscreen layout flag lets content draw under the transparent status bar. Light
     * status-bar mode is on unless AccountConfig reports a dark theme.
     */
    public final void initStatusBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        StatusBarUtil.setStatusBarColor(getWindow(), ResourceUtils.getColor(this, R.color.com_color_transparent));
        StatusBarUtil.setLightMode(getWindow(), !AccountConfig.isDarkTheme());
        StatusBarUtil.setNavigationBarColor(getWindow(), ResourceUtils.getColor(this, R.color.com_color_black));
    }

    public final void initNavGraph() {
        final Intent intent = getIntent();

        // Must run after setContentView, because it looks the host up in the inflated layout; if
        // the host is missing, no graph is set.
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        if (null != navHostFragment) {
            final NavController navController = navHostFragment.getNavController();
            final NavInflater navInflater = navController.getNavInflater();

            // The graph is inflated by hand so its start destination can be changed before it is
            // attached.
            navGraph = navInflater.inflate(R.navigation.nav_account);

            // Example: startWithType(activity, TYPE_REGISTER) puts 2 here, so registerFragment
            // becomes the start; -1 falls through and keeps the default.
            switch (intent.getIntExtra(EXTRA_ID, -1)) {
                case TYPE_LOGIN:
                    navGraph.setStartDestination(R.id.loginFragment);
                    break;
                case TYPE_THIRD_BIND:
                    navGraph.setStartDestination(R.id.thirdBindFragment);
                    break;
                case TYPE_REGISTER:
                    navGraph.setStartDestination(R.id.registerFragment);
                    break;
                case TYPE_QUICK_LOGIN:
                    navGraph.setStartDestination(R.id.loginQuickFragment);
                    break;
            }

            // Runs after setStartDestination, because the graph's start destination is used when
            // the graph is set.
            navController.setGraph(navGraph, null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null result leaves the stored country code as it was.
        final CountryInfo info = CountryChooseActivity.parseResult(requestCode, resultCode, data);
        if (null != info) {
            ViewModelLocator.get(this, AccountSecurityViewModel.class).countryCode.setValue(info.getCountryCode());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView, so the window flags and colours are in place when the layout
        // is first drawn.
        initStatusBar();
        setContentView(R.layout.me_account_act);

        // 各 Fragment 通过 Activity 共用此 ViewModel
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);

        // One flag feeds both view models, so they always agree on it.
        boolean showToase = getIntent().getBooleanExtra(EXTRA_SHOW_TOASTS, false);
        viewModel.setPending(showToase);
        ViewModelLocator.get(this, AccountSecurityViewModel.class).fromDevice = showToase;

        // Comes last because it needs the nav host fragment from the layout set above.
        initNavGraph();
    }
}
