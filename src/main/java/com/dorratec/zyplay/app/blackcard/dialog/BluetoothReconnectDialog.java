/*
 * Shows a confirmation dialog that can't be cancelled, with a title and message taken from
 * fragment arguments; Cancel only dismisses, while Confirm dismisses and then calls an optional
 * ReconnectListener. The dialog must be created with newInstance for initData to find its text,
 * and the listener must be set before Confirm is tapped.
 */
package com.dorratec.zyplay.app.blackcard.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.playcommon.base.BaseDialogFragment;
import com.dorratec.zyplay.R;

import databinding.BluetoothReconnectBinding;

public class BluetoothReconnectDialog extends BaseDialogFragment {

    public BluetoothReconnectBinding binding;
    public TextView titleText;
    public TextView contentText;

    // 回调接口
    public interface ReconnectListener {
        void reconnect();
    }

    // 用于保存回调监听器的引用
    public ReconnectListener reconnectListener;

    /**
     * The "title" and "content" keys must match the ones initData reads.
     */
    public static BluetoothReconnectDialog newInstance(String title, String content) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);

        BluetoothReconnectDialog dialog = new BluetoothReconnectDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.AlertDialog_Dark);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bluetooth_reconnect;
    }

    @Override
    public void initView(View view) {
        binding = BluetoothReconnectBinding.bind(view);
        titleText = binding.tvTitle;
        contentText = binding.tvContent;

        binding.btnCancel.setOnClickListener(v -> dismissDialog());
        binding.btnConfirm.setOnClickListener(v -> onConfirm());
    }

    @Override
    public void initData() {
        // When the dialog is built without newInstance there are no arguments, and the text views
        // keep whatever the layout sets.
        if (this.getArguments() != null) {
            titleText.setText(this.getArguments().getString("title"));
            contentText.setText(this.getArguments().getString("content"));
        }

        // 设置窗口不可取消
        this.setCancelable(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }


    @Override
    public void onResume() {
        super.onResume();
        updateDialogSize();
    }

    private void updateDialogSize() {
        Window window = getDialog().getWindow();

        if (window != null) {
            // Both sizes are in dp and converted to pixels, and they are reapplied on every
            // resume.
            int dialogWidth = DensityUtil.dpToPx(240F);
            int dialogHeight = DensityUtil.dpToPx(160F);
            window.setLayout(dialogWidth, dialogHeight);
        }
    }

    public void dismissDialog() {
        dismiss();
    }

    // 提供设置监听器的方法（供外部调用）
    public void setReconnectListener(ReconnectListener listener) {
        reconnectListener = listener;
    }

    // 当点击确定/保存时触发回调
    public void onConfirm() {
        // 调用dismiss关闭对话框
        this.dismiss();
        // Runs after dismiss has been called; with no listener, Confirm behaves like Cancel.
        if (reconnectListener != null) {
            reconnectListener.reconnect();
        }
    }
}
