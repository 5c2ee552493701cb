/*
 * Lets the user write a title and description for a new topic in the circle whose id arrives as
 * the "circle_id" extra, then publishes it. onInit inflates the binding, takes references to the
 * views, styles the top bar, creates the presenter and view model, and attaches the input
 * listeners. A tap on the publish button goes to the presenter's submit, which reads both inputs
 * back from this view and calls publishTopic. publishTopic sends the request through the view
 * model and handles its callback. The title and description inputs share one counter view, so its
 * text follows whichever input last changed or which one has focus.
 */
package com.dorratec.community.publish.topic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;

import app.callback.MessageCallback;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.KeyboardUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.community.R;
import com.dorratec.playcommon.dialog.WaitingDialog;

import ui.binding.MessageTextLayoutBinding;
import ui.binding.PublishTopicBinding;

import ui.BaseActivity;

import publish.PublishTopicViewModel;

/**
 * 发布话题
 */
public class PublishTopicActivity extends BaseActivity implements PublishTopicContract.View2 {
    /** 话题标题最大限制 */
    public static final int TITLE_MAX_LENGTH = 60;
    /** 话题详情最大限制 */
    public static final int CONTENT_MAX_LENGTH = 140;

    /**
     * Stores the circle id under "circle_id", the same key initData reads back.
     */
    public static void start(Activity context, int id){
        Intent intent = new Intent(context,PublishTopicActivity.class);
        intent.putExtra("circle_id",id);
        context.startActivity(intent);
    }

    public ImageButton backButton;
    public TextView titleView;
    public Button publishButton;
    public FrameLayout contentContainer;
    public EditText titleInput;
    public EditText contentInput;
    public TextView counterView;

    public PublishTopicBinding binding;
    public PublishTopicContract.Presenter presenter;
    public PublishTopicViewModel viewModel;

    /** 圈子id */
    public int circleId;

    @Override
    public void onInit(Bundle savedInstanceState) {
        // Inflated with a null parent; the root is then handed to setContentViewNoStatus, which
        // attaches it.
        binding = PublishTopicBinding.inflate(getLayoutInflater(),null,false);
        setContentViewNoStatus(binding.getRoot(), true);

        // initViews must run first because setupTopBar and bindListeners use the view fields it
        // assigns.
        initViews();
        setupTopBar();
        initData();
        bindListeners();
    }

    private void initViews(){
        MessageTextLayoutBinding topBinding = binding.topBar;
        backButton = topBinding.leftButton;
        titleView = topBinding.titleText;
        publishButton = topBinding.rightButton;
        contentContainer = topBinding.container;
        titleInput = binding.titleInput;
        contentInput = binding.contentInput;
        counterView = binding.counterText;

        // Method references are resolved on each click, so clickCommit can use a presenter that
        // initData assigns after this line.
        backButton.setOnClickListener(this::clickLeftBtn);
        publishButton.setOnClickListener(this::clickCommit);
    }

    private void initData(){
        // Falls back to -1 when the extra is absent, and that value is still passed to
        // createTopic.
        circleId = getIntent().getIntExtra("circle_id", -1);

        // The presenter's constructor calls setPresenter(this), which assigns this same field
        // before the assignment here completes.
        presenter = new PublishTopicPresenter(this);
        viewModel = new ViewModelProvider(this).get(PublishTopicViewModel.class);
    }

    private void bindListeners(){
        // Keeps the shared counter meaningful: gaining focus shows the title count, e.g. "12/60"
        // for 12 characters, and losing it shows the description count, e.g. "30/140".
        titleInput.setOnFocusChangeListener((view, hasFocus) -> {
            String value;
            if(!hasFocus){
                value = contentInput.getText().length() + "/" + CONTENT_MAX_LENGTH;
            }else{
                value = titleInput.getText().length() + "/" + TITLE_MAX_LENGTH;
            }
            counterView.setText(value);
        });
        titleInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // Publishing is allowed only with a title of at least 5 characters (4 stays
                // disabled, 5 enables), and the description length plays no part.
                publishButton.setEnabled(editable.length() >= 5);
                String value = editable.length() + "/" + TITLE_MAX_LENGTH;
                counterView.setText(value);
            }
        });
        contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the description length against its limit, e.g. "3/140", and does not
                // change the publish button.
                String value = editable.length() + "/" + CONTENT_MAX_LENGTH;
                counterView.setText(value);
            }
        });
    }

    public void setupTopBar() {
        StatusBarUtil.setStatusBarStyle(this, false);

        titleView.setText(R.string.circle_publish_topic);
        titleView.setTextColor(ResourceUtil.getColor(getResources(), R.color.com_color_black_text, null));

        publishButton.setTextColor(Color.WHITE);
        publishButton.setBackground(getResources().getDrawable(R.drawable.selector_rectangle_gray2red_publish_btn, null));
        publishButton.setText(R.string.comm_publish_works);
        publishButton.setTextSize(14);
        publishButton.setPadding(DensityUtil.dp2px(10), 0, DensityUtil.dp2px(10), 0);

        // The cast requires the button's parent to be a FrameLayout; any other parent type throws
        // ClassCastException here.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) publishButton.getLayoutParams();
        params.height = DensityUtil.dp2px(32);
        params.setMargins(0,0, DensityUtil.dp2px(16),0);
        publishButton.setLayoutParams(params);
        // Starts disabled, and the title TextWatcher enables it once the title reaches 5
        // characters.
        publishButton.setEnabled(false);
    }

    @Override
    public String getTopicTitle() {
        return titleInput.getText().toString();
    }

    @Override
    public String getTopicDescription() {
        return contentInput.getText().toString();
    }

    @Override
    public void setPresenter(@NonNull PublishTopicContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void showMessage(int resId) {
    }

    @Override
    public void finishPage() {
        // Finishes after any shared-element exit transition instead of closing immediately.
        ActivityCompat.finishAfterTransition(this);
    }

    public void clickCommit(View view){
        // The presenter reads the title and description through the getters and calls publishTopic
        // with them.
        presenter.submit();
    }

    public void clickLeftBtn(View view){
        finishPage();
    }

    @Override
    public void setPublishEnabled(boolean editable) {
        publishButton.setEnabled(editable);
    }

    @Override
    public void publishTopic(String title, String des) {
        // Disabled so that a second tap cannot start another request; only the showText path turns
        // it back on.
        setPublishEnabled(false);

        WaitingDialog.showWaiting(PublishTopicActivity.this);
        KeyboardUtil.hideKeyboard(PublishTopicActivity.this, titleInput);
        // showText dismisses the waiting dialog, re-enables publishing, and toasts a network retry
        // message followed by the text it received; onSuccess dismisses the dialog, toasts the
        // upload-success string and closes the page.
        viewModel.createTopic(circleId, title, des, new MessageCallback() {
            @Override
            public void showText(String s) {
                WaitingDialog.dismissWaiting();
                setPublishEnabled(true);

                showMessage(ResourceUtil.getString(getResources(), R.string.comm_retry_error_network));
                showMessage(s);
            }

            @Override
            public void showTextRes(int i) {
            }

            @Override
            public void onSuccess() {
                WaitingDialog.dismissWaiting();
                showMessage(ResourceUtil.getString(getResources(), R.string.comm_upload_success));

                finishPage();
            }
        });
    }
}
