/*
 * Screen for binding an account: it can be launched plainly or for a result from a fragment,
 * inflates its layout and then colors the status bar to match the configured dark or light mode.
 */
package com.dorratec.accountui.account.visitor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorratec.accountcore.AccountConfig;
import com.dorratec.accountui.R;
import com.dorratec.common.util.StatusBarUtil;

import com.dorratec.common.util.ResourceUtils;

import app.base.SkinActivity;

/**
 * 绑定账号
 */
public class VisitorBindActivity extends SkinActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, VisitorBindActivity.class);
        context.startActivity(intent);
    }

    /**
     * Uses requireContext, so the fragment must be attached. The result comes back to the
     * fragment's onActivityResult with requestCode.
     */
    public static void startForResult(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.requireContext(), VisitorBindActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    public final void applyStatusBarStyle() {
        // Dark mode gives a black status bar; otherwise it is white.
        StatusBarUtil.setColor(getWindow(), ResourceUtils.getColor(this, AccountConfig.isDarkMode() ? R.color.com_color_black : R.color.com_color_white));
        // Light mode (dark icons) is on only outside dark mode, so the icons stay readable against
        // the white bar.
        StatusBarUtil.setLightMode(getWindow(), !AccountConfig.isDarkMode());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_visitor_bind_act);
        applyStatusBarStyle();
    }
}
