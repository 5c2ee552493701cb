/*
 * Runs the appeal screen where a user writes text and picks up to three images for an Approval or
 * a Punish record. It is started with a type plus one of those records, and passes them to
 * AppealPresenterImpl through loadAppeal. The presenter sends back explanation and agreement text
 * through the AppealView2 methods, and the commit button hands off to its submitAppeal. submit()
 * posts the type, the records, the text and the images through AppealViewModel. It closes the
 * waiting dialog on either result and finishes the activity on success.
 */
package com.dorratec.community.appeal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import binding.AppealActivityBinding;
import ui.binding.MessageTextLayoutBinding;
import app.errors.BaseNetCallback;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.KeyboardUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.common.util.Windows;
import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Approval;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.Punish;
import com.dorratec.playcommon.dialog.WaitingDialog;
import com.dorratec.playcommon.dialog.WhiteConfirmDialog;
import com.dorratec.playcommon.web.SimpleWebViewActivity;

import java.util.List;

import app.ui2.GalleryPicker;
import ui.BaseActivity;
import viewmodel.AppealViewModel;

/**
 * 申诉页面
 */
public class AppealActivity extends BaseActivity implements AppealContract.AppealView2 {
    /**
     * Intent extra keys. The start helpers write EXTRA_TYPE and one of EXTRA_APPROVAL or
     * EXTRA_PUNISH, and initData reads those same three.
     */
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_APPEAL_ID = "appeal_id";
    public static final String EXTRA_APPROVAL = "approval";
    public static final String EXTRA_PUNISH= "punish";
    public static final String TYPE_APPEAL = "appeal";


    public AppealContract.AppealPresenter presenter;
    public ImageButton backButton;
    public TextView titleText;
    public Button rightButton;
    public FrameLayout container;
    public TextView explainText;
    public TextView agreementText;
    public EditText contentEdit;
    public TextView countText;
    public RecyclerView imageList;
    public Button commitButton;
    public ScrollView scrollView;
    public TextView tipText;
    public GalleryPicker picker;

    /**
     * Read from the intent in initData. Whichever of approval and punish was not supplied stays
     * null, and all three are passed unchanged to loadAppeal and to the view model in submit.
     */
    public String type;
    public Approval approval;
    public Punish punish;

    public AppealActivityBinding binding;

    /**
     * Order matters here. The binding must exist before bindViews reads its views, and the view
     * fields must be set before initTitle, initTipText, initData and initInputWatcher use them.
     */
    @Override
    public void onInit(Bundle savedInstanceState) {
        binding = AppealActivityBinding.inflate(getLayoutInflater(),null,false);
        setContentViewNoStatus(binding.rootView,true);
        bindViews();
        initTitle();

        initTipText();

        initData();
        initInputWatcher();
    }

    public final void bindViews(){
        // The title bar is an included layout with its own binding, so its back, title, right and
        // container views come from binding.titleBar rather than from the root binding.
        MessageTextLayoutBinding messageTextLayoutBinding = binding.titleBar;
        backButton = messageTextLayoutBinding.backButton;
        titleText = messageTextLayoutBinding.titleText;
        rightButton = messageTextLayoutBinding.rightButton;
        container = messageTextLayoutBinding.container;

        explainText = binding.explainText;
        agreementText = binding.agreementText;
        contentEdit = binding.contentEdit;
        countText = binding.countText;
        imageList = binding.imageList;
        commitButton = binding.commitButton;
        scrollView = binding.scrollView;
        tipText = binding.tipText;
        backButton.setOnClickListener(this::doClickBack);
        commitButton.setOnClickListener(this::doClickCommit);
    }

    private void initTitle() {
        StatusBarUtil.setStatusBarMode(this, true);
        titleText.setText(R.string.a_appeal);
        rightButton.setVisibility(View.GONE);
    }

    /**
     * Only the approval extra is set, so punish reads back as null in initData. startWithPunish is
     * the mirror case.
     */
    public static void startWithApproval(Activity c,String type, Approval approval) {
        Intent intent = new Intent(c, AppealActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_APPROVAL, approval);
        c.startActivity(intent);
    }

    public static void startWithPunish(Activity c,String type, Punish punish) {
        Intent intent = new Intent(c, AppealActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_PUNISH, punish);
        c.startActivity(intent);
    }

    private void initTipText() {
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        String tip = ResourceUtil.getResString(getResources(), R.string.a_uploading_pic_three);
        SpannableString spannable = new SpannableString(tip);
        // The size span needs both brackets. It covers from the first "(" through the first ")"
        // inclusive, so in a tip like "Upload (max 3)" the "(max 3)" part is drawn at 12sp.
        if (tip.contains("(") && tip.contains(")")) {
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtil.sp2px(12), false);
            spannable.setSpan(absoluteSizeSpan, tip.indexOf("("), tip.indexOf(")") + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        tipText.setText(spannable);
    }

    private void initData() {
        // The presenter is created first and loadAppeal runs last, after the picker exists, so any
        // view callback it triggers finds the picker and the text views ready.
        presenter = new AppealPresenterImpl(this);
        picker = new GalleryPicker(this, imageList);
        picker.setMaxImages(3);
        // Item width is the screen width less 32dp. On a 1080px screen where 32dp is 96px, that is
        // 984px.
        picker.setItemWidth(Windows.getScreenSize(this).getWidth() - DensityUtil.dp2px(32));
        Intent extras = getIntent();
        // Missing extras come back as null from getStringExtra and getParcelableExtra, and those
        // nulls are passed on to loadAppeal unchanged.
        if (extras != null) {
            type = extras.getStringExtra(EXTRA_TYPE);
            approval = extras.getParcelableExtra(EXTRA_APPROVAL);
            punish = extras.getParcelableExtra(EXTRA_PUNISH);
            presenter.loadAppeal(this, type, approval, punish);
        }
    }

    private void initInputWatcher() {
        contentEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text shows "0". Otherwise the counter shows the length over 300, so
                // "hello" shows "5/300".
                String count = TextUtils.isEmpty(s.toString()) ? "0" : s.toString().length() + "/300";
                countText.setText(count);
            }
        });
    }

    @Override
    public void setPresenter(@NonNull AppealContract.AppealPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public List<String> getSelectedImages() {
        return picker.getImages();
    }

    @Override
    public void showExplain(SpannableString explain) {
        explainText.setText(explain);
    }

    @Override
    public void showAgreement(SpannableString agreement) {
        agreementText.setText(agreement);
    }

    @Override
    public String getContent() {
        return contentEdit.getText().toString();
    }

    @Override
    public void openAgreement() {
        SimpleWebViewActivity.start(this,ResourceUtil.getResString(getResources(),R.string.community_title), ResourceUtil.getResString(getResources(),R.string.community_agreement));
    }

    @Override
    public void showToast(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void submit() {
        // A ViewModelProvider scoped to this activity returns the same AppealViewModel on repeated
        // submits and across configuration changes.
        ViewModelProvider provider = new ViewModelProvider(this);
        AppealViewModel model = provider.get( AppealViewModel.class);
        model.submit(
                type,
                approval,
                punish,
                contentEdit.getText().toString(),
                getSelectedImages(),
                new BaseNetCallback<BaseEntity>(0) {
            // Both callbacks close the waiting dialog first. Success also shows a toast and
            // finishes the activity along with any shared-element transition.
            @Override
            public void onSuccess(BaseEntity data) {
                hideLoading();
                showToast(ResourceUtil.getString(AppealActivity.this, R.string.a_appeal_submit_success));
                ActivityCompat.finishAfterTransition(AppealActivity.this);
            }

            @Override
            public void onError(Throwable t, int code, String message) {
                hideLoading();
                showToast(getErrorMessage(AppealActivity.this, code, message));
            }
        });
    }

    public void doClickBack(View view){
        ActivityCompat.finishAfterTransition(this);
    }

    /**
     * Commit does not call submit() directly; it hands off to the presenter's submitAppeal.
     */
    public void doClickCommit(View view){
        presenter.submitAppeal();
    }


    @Override
    public void showMessage(int message) {
        // do nothing
    }

    @Override
    public void onPauseHook() {
        // Hides the soft keyboard tied to contentEdit whenever the activity pauses.
        KeyboardUtil.hide(this, contentEdit);
    }

    @Override
    public void showLoading() {
        // A back press can dismiss this waiting dialog. hideLoading closes it through the static
        // dismissWaiting call.
        WaitingDialog.showAllowingBackPress(this);
    }

    @Override
    public void showExplainDialog() {
        // A single-button dialog with the explanation prompt as its title, an empty message and a
        // red OK button. Its listener only dismisses it.
        WhiteConfirmDialog dialog = WhiteConfirmDialog.create(ResourceUtil.getResString(getResources(), R.string.a_appeal_explan_enter), "",
                ResourceUtil.getResString(getResources(), R.string.ok), R.color.community_red, "", -1, false);
        dialog.confirmListener = (view) -> {
            dialog.dismissAllowingStateLoss();
        };
        dialog.showDialog(getSupportFragmentManager());
    }

    @Override
    public void hideLoading() {
        WaitingDialog.dismissWaiting();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // picker is null until initData has run, so activity results that arrive earlier are not
        // forwarded.
        if (picker != null) {
            picker.handleActivityResult(requestCode, resultCode, data);
        }
    }


}
