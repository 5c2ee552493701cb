/*
 * Shows a bottom-docked, full-width dialog with one text field, a live character counter and a
 * confirm button. A caller builds it through newInstance with the starting text, registers an
 * OnInputListener and shows it. initData pre-fills the field, a text watcher keeps the counter in
 * the form "length/MAX_LENGTH", and the window asks for the soft keyboard to stay visible.
 * Confirming non-empty text dismisses the dialog, hides the keyboard and passes the text to the
 * listener.
 */
package com.dorratec.editor.text;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorratec.common.util.KeyboardUtil;
import com.dorratec.editor.R;
import com.dorratec.playcommon.base.BaseDialogFragment;
import com.dorratec.playcommon.widget.view.BackEditText;

import databinding.EditInputBinding;

import editor.input.InputDialogBackListener;

/**
 * 字幕编辑输入框dialog
 */
public class InputEditFragmentDialog extends BaseDialogFragment {
    /**
     * Shown as the denominator of the counter, e.g. 7 typed characters display as "7/20".
     */
    public static final int MAX_LENGTH = 20;
    /**
     * Bundle key under which newInstance stores the starting text and initData reads it back.
     */
    public static final String TEXT_KEY = "text";
    public EditInputBinding binding;
    public BackEditText editText;
    public TextView confirmButton;
    public TextView counterText;
    public OnInputListener listener;

    public void setListener(OnInputListener listener) {
        this.listener = listener;
    }

    public void closeDialog() {
        dismissAllowingStateLoss();
    }

    public static InputEditFragmentDialog newInstance(String text) {
        InputEditFragmentDialog dialog = new InputEditFragmentDialog();
        dialog.setStyle(STYLE_NO_TITLE, R.style.AlertDialog_Dark);

        Bundle args = new Bundle();
        args.putString(TEXT_KEY, text);
        dialog.setArguments(args);
        return dialog;
    }

    // 布局id
    @Override
    public int getLayoutId() {
        return R.layout.dialog_edit_input;
    }

    // 初始化视图
    @Override
    public void initView(View view) {
        // The views bound here are used by initData, initExtras and onConfirmClick, so this
        // binding has to happen before any of them runs.
        binding = EditInputBinding.bind(view);
        editText = binding.editInput;
        confirmButton = binding.confirmText;
        counterText = binding.countText;

        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    // 数据初始化
    @Override
    public void initData() {
        Bundle args = getArguments();
        if (args != null) {
            String textHint = args.getString(TEXT_KEY);
            // Null or empty text skips the pre-fill, so the counter keeps whatever the layout
            // shows until the first edit.
            if (!TextUtils.isEmpty(textHint)) {
                editText.setText(textHint);
                // Puts the cursor after the last character so that typing appends to the existing
                // text.
                editText.setSelection(editText.getText().length());

                counterText.setText(textHint.length() + "/" + MAX_LENGTH);
            }
        }
        // 输入框获取焦点
        editText.requestFocus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    // 设置返回键监听及输入字数监听
    @Override
    public void initExtras(View view) {
        editText.setBackListener(new InputDialogBackListener(this));
        editText.addTextChangedListener(new TextWatcher() {
            // 文本改变之前执行操作
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // 文本改变的时候执行的操作
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // 文本改变之后执行操作
            public void afterTextChanged(Editable s) {
                // Recomputed after every edit from the full length, e.g. deleting one character
                // from "Hello" gives "4/20".
                String text = s.length() + "/" + MAX_LENGTH;
                counterText.setText(text);
            }
        });

    }

    // 弹窗置于底部、铺满宽度并弹出软键盘
    @Override
    public void initListeners(View view) {
        // Without an attached dialog or window there is nothing to position, so the layout setup
        // is skipped.
        if (null == getDialog() || null == getDialog().getWindow()) {
            return;
        }
        Window window = getDialog().getWindow();

        // Clearing the decor padding lets the MATCH_PARENT width reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(lp);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public void onConfirmClick(View view) {
        String text = editText.getText().toString();
        // Empty text or no registered listener leaves the dialog open and does nothing.
        if (!TextUtils.isEmpty(text) && null != listener) {
            dismissAllowingStateLoss();
            KeyboardUtil.hide(getActivity(), editText);
            listener.onInput(text);
        }
    }

    public static void onCancelClick(InputEditFragmentDialog self, TextView view) {
        self.dismissAllowingStateLoss();
    }

    public interface OnInputListener {
        void onInput(String text);
    }
}
