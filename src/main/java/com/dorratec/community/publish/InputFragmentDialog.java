/*
 * Shows a full-width text input dialog anchored to the bottom of the screen with the keyboard held
 * open; the hint arrives in the arguments Bundle under "hintText". Confirming passes non-empty
 * text to the InputListener after dismissing the dialog and hiding the keyboard.
 * LengthLimitWatcher caps input at 20 units, counting each character outside the space-to-'z'
 * range as two, and a BackKeyListener is attached to the edit view.
 */
package com.dorratec.community.publish;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dorratec.common.util.KeyboardUtil;
import com.dorratec.community.R;
import com.dorratec.playcommon.base.BaseDialogFragment;
import com.dorratec.playcommon.widget.view.BackEditText;

import edit.BackKeyListener;

import ui.binding.InputFragmentDialogBinding;

public class InputFragmentDialog extends BaseDialogFragment {

    public BackEditText inputEdit;
    public TextView confirmButton;

    public InputFragmentDialogBinding binding;

    public InputListener inputListener;

    // 返回键时关闭对话框
    public static void dismissOnBack(InputFragmentDialog dialog, TextView view) {
        dialog.dismissAllowingStateLoss();
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    public static InputFragmentDialog newInstance(String hint) {
        InputFragmentDialog dialog = new InputFragmentDialog();
        Bundle args = new Bundle();
        args.putString("hintText", hint);
        dialog.setArguments(args);
        dialog.setStyle(STYLE_NO_TITLE, R.style.AlertDialog_Dark);
        return dialog;
    }

    /**
     * 获取布局层资源id
     */
    @Override
    public int getLayoutId() {
        return R.layout.dialog_input;
    }

    @Override
    public void initView(View root) {
        binding = InputFragmentDialogBinding.bind(root);

        inputEdit = binding.inputEdit;
        confirmButton = binding.confirmButton;

        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            String hintText = arguments.getString("hintText");
            inputEdit.setHint(hintText);
        }
        inputEdit.requestFocus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void initExtras(View root) {
        inputEdit.setBackListener(new BackKeyListener(this));
        // A limit of 20 units: with every character counted as two, at most 10 characters fit.
        inputEdit.addTextChangedListener(new LengthLimitWatcher(20, inputEdit));
    }

    @Override
    public void initListeners(View root) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
            // BOTTOM gravity with MATCH_PARENT width and zero decor padding makes the dialog span
            // the bottom of the screen edge to edge, and SOFT_INPUT_STATE_ALWAYS_VISIBLE shows the
            // keyboard.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    public void onConfirmClick(View view) {
        String input = inputEdit.getText().toString();

        // With empty text or no listener, the tap does nothing and the dialog stays open.
        if (!TextUtils.isEmpty(input) && inputListener != null) {
            dismissAllowingStateLoss();
            KeyboardUtil.hideKeyboard(getActivity(), inputEdit);
            inputListener.onInput(input);
        }
    }

    public interface InputListener {
        void onInput(String input);
    }

    public class LengthLimitWatcher implements TextWatcher {
        public int currentLength = 0;
        public EditText view;
        public int maxLength;

        public LengthLimitWatcher(int maxLength, EditText edit) {
            this.view = edit;
            this.maxLength = maxLength;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //剩余可输入长度，非ASCII字符按两个长度计算
            int willEditLength = maxLength;

            for (int i = 0; i < s.length(); i++) {
                //判断输入的字符是否为中文
                if (s.charAt(i) < ' ' || s.charAt(i) > 'z') {
                    willEditLength -= 1;
                }
            }
            currentLength = willEditLength;
            // A new filter array replaces the view's previous filters on every change.
            view.setFilters(new InputFilter[]{new InputFilter.LengthFilter(willEditLength)});
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Walks the text adding 2 for each character outside ' '..'z' and 1 for the rest,
            // stopping before the first character that would push the total past maxLength. For
            // example, with maxLength 20, "ab" plus ten Chinese characters reaches 20 after nine
            // of them, so cut is 11 and the last character is deleted.
            int len = s.length();
            int cut = 0;
            int used = 0;
            while (cut < len) {
                char c = s.charAt(cut);
                used += (c < ' ' || c > 'z') ? 2 : 1;
                if (used > maxLength) {
                    break;
                }
                cut++;
            }
            if (len > cut) {
                // setText on the view fires this watcher again; the trimmed text then fits, so the
                // second pass deletes nothing, and the cursor is then moved to the end.
                s.delete(cut, s.length());
                view.setText(s);
                view.setSelection(view.length());
            }
        }
    }
}
