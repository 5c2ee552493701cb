/*
 * Shows a title, a message and two buttons, configured entirely through arguments so the text is
 * kept when the fragment is re-created. onCreate copies the arguments into fields. It substitutes
 * the cancel and ok strings for empty button text, and keeps the wrap-content size unless a
 * nonzero width or height was given. initView binds the views and wires the buttons, initData
 * fills them from those fields, and onResume restyles the window each time the dialog returns to
 * the foreground. Each button dismisses the dialog and then calls its listener, if one is set,
 * with this dialog.
 */
package com.dorratec.zyplay.app.blackcard.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.playcommon.base.BaseDialogFragment;
import com.dorratec.zyplay.R;

import app.databinding.SimpleCommonDialogBinding;

public class SimpleCommonDialog extends BaseDialogFragment {

    /**
     * Bundle keys written by newInstanceWithSize and read back in onCreate.
     */
    public static final String ARG_TITLE = "title";
    public static final String ARG_CONTENT = "content";
    public static final String ARG_NEGATIVE_TEXT = "negativeText";
    public static final String ARG_POSITIVE_TEXT = "positiveText";
    public static final String ARG_WIDTH = "width";
    public static final String ARG_HEIGHT = "height";

    public TextView titleView;
    public TextView contentView;
    public Button positiveButton;
    public Button negativeButton;

    public String title;
    public String content;
    public String negativeText;
    public String positiveText;
    public SimpleCommonDialogBinding binding = null;

    /**
     * Window size, either in pixels or as a LayoutParams constant. WRAP_CONTENT stays unless
     * onCreate finds a nonzero argument.
     */
    public int dialogWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    public OnDialogButtonListener negativeListener;
    public OnDialogButtonListener positiveListener;

    /**
     * Passes 0 for both sizes, which onCreate treats as keeping wrap content.
     */
    public static SimpleCommonDialog newInstance(String title, String content, String negativeText, String positiveText) {
        return newInstanceWithSize(title, content, negativeText, positiveText, 0, 0);
    }

    public static SimpleCommonDialog newInstanceWithSize(String title, String content, String negativeText, String positiveText, int width, int height) {
        SimpleCommonDialog dialog = new SimpleCommonDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_CONTENT, content);
        args.putString(ARG_NEGATIVE_TEXT, negativeText);
        args.putString(ARG_POSITIVE_TEXT, positiveText);
        args.putInt(ARG_WIDTH, width);
        args.putInt(ARG_HEIGHT, height);
        dialog.setArguments(args);
        return dialog;
    }


    /**
     * Dismisses first, so the listener is called on a dialog that is already closing.
     */
    public void cancel() {
        dismiss();
        if (negativeListener != null) {
            negativeListener.onClick(this);
        }
    }

    public void confirm() {
        dismiss();
        if (positiveListener != null) {
            positiveListener.onClick(this);
        }
    }

    public SimpleCommonDialog setNegativeListener(OnDialogButtonListener listener) {
        this.negativeListener = listener;
        return this;
    }

    public SimpleCommonDialog setPositiveListener(OnDialogButtonListener listener) {
        this.positiveListener = listener;
        return this;
    }

    /**
     * Skips everything when there is no dialog or window yet. Zero decor padding and a transparent
     * background let the layout's own bounds and background define what is seen. The dim amount of
     * 0.6 only applies because FLAG_DIM_BEHIND is added.
     */
    private void applyWindowStyle() {
        if (getDialog() == null || getDialog().getWindow() == null) return;
        getDialog().setCanceledOnTouchOutside(false);
        Window window = getDialog().getWindow();
        // 消除Window的padding
        window.getDecorView().setPadding(0, 0, 0, 0);
        // 设置一个完全透明的ColorDrawable
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = dialogWidth;
        layoutParams.height = dialogHeight;
        layoutParams.dimAmount = 0.6f; //设置灰色的透明度
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        window.setAttributes(layoutParams);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_simple_common;
    }

    @Override
    public void initView(View rootView) {
        binding = SimpleCommonDialogBinding.bind(rootView);

        titleView = binding.tvTitle;
        contentView = binding.tvContent;
        positiveButton = binding.btnOk;
        negativeButton = binding.btnCancel;

        negativeButton.setOnClickListener(v -> cancel());
        positiveButton.setOnClickListener(v -> confirm());

    }

    /**
     * A null title or content hides its view, while an empty string still shows it, just blank.
     */
    @Override
    public void initData() {
        if (title == null) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }

        if (content == null) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setText(content);
        }

        negativeButton.setText(negativeText);
        positiveButton.setText(positiveText);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString(ARG_TITLE);
            content = bundle.getString(ARG_CONTENT);
            String negativeParam = bundle.getString(ARG_NEGATIVE_TEXT);
            String positiveParam = bundle.getString(ARG_POSITIVE_TEXT);
            // isEmpty covers both null and "", so either one falls back to the localized default.
            negativeText = TextUtils.isEmpty(negativeParam) ? ResourceUtil.getString(getResources(), R.string.cancel) : negativeParam;
            positiveText = TextUtils.isEmpty(positiveParam) ? ResourceUtil.getString(getResources(), R.string.ok) : positiveParam;

            // getInt returns 0 for a missing key, so 0 means unset. Any other value, such as
            // MATCH_PARENT, replaces the default.
            int width = bundle.getInt(ARG_WIDTH);
            int height = bundle.getInt(ARG_HEIGHT);
            if (width != 0) {
                dialogWidth = width;
            }

            if (height != 0) {
                dialogHeight = height;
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
        applyWindowStyle();
    }

    public interface OnDialogButtonListener {
        void onClick(DialogFragment dialog);
    }
}
