/*
 * Shows one system notice from three string extras: createIntent stores the title, time and
 * content under the EXTRA_ keys, and onInit reads them back into the three text views. An intent
 * built without those keys shows empty fields rather than failing.
 */
package com.dorratec.community.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.community.R;

import ui.BaseActivity;
import ui.binding.ActivityMessageTextBinding;

/**
 * One system notice in full (its title, time and text), opened from the system messages list or
 * from the notice's push.
 */
public class MessageTextActivity extends BaseActivity {
    /**
     * These keys are shared by createIntent and onInit; renaming one must keep both sides in step.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_TIME = "time";
    public static final String EXTRA_CONTENT = "content";

    public ActivityMessageTextBinding binding;

    /**
     * Returns the intent without starting it, so a caller holding only a Context can send or wrap
     * it.
     */
    public static Intent createIntent(Context context, String title, String createAt, String content) {
        return new Intent(context, MessageTextActivity.class)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_TIME, createAt)
                .putExtra(EXTRA_CONTENT, content);
    }

    public static void start(Activity activity, String title, String createAt, String content) {
        activity.startActivity(createIntent(activity, title, createAt, content));
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        binding = ActivityMessageTextBinding.inflate(getLayoutInflater(), null, false);
        setContentViewNoStatus(binding.getRoot(), true);
        StatusBarUtil.setLightMode(this, true);
        binding.communityTitlebar.titleText.setText(R.string.message_system_notice);
        binding.communityTitlebar.leftButton.setOnClickListener(v -> finish());
        binding.communityTitlebar.rightButton.setVisibility(View.GONE);     // the shared title bar's, unused here

        Intent intent = getIntent();
        // The time is shown as the caller's string; nothing here formats or parses it.
        binding.messageTvTitle.setText(intent.getStringExtra(EXTRA_TITLE));
        binding.messageTvTime.setText(intent.getStringExtra(EXTRA_TIME));
        binding.messageTvContent.setText(intent.getStringExtra(EXTRA_CONTENT));
    }
}
