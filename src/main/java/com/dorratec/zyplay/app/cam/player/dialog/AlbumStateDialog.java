/*
 * One dialog layout reused for three states chosen by the type in its arguments: device
 * disconnected, SD card disconnected, or continue download. newInstance stores the type, and
 * initData reads it and fills in the title, picture and action label. The two buttons close the
 * dialog before calling the optional confirm or cancel listener. Back presses and outside taps
 * cannot close it, so those buttons are the only way out.
 */
package com.dorratec.zyplay.app.cam.player.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.playcommon.base.BaseDialogFragment;
import com.dorratec.zyplay.R;

import databinding.DialogAlbumStateBinding;

/**
 * 相册页面状态对话框，用于设备断开连接、SD卡断开连接、继续下载的弹窗。
 */
public class AlbumStateDialog extends BaseDialogFragment {
    public static final String KEY_DIALOG_TYPE = "dialog_type";
    /**
     * Values 1 to 3 select the state in initData; any other value leaves the layout's default text
     * and image.
     */
    public static final int TYPE_DEVICE_DISCONNECT = 1;
    public static final int TYPE_SDCARD_DISCONNECT = 2;
    public static final int TYPE_CONTINUE_DOWNLOAD = 3; // 继续下载

    public ImageView imageView;
    public TextView titleText;
    public TextView actionText;
    public DialogAlbumStateBinding binding;
    public int dialogType;
    public ConfirmListener confirmListener;
    public CancelListener cancelListener;

    public static AlbumStateDialog newInstance(int dialogType) {
        AlbumStateDialog dialog = new AlbumStateDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_DIALOG_TYPE, dialogType);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public String getDialogTag() {
        return "AlbumStateDialogShow";
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_album_state;
    }

    @Override
    public void initView(View rootView) {
        binding = DialogAlbumStateBinding.bind(rootView);
        imageView = binding.stateImage;
        titleText = binding.titleText;
        actionText = binding.actionButton;
        // Each button closes the dialog before its listener runs.
        binding.cancelButton.setOnClickListener(v -> dismissAndCancel());
        binding.actionButton.setOnClickListener(v -> dismissAndConfirm());
    }

    @Override
    public void initData() {
        if (getArguments() == null) {
            dismiss();
            return;
        }
        // A missing key reads as 0, which matches no case, so the layout keeps its defaults.
        this.dialogType = getArguments().getInt(KEY_DIALOG_TYPE);
        switch (dialogType) {
            case TYPE_DEVICE_DISCONNECT:
                // 设备连接断开
                showDisconnectState();
                break;
            case TYPE_SDCARD_DISCONNECT:
                // SD卡连接断开
                showSdcardState();
                break;
            case TYPE_CONTINUE_DOWNLOAD:
                // 继续下载
                showContinueState();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialog_Dark);
        // Back presses and outside taps are ignored so the user must pick an action.
        this.setCancelable(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    public final void showSdcardState() {
        titleText.setText(ResourceUtil.getString(getResources(), R.string.cam_album_sdcard_disconnect));
        imageView.setImageResource(R.drawable.sd_album);
        // Shares the reconnect label with the device-disconnected state; only the title and image
        // differ.
        actionText.setText(ResourceUtil.getString(getResources(), R.string.cam_album_reconnect));
    }

    private void showContinueState() {
        titleText.setText(ResourceUtil.getString(getResources(), R.string.cam_album_download_continue));
        imageView.setImageResource(R.drawable.download_cloud_album);
        // Uses the continue label for the action button, which dismissAndConfirm reports to
        // confirmListener.
        actionText.setText(ResourceUtil.getString(getResources(), R.string.cam_album_continue));
    }

    private void showDisconnectState() {
        titleText.setText(ResourceUtil.getString(getResources(), R.string.cam_album_device_disconnect));
        imageView.setImageResource(R.drawable.disconnect_album);
        actionText.setText(ResourceUtil.getString(getResources(), R.string.cam_album_reconnect));
    }


    public void dismissAndConfirm() {
        this.dismiss();
        // A null listener leaves the button as a plain close.
        if (this.confirmListener != null) {
            this.confirmListener.onConfirm();
        }
    }

    public void setConfirmListener(ConfirmListener onAlbumStateConfirmListener) {
        this.confirmListener = onAlbumStateConfirmListener;
    }

    public void setCancelListener(CancelListener onAlbumStateCancelListener) {
        this.cancelListener = onAlbumStateCancelListener;
    }

    @Override
    public void showDialog(FragmentManager fm) {
        super.showDialog(fm);
    }

    public interface CancelListener {
        void cancel();
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    public void dismissAndCancel() {
        this.dismiss();
        // As with confirm, with no cancel listener the dialog just closes.
        if (this.cancelListener != null) {
            this.cancelListener.cancel();
        }
    }

}
