/*
 * Routes app entry. A VIEW intent becomes either a deep-link screen or a main-screen tab; any
 * other intent goes to the splash screen at tab 0. The URI's type and type_id pick a detail
 * screen; otherwise page_id, defaulting to 2, picks the tab. If other activities are already
 * running, the tab is selected on the top MainActivity after a delay; if not, the splash screen
 * starts with that tab.
 */
package com.dorratec.zyplay.app.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.dorratec.community.community.active.detail.ActiveDetailActivity;
import com.dorratec.community.community.theme.ThemeDetailActivity;
import com.dorratec.community.community.works.WorksDetailActivity;
import com.dorratec.community.data.community.WorksPageType;
import com.dorratec.community.social.circle.CircleActivity;
import com.dorratec.zyplay.app.splash.SplashActivity;

import appstack.ActivityStack;

import ui.BaseActivity;

/**
 * 负责开起应用启动页
 *
 */
public class StartupActivity extends BaseActivity {
    public static final String TAG = "StartupActivity";

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        handleIntent();
    }

    public final void handleIntent() {
        Intent intent = getIntent();

        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            handleViewIntent(intent);
        } else {
            launchSplash(0);
        }
    }


    public final void handleViewIntent(@NonNull Intent intent) {
        Uri uri = intent.getData();
        // A VIEW intent with no scheme or no data opens the community tab, position 2.
        if (TextUtils.isEmpty(intent.getScheme()) || uri == null) {
            openMainTab(2);
        } else {
            String pageId = uri.getQueryParameter("page_id");
            String type = uri.getQueryParameter("type");
            String typeId = uri.getQueryParameter("type_id");

            // A page_id that fails to parse keeps the default of 2; for example, page_id=3 opens
            // tab 3.
            int tabItem = 2;
            if (!TextUtils.isEmpty(pageId)) {
                try {
                    tabItem = Integer.parseInt(pageId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (!handleDeepLink(type, typeId)) {
                openMainTab(tabItem);
            }
        }

        finish();
    }

    /**
     * 启动闪屏页
     */
    public final void launchSplash(int tabPosition) {
        SplashActivity.startWithPosition(this, tabPosition);
        finish();
    }

    /**
     * Opens the detail screen from the top activity in the stack. A missing or non-numeric
     * type_id, or a null type, throws inside the try and returns false. An unknown type also
     * returns false, so the caller falls back to a tab.
     */
    public final boolean handleDeepLink(String type, String typeId) {
        try {
            FragmentActivity activity = ActivityStack.getInstance().getTopActivity();
            final int type_id = Integer.parseInt(typeId);

            switch (type) {
                case "cat":
                    ThemeDetailActivity.start(activity, type_id, "");
                    return true;
                case "post":
                    WorksDetailActivity.start(activity, type_id, WorksPageType.WORKS_DEFAULT, "");
                    return true;
                case "active":
                    ActiveDetailActivity.start3(activity, type_id, "");
                    return true;
                case "circle":
                    CircleActivity.startCircleActivity(activity, type_id);
                    return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public final void openMainTab(int tabItem) {
        int count = ActivityStack.getInstance().getActivityCount();
        // Two or more tracked activities means the app is already running. In that case this
        // activity finishes, and 500 ms later the tab is selected if MainActivity is on top.
        // Otherwise the splash screen starts with the tab.
        if (count >= 2) {
            finish();
            new Handler().postDelayed(() -> {
                FragmentActivity activity = ActivityStack.getInstance().getTopActivity();
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).selectTab(tabItem);
                }
            }, 500);
        } else {
            launchSplash(tabItem);
        }
    }
}
