/*
 * Shows a confirm dialog with accept and refuse buttons over a screen with a transparent status
 * bar, and closes once a choice is made. onInit builds ReceiveInfoPresenter, whose constructor
 * registers itself through setPresenter, then calls start, which asks this view for
 * showConfirmDialog. Either button hands its boolean to submitChoice, and the presenter stores it
 * before calling dismissConfirmDialog and finishActivity here.
 */
package com.dorratec.community.me.account.info;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.playcommon.dialog.WhiteConfirmDialog;
import launcher.ActivityStarter;
import ui.BaseActivity;

/**
 * 询问是否接收资讯
 *
 */
public class ReceiveInfoActivity extends BaseActivity implements ReceiveInfoContract.View2 {

    public ReceiveInfoContract.Presenter presenter;
    /**
     * Null until showConfirmDialog runs, which is why dismissConfirmDialog checks it first.
     */
    public WhiteConfirmDialog confirmDialog;

    public static void start6(Activity context) {
        ActivityStarter.start(context, ReceiveInfoActivity.class);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        Window window = getWindow();
        // 透明状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor only takes effect with this flag set and FLAG_TRANSLUCENT_STATUS
        // cleared, so both steps come before the color.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        // The constructor already calls setPresenter with this instance, so the assignment stores
        // the same object again; start comes after, so the button listeners find presenter set.
        presenter = new ReceiveInfoPresenter(this);
        presenter.start();
    }

    @Override
    public void setPresenter(@NonNull ReceiveInfoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(int resid) {
    }

    @Override
    public void showConfirmDialog() {
        confirmDialog = WhiteConfirmDialog.createWithoutMessage(
                ResourceUtil.getString(getResources(), R.string.me_receive_dorratec_info_confirm),
                ResourceUtil.getString(getResources(), R.string.me_receive),
                ResourceUtil.getString(getResources(), R.string.me_refuse),
                true);
        confirmDialog.confirmListener = (View v) -> {
            presenter.submitChoice(true);
        };
        confirmDialog.cancelListener = (View v) -> {
            presenter.submitChoice(false);
        };
        // Back presses and outside touches do not close the dialog, which leaves the two buttons
        // as the ways to answer.
        confirmDialog.setCancelable(false);
        confirmDialog.showDialog(getSupportFragmentManager());
    }

    @Override
    public void dismissConfirmDialog() {
        if (confirmDialog != null) {
            // Allowing state loss avoids the exception a normal dismiss throws after the activity
            // has saved its state.
            confirmDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void finishActivity() {
        ActivityCompat.finishAfterTransition(this);
    }

    @NonNull
    @Override
    public Context getNonNullContext() {
        return this;
    }
}
