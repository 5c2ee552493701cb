/*
 * Shows the progress of one download and runs it through SingleDownloadManager. The DownloadFile
 * travels in the fragment arguments; initData reads it and starts the download with
 * downloadListener. Its callbacks update the bar via progressHandler, switch to the failure
 * layout, or close the dialog and forward the result to DownloadResultListener. Back presses and
 * outside taps cannot cancel it; its cancel button stops the download by URL, and every dismissal
 * detaches the listener from the manager.
 */
package com.dorratec.zyplay.app.cam.player.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.net.api.entity.DownloadFile;
import com.dorratec.net.download.DownloadListener;
import com.dorratec.net.download.SingleDownloadManager;
import com.dorratec.playcommon.base.BaseDialogFragment;
import com.dorratec.zyplay.R;

import databinding.DialogAlbumDownloadBinding;
import app.muxer.Logger;

/**
 * 相册文件下载对话框
 * {@link DownloadFile} 下载文件实体类， 里面封装下载要用到的参数，构造函数创建实体类。
 * {@link DownloadListener} 下载过程回调
 * {@link DownloadResultListener} 下载结果回调
 */
public class AlbumDownloadDialog extends BaseDialogFragment {

    public static final String KEY_DOWNLOAD_FILE = "download_file";
    public DialogAlbumDownloadBinding binding;
    public ProgressBar progressBar;
    public TextView progressText;
    public DownloadFile downloadFile;
    public DownloadResultListener listener;
    /**
     * Latest progress as a fraction, written by onProgress and read by progressHandler.
     */
    public float progress = 0;
    public ConstraintLayout downloadingLayout;
    public ConstraintLayout failLayout;

    @SuppressLint("HandlerLeak")
    public Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Skips updates once the fragment is detached, since getResources would then fail.
            if (isAdded()) {
                progressBar.setProgress((int) (progress * 100));
                progressText.setText(ResourceUtil.getFormatString(getResources(), R.string.cam_album_downloading_with_value, String.valueOf((int) (progress * 100))));
            }
        }
    };

    public static AlbumDownloadDialog newInstance(DownloadFile file) {
        AlbumDownloadDialog downloadDialog = new AlbumDownloadDialog();
        Bundle bundle = new Bundle();
        // Stored in the arguments so a recreated fragment still finds the file.
        bundle.putSerializable(KEY_DOWNLOAD_FILE, file);
        downloadDialog.setArguments(bundle);
        return downloadDialog;
    }

    /**
     * 取消下载
     */
    public void cancelDownload() {
        // Cancels by URL, the key this dialog also uses to start the download and remove its
        // listener, then closes.
        SingleDownloadManager.getInstance(requireContext()).cancel(downloadFile.getUrl());
        dismiss();
    }

    /**
     * 关闭对话框
     */
    public void dismissSelf() {
        dismiss();
    }

    public interface DownloadResultListener {
        /**
         * 下载成功
         */
        void downloadSuccess(String path);

        void onDownloadFail();

        void onDownloadCancel();
    }

    public void setDownloadResultListener(DownloadResultListener onAlbumDownloadListener) {
        this.listener = onAlbumDownloadListener;
    }

    @Override
    public String getDialogTag() {
        return "AlbumDownloadDialogShow";
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_album_download;
    }

    @Override
    public void initView(View rootView) {
        binding = DialogAlbumDownloadBinding.bind(rootView);
        progressBar = binding.progressBar;
        progressText = binding.progressText;
        downloadingLayout = binding.downloadingLayout;
        failLayout = binding.failLayout;
        binding.dismissButton.setOnClickListener(v -> dismissSelf());
        binding.cancelButton.setOnClickListener(v -> cancelDownload());
    }

    @Override
    public void initData() {
        // Without arguments or a file, the dialog closes without downloading.
        if (getArguments() == null) {
            dismiss();
            return;
        }
        downloadFile = (DownloadFile) getArguments().getSerializable(KEY_DOWNLOAD_FILE);
        if (downloadFile == null) {
            dismiss();
            return;
        }
        startDownload();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialog_Dark);
        // Only the dialog's own buttons close it.
        this.setCancelable(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * 开始下载
     */
    public final void startDownload() {
        // Passes downloadListener, which onDismiss removes again by the same URL.
        SingleDownloadManager.getInstance(requireContext())
                .startDownload(downloadFile.getUrl(), downloadFile.getFileUri(),
                        downloadFile.getFileName(), downloadListener);
    }

    public DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onCancel() {
            Logger.log("download cancel");
            if (listener != null) {
                listener.onDownloadCancel();
            }
        }

        @Override
        public void onFail() {
            // Switches to the failure layout in place before telling the listener.
            downloadingLayout.setVisibility(View.GONE);
            failLayout.setVisibility(View.VISIBLE);
            Logger.log("download fail");
            if (listener != null) {
                listener.onDownloadFail();
            }
        }

        @Override
        public void onPause() {
            Logger.log("download pause");
        }

        @Override
        public void onProgress(float progress) {
            // Posts only when the value changes, so repeated reports do not queue redundant
            // redraws.
            if (progress != AlbumDownloadDialog.this.progress) {
                Logger.log("download progress = " + progress);
                AlbumDownloadDialog.this.progress = progress;
                progressHandler.sendEmptyMessage(1);
            }
        }

        @Override
        public void onSuccess(String path) {
            // Closes with state loss allowed, since the result may arrive after the host's state
            // is saved, then hands the path to the listener.
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.downloadSuccess(path);
            }
        }
    };

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Detaches only the listener; the download itself is stopped only through cancelDownload.
        // The null check covers dialogs closed by initData before a file was read.
        if (downloadFile != null) {
            SingleDownloadManager.getInstance(requireContext())
                    .removeListener(downloadFile.getUrl(), downloadListener);
        }
        super.onDismiss(dialog);
    }

    @Override
    public void showDialog(FragmentManager fm) {
        super.showDialog(fm);
    }

}
