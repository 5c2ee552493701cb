/*
 * Bottom-anchored dialog that asks the user to confirm a delete. The delete button closes it and
 * then calls the registered DeleteListener, and the cancel button only closes it.
 */
package com.dorratec.zyplay.app.cam.player.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.playcommon.base.SpcBaseDialogFragment;
import com.dorratec.zyplay.R;

import databinding.DialogAlbumDeleteBinding;

/**
 * 相册删除对话框
 */
public class AlbumDeleteDialog extends SpcBaseDialogFragment {

    public DeleteListener deleteListener;

    public static AlbumDeleteDialog newInstance() {
        return new AlbumDeleteDialog();
    }

    @Override
    public void setWindowSize(Window window) {
        // Spans the full width at a fixed height of 112 dp and uses the popup style's animations.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(112.0F));
        window.getAttributes().windowAnimations = R.style.MyPopupWindowStyle;
        // Reassigns the attributes so the animation change takes effect.
        window.setAttributes(window.getAttributes());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Tapping outside closes it without calling the listener.
        this.getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_album_delete;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onContentViewCreated(View view) {
        DialogAlbumDeleteBinding binding = DialogAlbumDeleteBinding.bind(view);
        binding.deleteButton.setOnClickListener(v -> confirmDelete());
        binding.cancelButton.setOnClickListener(v -> dismissSelf());
    }


    public void dismissSelf() {
        this.dismiss();
    }

    public void confirmDelete() {
        // Closes first and then notifies; with no listener set, the tap only closes the dialog.
        this.dismiss();
        if (this.deleteListener != null) {
            this.deleteListener.delete();
        }
    }

    public void setOnDeleteClickListener(DeleteListener onDeleteClickListener) {
        this.deleteListener = onDeleteClickListener;
    }

    public interface DeleteListener {
        /**
         * 删除文件
         */
        void delete();
    }
}
