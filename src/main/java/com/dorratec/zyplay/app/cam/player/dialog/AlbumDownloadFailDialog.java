/*
 * Plain, untitled dialog telling the user a download failed, closed only by its OK button.
 */
package com.dorratec.zyplay.app.cam.player.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dorratec.playcommon.base.BaseDialogFragment;
import com.dorratec.zyplay.R;

import databinding.DialogAlbumDownloadFailBinding;

/**
 * 相册下载错误对话框
 */
public class AlbumDownloadFailDialog extends BaseDialogFragment {

    public DialogAlbumDownloadFailBinding binding;

    public static AlbumDownloadFailDialog newInstance() {
        return new AlbumDownloadFailDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_album_download_fail;
    }

    @Override
    public void initView(View rootView) {
        binding = DialogAlbumDownloadFailBinding.bind(rootView);
        binding.okButton.setOnClickListener(v -> dismissDialog());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialog_Dark);
        // Back presses and outside taps are ignored, leaving OK as the only way out.
        this.setCancelable(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released when the view goes, since the fragment can outlive its view.
        binding = null;
    }

    public void dismissDialog() {
        this.dismiss();
    }
}
