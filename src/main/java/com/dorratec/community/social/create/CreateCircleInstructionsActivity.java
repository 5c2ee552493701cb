/*
 * Shows a static instructions screen with a title bar and a content text that has the app name
 * formatted into it. onInit inflates the binding, sets it as the content view, copies the title
 * bar and content views into fields, and then sets up the title and status bar. launch opens the
 * screen, and the back button closes it with finishAfterTransition.
 */
package com.dorratec.community.social.create;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import binding.ActivityCircleInstructionsBinding;
import ui.binding.MessageTextLayoutBinding;

import com.dorratec.common.util.AppUtils;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.community.R;

import navigation.ActivityNavigator;

import ui.BaseActivity;

public class CreateCircleInstructionsActivity extends BaseActivity {

    /**
     * Created in onInit, and every view field below comes from it.
     */
    public ActivityCircleInstructionsBinding binding;

    // titleBar
    public ImageButton backButton;
    public TextView titleText;
    public Button actionButton;

    // instructions
    public LinearLayout contentLayout;
    public FrameLayout frameLayout;
    public TextView contentText;

    @Override
    public void onInit(Bundle savedInstanceState) {
        binding = ActivityCircleInstructionsBinding.inflate(getLayoutInflater(), null, false);
        setContentViewNoStatus(binding.root, true);

        // bindViews must run first, because initViews writes to titleText and actionButton, which
        // stay null until bindViews assigns them.
        bindViews();
        initViews();

        // The app name fills the placeholder in circle_create_instructions_content.
        contentText.setText(
                ResourceUtil.formatResourceString(
                        getResources(),
                        R.string.circle_create_instructions_content,
                        AppUtils.getAppName(this)));
    }

    /**
     * 绑定view
     */
    private void bindViews() {
        contentLayout = binding.contentLayout;

        // titleBar
        MessageTextLayoutBinding titleBar = binding.titleBar;
        backButton = titleBar.backButton;
        titleText = titleBar.titleText;
        actionButton = titleBar.actionButton;
        frameLayout = titleBar.frameLayout;

        // instructions
        contentText = binding.contentText;

        // The method reference sends back-button clicks to clickLeftBtn.
        backButton.setOnClickListener(this::clickLeftBtn);
    }


    /**
     * 初始化控件
     */
    public void initViews() {
        // 状态栏
        StatusBarUtil.setLightStatusBar(this, true);
        // title
        titleText.setText(R.string.circle_create_instructions);
        // action button
        actionButton.setVisibility(View.GONE);
    }

    /**
     * 跳转
     */
    public static void launch(Activity activity) {
        // Static entry point, so callers do not need to build the intent themselves.
        ActivityNavigator.startActivity(activity, CreateCircleInstructionsActivity.class);
    }

    /**
     * 返回
     */
    public void clickLeftBtn(View view) {
        // Ends the activity through ActivityCompat, so any exit transition can run first.
        ActivityCompat.finishAfterTransition(this);
    }
}
