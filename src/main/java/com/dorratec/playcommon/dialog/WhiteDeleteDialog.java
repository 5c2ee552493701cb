/*
 * Shows a small delete confirmation dialog fragment, sized 260 by 150 dp, with a title and a
 * delete button whose label comes from the arguments or falls back to the delete string resource.
 * initView reads the arguments into the fragment's views and wires the buttons. Cancel goes to a
 * DeleteDialogClickListener built with this dialog, and delete calls deleteListener and then
 * dismisses.
 */
package com.dorratec.playcommon.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.playcommon.R;
import com.dorratec.playcommon.base.SpcBaseDialogFragment;

import dialog.DeleteDialogClickListener;

public class WhiteDeleteDialog extends SpcBaseDialogFragment {


    public DeleteListener deleteListener;

    /**
     * Static helper that only dismisses; it does not notify deleteListener.
     */
    public static void onCancelClick(WhiteDeleteDialog dialog, View view) {
        dialog.dismiss();
    }

    public static WhiteDeleteDialog createWithTitle(String title) {
        // bundleOf with a single pair puts only the title, so the delete label falls back to its
        // default.
        Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<String, Object>("title", title));
        WhiteDeleteDialog dialog = new WhiteDeleteDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    public static WhiteDeleteDialog createWithDeleteText(String title, String deleteText) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("deleteText", deleteText);
        WhiteDeleteDialog dialog = new WhiteDeleteDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void setWindowSize(Window window) {
        window.setLayout(DensityUtil.dpToPx(260), DensityUtil.dpToPx(150));
    }

    public WhiteDeleteDialog withDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_white_delete;
    }

    @Override
    public void initView() {

        // getView() is used without a null check, so this relies on the content view already
        // existing.
        TextView tvTitle = (TextView) getView().findViewById(R.id.title);
        final TextView delete = (TextView) getView().findViewById(R.id.delete);
        if (getArguments() != null) {
            tvTitle.setText(getArguments().getString("title"));
            // getString with a default returns that default when the key is missing or mapped to
            // null, so createWithDeleteText(t, null) still shows the delete string.
            delete.setText(getArguments().getString("deleteText", ResourceUtil.getString(getResources(), R.string.delete)));
        }

        getView().findViewById(R.id.cancel).setOnClickListener(new DeleteDialogClickListener(this));
        // The listener runs before dismiss, while the dialog is still attached.
        getView().findViewById(R.id.delete).setOnClickListener(view -> {
            if (deleteListener != null) {
                deleteListener.onConfirm();
            }
            dismiss();
        });

    }

    @Override
    public void onContentViewCreated(View view) {

    }

    public interface DeleteListener {
        void onConfirm();
    }

}
