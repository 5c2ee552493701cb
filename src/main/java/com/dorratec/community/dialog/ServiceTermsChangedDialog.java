/*
 * Fixed-width, non-cancelable dialog shown in one of two modes chosen by its type argument. Notify
 * mode shows a changed-terms message with tappable user agreement and privacy policy links and
 * agree and refuse buttons. Confirm mode shows a reject-and-exit message with no links and
 * reject-and-exit and cancel buttons. Both buttons only forward to listeners set through the
 * chained setters, so the caller decides what each mode does. Back finishes the host activity.
 */
package com.dorratec.community.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.SpanUtil;
import com.dorratec.community.R;
import com.dorratec.playcommon.base.BaseDialogFragment;
import com.dorratec.playcommon.web.SimpleWebViewActivity;

import binding.DialogServiceTermsChangedBinding;

import span.PrivacyPolicySpan;
import span.UserAgreementSpan;

import agreement.AgreementUrls;

/**
 * 协议有变化弹窗
 */
public class ServiceTermsChangedDialog extends BaseDialogFragment {

    /**
     * Argument key for the mode; its values are matched against notifyType and confirmType by the
     * switch in initListeners.
     */
    public static final String typeFromKey = "type_from";

    public static final String notifyType = "notify";

    public static final String confirmType = "confirm";

    public DialogServiceTermsChangedBinding binding;

    public View.OnClickListener confirmListener;

    public View.OnClickListener cancelListener;

    /**
     * Used only when the fragment has no arguments at all; otherwise initData replaces it with the
     * stored string.
     */
    public String type = notifyType;

    public static ServiceTermsChangedDialog newInstance(String type) {
        ServiceTermsChangedDialog dialog = new ServiceTermsChangedDialog();
        Bundle bundle = new Bundle();
        bundle.putString(typeFromKey, type);
        dialog.setArguments(bundle);
        dialog.setStyle(STYLE_NO_TITLE, R.style.AlertDialog_Dark);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_service_terms_changed;
    }

    @Override
    public void initView(@NonNull View view) {
        binding = DialogServiceTermsChangedBinding.bind(view);
        binding.cancelButton.setOnClickListener(this::onCancelClick);
        binding.confirmButton.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getString(typeFromKey);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the window is set to the fixed dimension width with wrapped
        // height once it is showing.
        adjustDialogWidth();
    }

    private void adjustDialogWidth() {
        int width = (int) ResourceUtil.getDimension(requireContext(), R.dimen.agree_private_dialog_width);
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void initListeners(View view) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            // Outside taps and cancel are blocked, so back is the only key path out, and it
            // finishes the whole host activity.
            dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && getActivity() != null) {
                    getActivity().finish();
                    return true;
                }
                return false;
            });
        }

        // A type other than the two known values matches no case and leaves the layout's own texts
        // and link visibility.
        switch (type) {
            case notifyType:
                binding.titleText.setText(ResourceUtil.getString(requireContext(), R.string.service_terms_changed_notify));
                binding.describeText.setText(ResourceUtil.getString(requireContext(), R.string.service_terms_changed_describe_one));
                binding.linksText.setVisibility(View.VISIBLE);
                // Links are built only in notify mode, the one mode where the links text is
                // visible.
                setupLinks(getActivity(), binding.linksText);
                binding.confirmButton.setText(ResourceUtil.getString(requireContext(), R.string.circle_agree));
                binding.cancelButton.setText(ResourceUtil.getString(requireContext(), R.string.me_refuse));
                break;
            case confirmType:
                binding.titleText.setText(ResourceUtil.getString(requireContext(), R.string.reject_service_terms_and_exit));
                binding.describeText.setText(ResourceUtil.getString(requireContext(), R.string.reject_service_terms_describe));
                binding.linksText.setVisibility(View.GONE);
                binding.confirmButton.setText(ResourceUtil.getString(requireContext(), R.string.reject_and_exit));
                binding.cancelButton.setText(ResourceUtil.getString(requireContext(), R.string.cancel));
                break;
        }
    }

    /**
     * 设置文本链接
     */
    private void setupLinks(final Activity context, TextView textView) {
        // describe holds both link labels, and SpanUtil.build is called twice, the second call
        // receiving the first result. The link label and the URL from AgreementUrls go into span
        // objects here, rather than into click listeners as in AgreePrivateDialog.
        String describe = ResourceUtil.getString(requireContext(), R.string.service_terms_changed_describe_two);

        String userAgreementText = ResourceUtil.getString(requireContext(), R.string.user_agreement);
        String userAgreementUrl = AgreementUrls.getUrl(false);
        int red = ResourceUtil.getColor(context, R.color.community_red);
        SpannableString spannableString = SpanUtil.build(null,
                describe, userAgreementText, red, true, false,
                new UserAgreementSpan(context, userAgreementText, userAgreementUrl));

        String policyAgreementText = ResourceUtil.getString(requireContext(), R.string.privacy_policy);
        String policyAgreementUrl = AgreementUrls.getUrl(true);
        red = ResourceUtil.getColor(requireContext(), R.color.community_red);
        spannableString = SpanUtil.build(spannableString, describe, policyAgreementText, red, true, false,
                new PrivacyPolicySpan(context, policyAgreementText, policyAgreementUrl));

        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString);
    }

    /**
     * 打开用户协议条款页
     */
    public static void openUserAgreementLink(Activity activity, String title, String url, View widget) {
        SimpleWebViewActivity.start(activity, title, url);
    }

    /**
     * 打开隐私政策页
     */
    public static void openPrivacyPolicyLink(Activity activity, String title, String url, View widget) {
        SimpleWebViewActivity.start(activity, title, url);
    }

    /**
     * The dialog does not dismiss itself; with no listener set, a tap does nothing and the dialog
     * stays open.
     */
    public void onConfirmClick(View view) {
        if (confirmListener != null) {
            confirmListener.onClick(view);
        }
    }

    public void onCancelClick(View view) {
        if (cancelListener != null) {
            cancelListener.onClick(view);
        }
    }

    /**
     * Returns this so calls can chain after newInstance.
     */
    public ServiceTermsChangedDialog setConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
        return this;
    }

    public ServiceTermsChangedDialog setCancelListener(View.OnClickListener listener) {
        cancelListener = listener;
        return this;
    }
}
