/*
 * Full-screen consent dialog that shows agreement text with two tappable links, a permission list,
 * and a scrolling body whose agree button stays disabled until the body is scrolled to its end on
 * API 23 and later. Tapping agree sets pendingAgree and runs a chain: if the user agreement is
 * unread it opens that page, else if the privacy policy is unread it opens that page, and only
 * when both are read does it call agreeListener. Each page is started for a result with its own
 * request code. When a result reaches onActivityResult, it sets the matching read flag and reruns
 * the chain while pendingAgree holds, so one agree tap can step through both pages. Outside taps
 * and cancel are blocked, and back finishes the host activity.
 */
package com.dorratec.community.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.community.privacy.PermissionTip;
import com.dorratec.playcommon.base.BaseDialogFragment;

import java.util.Arrays;
import java.util.List;

import adapter.PermissionAdapter;

import binding.DialogAgreePrivateBinding;

import agreement.AgreementUrls;
import agreement.LinkSpans;

public class AgreePrivateDialog extends BaseDialogFragment {
    /**
     * Request codes passed to AgreementActivity and matched in onActivityResult to tell which page
     * returned, so the two values must stay distinct.
     */
    public static final int userAgreementRequest = 601;
    public static final int privacyPolicyRequest = 602;
    public DialogAgreePrivateBinding binding;
    /**
     * Set only by an OK result for the matching request code and never reset, so once both flags
     * are true, later agree taps go straight to agreeListener.
     */
    public boolean userAgreementRead;
    public boolean privacyPolicyRead;
    /**
     * True from an agree tap until a non-OK result or an OK result with an unknown request code
     * clears it; while it is true, each OK result reruns handleAgreeClick, so the chain goes on
     * without another tap.
     */
    public boolean pendingAgree;

    public View.OnClickListener agreeListener;
    public View.OnClickListener disagreeListener;
    /**
     * Built in setupAgreementText and reused by handleAgreeClick to open the same page a link
     * opens; while null, that step of the chain does nothing.
     */
    public View.OnClickListener privacyPolicyClickListener;
    public View.OnClickListener userAgreementClickListener;

    /**
     * 建立协议dialog
     *
     * @return AgreePrivateDialog
     */
    public static AgreePrivateDialog newInstance() {
        AgreePrivateDialog dialog = new AgreePrivateDialog();
        dialog.setStyle(STYLE_NORMAL, R.style.Dialog_Privacy);
        return dialog;
    }

    /**
     * 全屏
     */
    private void setupWindow() {
        // getDialog can be null, for example when the fragment is not shown as a dialog, and then
        // the window setup for the dialog is skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                window.setStatusBarColor(Color.TRANSPARENT);

                View decorView = window.getDecorView();
                final WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(window, decorView);
                insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                ViewCompat.setOnApplyWindowInsetsListener(window.getDecorView(), (view, windowInsetsCompat) -> {
                    // This flag is true only when both the navigation bar and the status bar are
                    // visible; if either is hidden, all system bars are shown again, and the
                    // insets are then passed on through onApplyWindowInsets.
                    boolean isKeyboardShow = windowInsetsCompat.isVisible(WindowInsetsCompat.Type.navigationBars())
                            && windowInsetsCompat.isVisible(WindowInsetsCompat.Type.statusBars());
                    if (!isKeyboardShow) {
                        insetsController.show(WindowInsetsCompat.Type.systemBars());
                    }
                    return ViewCompat.onApplyWindowInsets(view, windowInsetsCompat);
                });
            }
        }

        // Styles the host activity's own window separately: it asks for light-status-bar
        // appearance, which gives dark status icons, and removes any system UI visibility listener
        // on its decor view.
        Window window = requireActivity().getWindow();
        WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(window, window.getDecorView());
        insetsController.setAppearanceLightStatusBars(true);
        View decorView = window.getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(null);
    }

    /**
     * 设置文本链接
     */
    private void setupAgreementText(final Activity context, TextView textView) {
        // agree_text holds both link labels, and LinkSpans.build is called twice; the second call
        // receives the span string from the first, so both links end up on one text.
        String agree_text = ResourceUtil.getString(requireContext(), R.string.agree_permission_tip);
        // Despite the variable name, this is the label string, and it is also passed on as the
        // page title; the page URL comes from AgreementUrls in openUserAgreement.
        String user_agreement_url = ResourceUtil.getString(requireContext(), R.string.user_agreement);
        userAgreementClickListener = widget -> openUserAgreement(context, user_agreement_url, widget);
        int red = ResourceUtil.getColor(context, R.color.community_red);

        SpannableString spanString = LinkSpans.build(null,
                agree_text, user_agreement_url, red, true, 2,
                userAgreementClickListener);

        String policyAgreementUrl = ResourceUtil.getString(requireContext(), R.string.privacy_policy);
        privacyPolicyClickListener = widget -> openPrivacyPolicy(context, policyAgreementUrl, widget);
        red = ResourceUtil.getColor(requireContext(), R.color.community_red);
        spanString = LinkSpans.build(spanString, agree_text, policyAgreementUrl, red, true,
                2, privacyPolicyClickListener);

        // Clickable spans in a TextView only receive taps when LinkMovementMethod is set.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spanString);
    }

    /**
     * 打开用户协议条款页
     */
    public static void openUserAgreement(Activity activity, String title, View widget) {
        // The user agreement page uses getUrl(false), and openPrivacyPolicy uses getUrl(true);
        // each is opened for a result under its own request code.
        String url = AgreementUrls.getUrl(false);
        AgreementActivity.startAgreement(activity, title, url, userAgreementRequest);
    }

    /**
     * 打开隐私政策页
     */
    public static void openPrivacyPolicy(Activity activity, String title, View widget) {
        String url = AgreementUrls.getUrl(true);
        AgreementActivity.startAgreement(activity, title, url, privacyPolicyRequest);
    }

    /**
     * 检查ScrollView是否滚动到底部
     */
    public final void watchScrollToBottom() {
        // View.setOnScrollChangeListener exists only from API 23, so older devices get the button
        // enabled at once with no scroll check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setAgreeButtonEnabled(false);
            // Posted so the check runs after layout; if the content fits without scrolling, the
            // button is enabled immediately.
            binding.scrollView.post(this::enableIfAtBottom);
            binding.scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // enableIfAtBottom already clears the listener once the bottom is reached, and
                // this clears it again so later scrolls do no more work.
                if (enableIfAtBottom()) {
                    view.setOnScrollChangeListener((View.OnScrollChangeListener) null);
                }
            });
        } else {
            setAgreeButtonEnabled(true);
        }
    }

    /**
     * Returns true and enables the agree button when the scroll view cannot scroll further down,
     * which includes content shorter than the view; otherwise it returns false and changes
     * nothing.
     */
    public final boolean enableIfAtBottom() {
        if (binding.scrollView.canScrollVertically(1)) {
            return false;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) null);
            }
            setAgreeButtonEnabled(true);
            return true;
        }
    }


    /**
     * 设置是否完全同意隐私政策按钮
     */
    public final void setAgreeButtonEnabled(boolean enabled) {
        // Enabled uses the community red tint with white text, and disabled uses a dark gray tint
        // with a different text color, so the state can be seen as well as enforced.
        if (enabled) {
            binding.agreeButton.setEnabled(true);
            final ColorStateList colorList = ColorStateList.valueOf(getResources().getColor(R.color.community_red));
            binding.agreeButton.setBackgroundTintList(colorList);
            binding.agreeButton.setTextColor(getResources().getColor(R.color.com_color_white));
        } else {
            binding.agreeButton.setEnabled(false);
            final ColorStateList colorList = ColorStateList.valueOf(getResources().getColor(R.color.feedback_dark_gray));
            binding.agreeButton.setBackgroundTintList(colorList);
            binding.agreeButton.setTextColor(getResources().getColor(R.color.com_color_white_60));
        }
    }

    /**
     * 设置权限列表
     */
    public final void setupPermissionList() {
        // Lists every PermissionTip constant in declaration order.
        List<PermissionTip> permissionTips = Arrays.asList(PermissionTip.values());
        PermissionAdapter adapter = new PermissionAdapter();
        binding.permissionList.setAdapter(adapter);
        adapter.submitList(permissionTips);
    }

    public AgreePrivateDialog setAgreeListener(View.OnClickListener agreeListener) {
        this.agreeListener = agreeListener;
        return this;
    }

    public AgreePrivateDialog setDisagreeListener(View.OnClickListener disagreeListener) {
        this.disagreeListener = disagreeListener;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_agree_private;
    }

    @Override
    public void initView(View view) {
        // binding is set here and cleared in onDestroyView; the button handlers and every setup
        // step read it, so they must only run while the view exists.
        binding = DialogAgreePrivateBinding.bind(view);
        binding.disagreeButton.setOnClickListener(this::onDisagreeClick);
        binding.agreeButton.setOnClickListener(this::onAgreeClick);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Example: an agree tap with nothing read opens the user agreement; OK for 601 sets
        // userAgreementRead while pendingAgree stays true, so the rerun opens the privacy policy;
        // OK for 602 sets privacyPolicyRead, and the next rerun reaches agreeListener.
        boolean isOk = resultCode == Activity.RESULT_OK;
        if (isOk) {
            switch (requestCode) {
                case userAgreementRequest:
                    userAgreementRead = true;
                    break;
                case privacyPolicyRequest:
                    privacyPolicyRead = true;
                    break;
                default:
                    pendingAgree = false;
                    break;
            }
            if (pendingAgree) {
                // Passes the agree button as the clicked view, because a result carries no view of
                // its own.
                handleAgreeClick(binding.agreeButton);
            }
        } else {
            pendingAgree = false;
        }
    }

    public void onAgreeClick(View view) {
        pendingAgree = true;
        handleAgreeClick(view);
    }

    /**
     * The order is fixed: the user agreement comes before the privacy policy, and agreeListener
     * needs both read flags plus pendingAgree, so an OK result arriving without a recent tap never
     * triggers agreement.
     */
    public final void handleAgreeClick(View view) {
        if (userAgreementRead) {
            if (privacyPolicyRead) {
                if (pendingAgree) {
                    if (agreeListener != null) {
                        agreeListener.onClick(view);
                    }
                }
            } else {
                if (privacyPolicyClickListener != null) {
                    privacyPolicyClickListener.onClick(view);
                }
            }
        } else {
            if (userAgreementClickListener != null) {
                userAgreementClickListener.onClick(view);
            }
        }
    }

    public void onDisagreeClick(View view) {
        if (disagreeListener != null) {
            disagreeListener.onClick(view);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the destroyed view hierarchy is not kept alive by this fragment.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The window is set up here because the dialog and its window already exist by the time
        // the view is created.
        setupWindow();
    }

    @Override
    public void initListeners(View view) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The dialog cannot be closed by outside taps or by cancel; back instead finishes the
            // whole host activity and is consumed.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setOnKeyListener((dialog1, keyCode, event) -> {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && getActivity() != null) {
                    getActivity().finish();
                    return true;
                }
                return false;
            });
        }

        // These steps read binding, so they rely on initView having run first; the link listeners
        // built here are what handleAgreeClick later calls.
        setupAgreementText(getActivity(), binding.agreementText);
        setupPermissionList();
        watchScrollToBottom();
    }
}
