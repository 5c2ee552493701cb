/*
 * Shows a dark, untitled dialog with one cancel button whose click goes to a listener that the
 * caller supplies; touches outside the dialog do not close it.
 */
package com.dorratec.community.publish;

import android.view.View;

import com.dorratec.community.R;
import com.dorratec.playcommon.base.BaseDialogFragment;

import ui.binding.CompressVideoDialogBinding;

public class CompressVideoDialog extends BaseDialogFragment {

    public CompressVideoDialogBinding binding;

    public View.OnClickListener cancelClickListener;

    public static CompressVideoDialog newInstance() {
        CompressVideoDialog dialog = new CompressVideoDialog();
        dialog.setStyle(STYLE_NO_TITLE, R.style.AlertDialog_Dark);
        return dialog;
    }

    /**
     * 获取布局层资源id
     */
    @Override
    public int getLayoutId() {
        return R.layout.dialog_compress_video;
    }

    @Override
    public void initView(View root) {
        binding = CompressVideoDialogBinding.bind(root);
        binding.cancelButton.setOnClickListener(this::onButtonClick);
    }

    @Override
    public void initListeners(View root) {
        getDialog().setCanceledOnTouchOutside(false);
    }

    /**
     * This method never dismisses the dialog itself, so a cancel tap with no listener set has no
     * effect.
     */
    public void onButtonClick(View view) {
        if (cancelClickListener != null) {
            cancelClickListener.onClick(view);
        }
    }

    public void setCancelClickListener(View.OnClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

}
