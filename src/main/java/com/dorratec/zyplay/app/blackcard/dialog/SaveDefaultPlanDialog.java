/*
 * Asks for a name to save a default plan under and hands it to an OnSaveDefaultPlanListener.
 * initView binds the input and the save and cancel buttons. initExtras then attaches a watcher
 * that enables saving only while the input has text, so it relies on initView having set inputEdit
 * and saveButton. Saving passes the text on without dismissing, which leaves closing to the
 * listener's side, while cancelling notifies the listener and then dismisses. The dialog is made
 * non-cancelable, so only its buttons close it.
 */
package com.dorratec.zyplay.app.blackcard.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.dorratec.common.util.KeyboardUtil;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.playcommon.base.BaseDialogFragment;
import com.dorratec.zyplay.R;

import app.databinding.SaveDefaultPlanDialogBinding;

public class SaveDefaultPlanDialog extends BaseDialogFragment {

    public EditText inputEdit;
    public Button saveButton;
    public OnSaveDefaultPlanListener listener;
    public SaveDefaultPlanDialogBinding binding = null;

    /**
     * Hides the soft keyboard first, then reports the raw text. The listener must be set before
     * either button is tapped.
     */
    public void save() {
        KeyboardUtil.hideKeyboard(getContext(), inputEdit);
        listener.onSave(inputEdit.getText().toString());
    }

    /**
     * Closes the keyboard, tells the listener, then dismisses. This differs from save, which
     * leaves the dialog open.
     */
    public void cancel2() {
        KeyboardUtil.hideKeyboard(getContext(), inputEdit);
        listener.cancel();
        dismiss();
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public SaveDefaultPlanDialog setOnSaveDefaultPlanListener(OnSaveDefaultPlanListener listener) {
        this.listener = listener;
        return this;
    }

    private void applyWindowSize() {
        if (getDialog().getWindow() != null)
            getDialog().getWindow().setLayout(DensityUtil.dp(240.0F), DensityUtil.dp(160.0F));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_save_default_plan;
    }

    @Override
    public void initView(View rootView) {
        binding = SaveDefaultPlanDialogBinding.bind(rootView);
        inputEdit = binding.edTextInput;
        saveButton = binding.tvSave;
        binding.tvCancel.setOnClickListener(v -> cancel2());
        saveButton.setOnClickListener(v -> save());

    }

    @Override
    public void initData() {
        // Back presses and outside touches no longer close the dialog.
        setCancelable(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.saveDialogStyle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        applyWindowSize();
    }


    @Override
    public void initExtras(View rootView) {
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text disables saving; for example, deleting the last character turns the
                // button off.
                if (s.length() == 0) {
                    saveButton.setEnabled(false);
                } else {
                    saveButton.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public interface OnSaveDefaultPlanListener {
        void onSave(String name);

        void cancel();
    }
}
