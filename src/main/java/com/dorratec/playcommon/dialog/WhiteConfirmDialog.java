/*
 * Shows a custom two-button confirmation dialog fragment, styled without a title bar, whose texts,
 * optional button colour resources and cancel visibility travel in its arguments bundle.
 * getLayoutId names the layout that initView binds. initData needs those views, fills them from
 * the arguments and stores the title and message in fields. updateLayout, run from onResume, reads
 * those fields to adjust minimum heights or paddings and sets the window to 300 dp wide. Clicks
 * only forward to confirmListener or cancelListener; neither handler dismisses the dialog itself.
 */
package com.dorratec.playcommon.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.playcommon.R;
import com.dorratec.playcommon.base.BaseDialogFragment;

import databinding.DialogWhiteConfirmBinding;

public class WhiteConfirmDialog extends BaseDialogFragment {

    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_TEXT_CONFIRM = "textConfirm";
    public static final String KEY_COLOR_CONFIRM = "colorConfirm";
    public static final String KEY_TEXT_CANCEL = "textCancel";
    public static final String KEY_COLOR_CANCEL = "colorCancel";
    public static final String KEY_SHOW_CANCEL = "showCancel";

    public View.OnClickListener confirmListener;
    public View.OnClickListener cancelListener;
    public String title;
    public String message;
    public DialogWhiteConfirmBinding binding;

    public TextView messageView, titleView;
    public TextView confirmButton, cancelButton;
    public LinearLayout container;

    /**
     * Pixel values computed once per instance from 32 dp and applied only when both a title and a
     * message are present.
     */
    public int titlePaddingTop = DensityUtil.dpToPx(32f);
    public int messagePaddingBottom = DensityUtil.dpToPx(32f);

    /**
     * Passes -1 for both colours, which initData reads as keeping the layout's text colour.
     */
    public static WhiteConfirmDialog createWithCancel(String title, String message, String confirmText, String cancelText, boolean showCancel) {
        return create(title, message, confirmText, -1, cancelText, -1, showCancel);
    }


    //隐藏message时调用这个
    public static WhiteConfirmDialog createWithoutMessage(String title, String confirmText, String cancelText, boolean showCancel) {
        return create(title, "", confirmText, -1, cancelText, -1, showCancel);
    }


    public WhiteConfirmDialog withCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public WhiteConfirmDialog withConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public static WhiteConfirmDialog create(String title, String message, String confirmText, int confirmColor, String cancelText, int cancelColor, boolean showCancel) {

        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_MESSAGE, message);
        bundle.putString(KEY_TEXT_CONFIRM, confirmText);
        bundle.putInt(KEY_COLOR_CONFIRM, confirmColor);
        bundle.putString(KEY_TEXT_CANCEL, cancelText);
        bundle.putInt(KEY_COLOR_CANCEL, cancelColor);
        bundle.putBoolean(KEY_SHOW_CANCEL, showCancel);
        WhiteConfirmDialog dialog = new WhiteConfirmDialog();
        dialog.setArguments(bundle);
        // The style is set on the instance here, before its dialog is created.
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialog_Dark);
        return dialog;
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_white_confirm;
    }

    @Override
    public void initView(View rootView) {

        binding = DialogWhiteConfirmBinding.bind(rootView);

        cancelButton = binding.cancel;
        confirmButton = binding.confirm;
        titleView = binding.title;
        messageView = binding.message;
        container = binding.container;

        // The method references route clicks through onCancelClick and onConfirmClick, which read
        // the listener fields at click time, so a listener set after binding still takes effect.
        cancelButton.setOnClickListener(this::onCancelClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void initData() {

        Bundle bundle = getArguments();
        // Without arguments, the views keep their layout defaults and title and message stay null,
        // which updateLayout treats as empty.
        if (bundle != null) {
            title = bundle.getString(KEY_TITLE);
            message = bundle.getString(KEY_MESSAGE);

            if (TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(title);
            }
            if (TextUtils.isEmpty(message)) {
                messageView.setVisibility(View.GONE);
            } else {
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(message);
            }
            confirmButton.setText(bundle.getString(KEY_TEXT_CONFIRM));
            cancelButton.setText(bundle.getString(KEY_TEXT_CANCEL));

            // getBoolean defaults to false, so a missing flag hides the cancel button.
            cancelButton.setVisibility(bundle.getBoolean(KEY_SHOW_CANCEL) ? View.VISIBLE : View.GONE);

            // -1 marks no colour; any other value is passed to ResourceUtil.getColor as a colour
            // resource id.
            int confirmColor = bundle.getInt(KEY_COLOR_CONFIRM, -1);
            int cancelColor = bundle.getInt(KEY_COLOR_CANCEL, -1);
            if (confirmColor != -1) {
                confirmButton.setTextColor(ResourceUtil.getColor(requireContext(), confirmColor));
            }
            if (cancelColor != -1) {
                cancelButton.setTextColor(ResourceUtil.getColor(requireContext(), cancelColor));
            }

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
        updateLayout();
    }

    private void updateLayout() {
        // Worked cases: title "" with message "m" gives the message a 140 dp minimum height, and
        // title "t" with message "" gives the title 140 dp. Both empty takes the first branch and
        // enlarges only the message. Both present replaces the title's top padding and the
        // message's bottom padding with 32 dp.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(message)) {
            if (TextUtils.isEmpty(title)) {
                //没主title的时候，加大提示信息的最小高度
                messageView.setMinHeight(DensityUtil.dpToPx(140));
            } else if (TextUtils.isEmpty(message)) {
                //没提示的情况下，加大主title的最小高度
                titleView.setMinHeight(DensityUtil.dpToPx(140));
            }
        } else {
            //正常情况 同时具有主title和提示信息
            titleView.setPadding(titleView.getPaddingLeft(), titlePaddingTop, titleView.getPaddingRight(), titleView.getPaddingBottom());
            messageView.setPadding(messageView.getPaddingLeft(), messageView.getPaddingTop(), messageView.getPaddingRight(), messagePaddingBottom);
        }
        // Fixed 300 dp width, with the height following the content; applied on every resume.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(DensityUtil.dpToPx(300), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Leaves the dialog open; only the listener runs.
     */
    public void onCancelClick(View view) {
        if (cancelListener != null) {
            cancelListener.onClick(view);
        }
    }

    public void onConfirmClick(View view) {
        if (confirmListener != null) {
            confirmListener.onClick(view);
        }
    }
}
