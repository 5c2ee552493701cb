/*
 * Shows a non-cancelable text input dialog fragment, 240 by 140 dp, whose title and hint come from
 * the arguments bundle. initView wires the buttons: cancel notifies cancelListener and dismisses.
 * OK refuses empty input with a shake; otherwise it passes the text to inputListener, hides the
 * keyboard and dismisses.
 */
package com.dorratec.playcommon.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.dorratec.common.util.AnimUtil;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.KeyboardUtil;
import com.dorratec.playcommon.R;
import com.dorratec.playcommon.base.SpcBaseDialogFragment;

public class WhiteEditDialog extends SpcBaseDialogFragment {


    public EditText editMessage;

    public InputListener inputListener;

    public CancelListener cancelListener;

    public static WhiteEditDialog createWithTitleAndHint(String title, String hintMes) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("hintMes", hintMes);
        WhiteEditDialog dialog = new WhiteEditDialog();
        dialog.setArguments(bundle);
        return dialog;
    }


    @Override
    public void setWindowSize(Window window) {
        window.setLayout(DensityUtil.dpToPx(240), DensityUtil.dpToPx(140));
    }

    public WhiteEditDialog withCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public WhiteEditDialog withInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
        return this;
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_edit_white;
    }

    @Override
    public void initView() {

        // Set during view setup, so the back key and outside touches do not close the dialog.
        setCancelable(false);
        TextView tvTitle = (TextView) getView().findViewById(R.id.title);
        editMessage = (EditText) getView().findViewById(R.id.edit_message);
        if (getArguments() != null) {
            tvTitle.setText(getArguments().getString("title"));
            editMessage.setHint(getArguments().getString("hintMes"));
        }

        getView().findViewById(R.id.cancel).setOnClickListener(view -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();

        });
        getView().findViewById(R.id.ok).setOnClickListener(view -> {
            // An empty field keeps the dialog open and notifies no listener; any non-empty text,
            // even one made only of spaces, is accepted.
            String mes = editMessage.getText().toString();
            if (TextUtils.isEmpty(mes)) {
                AnimUtil.shake(editMessage);
                return;
            }
            if (inputListener != null) {
                inputListener.onInput(mes);
            }

            // The keyboard is hidden after the listener has the text and before the dialog is
            // dismissed.
            KeyboardUtil.hideSoftInput(getContext(), editMessage);
            dismiss();
        });

    }

    @Override
    public void onContentViewCreated(View view) {

    }


    /**
     * Receives the non-empty text exactly as typed, without trimming.
     */
    public interface InputListener {
        void onInput(String mes);
    }


    public interface CancelListener {
        void onCancel();
    }
}
