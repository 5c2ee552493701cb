/*
 * Shows the phone number and email bound to the account, each with a button, as the view of a
 * BindChangeContract pair run by ChangeNumberPresenter. onInit inflates the layout, copies its
 * views out and wires the clicks, then creates and starts the presenter, which fills the texts and
 * buttons through the View2 methods. Clicks go to the presenter, and its goTo callbacks open
 * BindAccountActivity with flag sets for entering or changing a phone number or email. Those
 * launches go through startBind or startBindWithAccount, which start without a result, so nothing
 * comes back here.
 */
package com.dorratec.community.me.account.bind;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.community.R;
import com.dorratec.playcommon.dialog.WaitingDialog;

import databinding.ViewModelUtil;
import navigation.ActivityNavigator;
import ui.BaseActivity;

public class BindSuccessActivity extends BaseActivity implements BindChangeContract.View2 {

    public ViewModelUtil binding;

    public BindChangeContract.Presenter presenter;

    public ImageButton backButton;
    public FrameLayout container;
    public TextView titleText;
    public Button skipButton;

    public TextView phoneText;
    public Button bindPhoneButton;

    public TextView emailText;
    public Button bindEmailButton;

    /**
     * Opens the page with no extras; what it shows comes from the presenter.
     */
    public static void start(Activity activity) {
        ActivityNavigator.start(activity, BindSuccessActivity.class);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        binding = ViewModelUtil.inflate(getLayoutInflater(), null, false);
        setContentViewNoStatus(binding.root, true);
        bindViews();
        setupViews();
        startPresenter();
    }

    @Override
    public void onNewIntentHook(Intent intent) {
        // Creates a presenter only if none exists yet and then calls start again, so the hook also
        // works if it runs before onInit has built one.
        if (null == presenter) {
            presenter = new ChangeNumberPresenter(this);
        }
        presenter.start();
    }

    @NonNull
    @Override
    public Context getNonNullContext() {
        return this;
    }

    @Override
    public void setPresenter(@NonNull BindChangeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    private void setupViews() {
        // setBreakStrategy exists only from API 23, so older versions keep their default line
        // breaking.
        if (Build.VERSION.SDK_INT >= 23) {
            // Simple breaking fills each line as far as it goes instead of balancing the line
            // lengths.
            phoneText.setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
            emailText.setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
        }
        StatusBarUtil.setLightMode(this, true);
        titleText.setText(R.string.bind_account_title);
    }

    private void bindViews() {
        backButton = binding.titleBar.backButton;
        titleText = binding.titleBar.titleText;
        skipButton = binding.titleBar.rightButton;
        container = binding.titleBar.container;

        phoneText = binding.phoneText;
        bindPhoneButton = binding.bindPhoneButton;

        emailText = binding.emailText;
        bindEmailButton = binding.bindEmailButton;

        backButton.setOnClickListener(this::doClickBack);

        bindPhoneButton.setOnClickListener(this::doClickBindPhone);

        bindEmailButton.setOnClickListener(this::doClickBindEmail);
    }

    private void startPresenter() {
        // Built after bindViews, because start can call the setters that write into those views.
        presenter = new ChangeNumberPresenter(this);
        presenter.start();
    }

    @Override
    public void setPhoneText(String text) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) phoneText.getLayoutParams();
        // A left margin is given only when there is text. For example, "" gives 0 and any
        // non-empty text gives dp2px(16f), so an empty field leaves no blank gap.
        params.leftMargin = TextUtils.isEmpty(text) ? 0 : DensityUtil.dp2px(16f);
        // The changed params are set back so the new margin takes effect.
        phoneText.setLayoutParams(params);
        phoneText.setText(text);
    }

    @Override
    public void setEmailText(String text) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) emailText.getLayoutParams();
        params.leftMargin = TextUtils.isEmpty(text) ? 0 : DensityUtil.dp2px(16f);
        emailText.setLayoutParams(params);
        emailText.setText(text);
    }

    @Override
    public void setPhoneButtonText(int resId) {
        bindPhoneButton.setText(ResourceUtil.getString(getResources(), resId));
    }

    @Override
    public void setEmailButtonText(int resId) {
        bindEmailButton.setText(ResourceUtil.getString(getResources(), resId));
    }

    @Override
    public void setPhoneSummary(String summary) {
        // Writes over any text set by setPhoneButtonText, so whichever call comes last is shown.
        bindPhoneButton.setText(summary);
    }

    /** The phone number is shown with its country code, so the country is not shown apart. */
    @Override
    public void setCountryName(String countryCode) {
    }

    public void setEmailSummary(String summary) {
        bindEmailButton.setText(summary);
    }

    @Override
    public void goToEnterEmail() {
        // The flags, in order, are third-party login, bind change, phone number, normal bind, old
        // bind and new bind; entering an email sets only normal bind.
        BindAccountActivity.startBind(this,
                false,
                false,
                false,
                true,
                false,
                false);
    }

    @Override
    public void goToEnterNumber() {
        // Same as for email, but with the phone flag also set.
        BindAccountActivity.startBind(this,
                false,
                false,
                true,
                true,
                false,
                false);
    }

    @Override
    public void goToChangeEmail(String email) {
        // Changing an email sets the old-bind flag and passes the current email as the default
        // name, with an empty country code.
        BindAccountActivity.startBindWithAccount(this,
                false,
                false,
                false,
                false,
                true,
                false,
                "",
                email);
    }

    @Override
    public void goToChangeNumber(String countryCode, String phoneNum) {
        // The current country code and number are passed as the bind page's defaults, and the
        // phone and old-bind flags are set.
        BindAccountActivity.startBindWithAccount(this,
                false,
                false,
                true,
                false,
                true,
                false,
                countryCode,
                phoneNum);
    }

    @Override
    public void finish2() {
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public void showNoneBound() {
        // With nothing bound, this opens a phone bind with the bind-change and normal flags set.
        BindAccountActivity.startBind(this,
                false,
                true,
                true,
                true,
                false,
                false);
    }

    @Override
    public void showMessage(int resId) {
    }

    @Override
    public void showLoading() {
        WaitingDialog.showLoading(this);
    }

    @Override
    public void hideLoading() {
        WaitingDialog.dismissLoading();
    }

    /**
     * Click event: go back
     */
    public void doClickBack(View view) {
        ActivityCompat.finishAfterTransition(this);
    }

    public void doClickBindPhone(View view) {
        // the phone's button goes on to the phone number, the mail's to the mail
        this.presenter.onChangeNumberClicked();
    }

    public void doClickBindEmail(View view) {
        this.presenter.onConfirmClicked();
    }
}
