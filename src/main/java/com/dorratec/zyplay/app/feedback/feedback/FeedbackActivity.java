/*
 * Screen where the user picks a feedback type, writes text, attaches images and sends it. It is
 * the view half of FeedbackPresenter: typing or changing the type calls onInputChanged, which
 * toggles the commit button. The commit button calls submit, which comes back through
 * submitFeedback to FeedbackViewModel and ends in showUploadSuccess or showUploadFailed. onInit
 * fixes the setup order: bind widgets, style the title bar, create the image picker, create the
 * view model and presenter, and only then attach listeners that call the presenter. Image paths
 * come from GalleryPicker, which also consumes the picker's activity results.
 */
package com.dorratec.zyplay.app.feedback.feedback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import navigation.ActivityNavigator;

import app.callback.RequestCallback;
import databinding.ActivityFeedbackBinding;
import app.ui2.GalleryPicker;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.playcommon.dialog.WaitingDialog;
import com.dorratec.playcommon.widget.view.FlowRadioGroup;
import com.dorratec.zyplay.R;

import java.util.List;

import feedback3.FeedbackViewModel;

import ui.BaseActivity;
import ui.binding.MessageLayoutBinding;

public class FeedbackActivity extends BaseActivity implements FeedbackContract.FeedbackContractView {

    /**
     * Used here only as the denominator of the image counter label.
     */
    public static final int MAX_IMAGES = 6;
    /**
     * Used here only in the character counter label; this class does not cut text at this length.
     */
    public static final int MAX_LENGTH = 500;

    public ImageButton backButton;
    public TextView titleText;
    public Button commitButton;
    public FlowRadioGroup typeGroup;
    public EditText contentInput;
    public TextView countText;
    public RecyclerView imageList;
    public FeedbackContract.FeedbackContractPresenter presenter;
    public FeedbackViewModel viewModel;
    public GalleryPicker imagePicker;
    public ActivityFeedbackBinding binding;
    public TextView imageCountText;

    @Override
    public void setCommitEnabled(boolean enable) {
        commitButton.setEnabled(enable);
        // Reapplies the selector background each time the presenter toggles the button, so the
        // drawable can follow the enabled state.
        commitButton.setBackground(getResources().getDrawable(R.drawable.selector_rectangle_gray2red_publish_btn, null));
    }

    @Override
    public void setPresenter(@NonNull FeedbackContract.FeedbackContractPresenter aPresenter) {
        this.presenter = aPresenter;
    }

    @Override
    public void onDestroyHook() {

    }

    private void setupImagePicker() {
        imagePicker = new GalleryPicker(this, imageList);
    }

    public static void launch(Activity activity) {
        ActivityNavigator.start(activity, FeedbackActivity.class);
    }

    private void setupViews() {
        StatusBarUtil.setStatusBarStyle(this, false);
        titleText.setText(ResourceUtil.getString(getResources(), R.string.feedback));
        titleText.setTextColor(ResourceUtil.getColorFromResources(getResources(), R.color.com_color_black_text, null));
        backButton.setImageResource(R.drawable.ic_login_back_normal);
        // Starts disabled and is enabled only by the presenter once the input passes its check.
        commitButton.setEnabled(false);
        commitButton.setBackground(getResources().getDrawable(R.drawable.selector_rectangle_gray2red_publish_btn, null));
        commitButton.setText(ResourceUtil.getString(getResources(), R.string.comm_report_commit));
        commitButton.setTextSize(14);
        // The cast assumes the commit button sits in a FrameLayout; any other parent type throws
        // ClassCastException. The button is set to 32dp high, with 16dp side padding and a 16dp
        // right margin.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) commitButton.getLayoutParams();
        layoutParams.height = DensityUtil.dp2px(32f);
        commitButton.setPadding(DensityUtil.dp2px(16.f), 0, DensityUtil.dp2px(16.f), 0);
        layoutParams.setMargins(0, 0, DensityUtil.dp2px(16.f), 0);
        commitButton.setLayoutParams(layoutParams);
    }

    private void bindViews() {
        // Title-bar widgets come from the included layout's binding, and the rest come from the
        // activity binding.
        MessageLayoutBinding layout = binding.titleBar;
        backButton = layout.btnBack;
        titleText = layout.tvTitle;
        commitButton = layout.btnCommit;
        typeGroup = binding.rgType;
        contentInput = binding.etContent;
        countText = binding.tvCount;
        imageCountText = binding.tvImageCount;
        imageList = binding.rvImages;
        backButton.setOnClickListener(this::clickLeftBtn);
        commitButton.setOnClickListener(this::clickCommit);
    }

    private void bindListeners() {
        contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // For example, 12 characters show as "12/500". Every edit also rechecks the input
                // through the presenter.
                String text = s.length() + "/" + MAX_LENGTH;
                countText.setText(text);
                presenter.onInputChanged();
            }
        });
        // Changing the type also rechecks the input, since the presenter needs both a type and
        // enough text.
        typeGroup.setOnCheckedChangeListener((group, checkedId) -> presenter.onInputChanged());
    }

    private void initPresenter() {
        viewModel = new ViewModelProvider(this).get(FeedbackViewModel.class);
        // The presenter is assigned directly here; FeedbackPresenter's constructor does not call
        // setPresenter. The view model must exist before any submit, because submitFeedback uses
        // it.
        presenter = new FeedbackPresenter(this);
    }

    @Override
    public void showUploadFailed() {
        WaitingDialog.dismissWaiting();
        ToastUtil.show(ResourceUtil.getString(getResources(), R.string.feedback_toast_fial));
    }

    @Override
    public void showUploadSuccess() {
        WaitingDialog.dismissWaiting();
        ToastUtil.show(ResourceUtil.getString(getResources(), R.string.feedback_toast_success));
        ActivityCompat.finishAfterTransition(FeedbackActivity.this);
    }

    @Override
    public List<String> getImagePaths() {
        return imagePicker.getImages();
    }

    @Override
    public String getContent() {
        return contentInput.getText().toString();
    }

    @Override
    public void closePage() {
        ActivityCompat.finishAfterTransition(FeedbackActivity.this);
    }

    public void clickCommit(View view) {
        presenter.submit();
    }

    public void clickLeftBtn(View view) {
        closePage();
    }

    @Override
    public String getFeedbackType() {
        // Looks up the checked button and maps its id to the value sent with the upload: "other",
        // "feedback" or "advice". With nothing checked, or a button outside these three, the
        // result is "".
        int checkedId = typeGroup.getCheckedRadioButtonId();
        RadioButton button = typeGroup.findViewById(checkedId);
        if (button != null) {
            switch (button.getId()) {
                case R.id.feedback_rb_other:
                    return "other";

                case R.id.feedback_rb_question:
                    return "feedback";

                case R.id.feedback_rb_suggest:
                    return "advice";
            }
        }
        return "";
    }

    @Override
    public void showMessage(int strResId) {

    }

    @Override
    public void setImageLayoutManager(RecyclerView.LayoutManager layoutManager) {
        imageList.setLayoutManager(layoutManager);
    }

    @Override
    public void setImageCount(String count) {
        imageCountText.setText(count);
    }

    @Override
    public void submitFeedback(String feedbackType, String feedBackContent, List<String> imgPaths,
                               RequestCallback<String> callback) {
        // The upload runs through the view model, and the presenter's callback picks between the
        // success and failure views.
        viewModel.uploadFeedback(feedbackType, feedBackContent, imgPaths, callback);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showWaiting() {
        WaitingDialog.showWaiting(FeedbackActivity.this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results the picker consumed update the counter; for example, three picked images
        // show "3/6".
        if (imagePicker != null && imagePicker.handleActivityResult(requestCode, resultCode, data)) {
            setImageCount(imagePicker.getImages().size() + "/" + FeedbackActivity.MAX_IMAGES);
        }
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // The binding is inflated without a parent and then set as the content view, so the widget
        // fields read in bindViews exist before anything else runs.
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.rootView);
        bindViews();
        setupViews();
        setupImagePicker();
        initPresenter();
        bindListeners();
    }
}
