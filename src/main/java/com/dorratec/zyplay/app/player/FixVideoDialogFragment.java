/*
 * Copies a chosen video into a new output file through VideoMuxer while showing progress in a
 * non-cancelable dialog, then hands the output URI to a UriCallback. initData derives the input
 * and output URIs from the arguments, and onViewCreated starts the job. The muxer's listener then
 * drives the progress bar, the label and the button. The shared fixed flag records success. The
 * single action button cancels any running job, reports outputUri only when fixed is true, and
 * dismisses the dialog. onDestroyView also cancels the job, so it is not left running once the
 * views are gone.
 */
package com.dorratec.zyplay.app.player;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.documentfile.provider.DocumentFile;

import app.databinding.DialogFixVideoBinding;
import muxer.ToastUtil;
import app.muxer.VideoMuxer;
import app.player.util.UriCallback;

import com.dorratec.common.util.FileUtil;
import com.dorratec.common.util.MediaScanUtil;
import com.dorratec.playcommon.base.BaseDialogFragment;
import com.dorratec.zyplay.R;

public class FixVideoDialogFragment extends BaseDialogFragment {

    public static final String TAG = "FixVideoDialogFragment";

    public static final String ARG_VIDEO_PATH = "video_path";

    /**
     * Upper bound for the progress bar, set in initListeners; onComplete writes 100 directly, so
     * the two values must agree.
     */
    public static final int PROGRESS_MAX = 100;

    public ProgressBar progressBar;

    public TextView progressText;

    public Button actionButton;

    public UriCallback listener;

    public VideoMuxer fixTask;

    /**
     * Set only by a successful onComplete and cleared at each startFix; it decides whether
     * outputUri is delivered.
     */
    public boolean fixed;

    public Uri videoUri;

    public Uri outputUri;

    /**
     * Stores the source URI under ARG_VIDEO_PATH so initData can read it back from the arguments.
     */
    public static FixVideoDialogFragment newInstance(Uri videoPath) {
        FixVideoDialogFragment fragment = new FixVideoDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_VIDEO_PATH, videoPath);
        fragment.setArguments(bundle);
        return fragment;
    }

    public FixVideoDialogFragment setListener(UriCallback listener) {
        this.listener = listener;
        return this;
    }

    public final void startFix() {

        // Cleared first so a restart that fails or is cancelled cannot report the result of an
        // earlier run.
        fixed = false;

        Context context = getContext();

        // Both URIs come from initData; if either is missing, no job is created and only a failure
        // toast is shown.
        if (context == null || videoUri == null || outputUri == null) {
            ToastUtil.show(requireContext(),
                    R.string.video_fix_failed
            );
            return;
        }

        fixTask = new VideoMuxer(
                context,
                videoUri,
                outputUri
        );

        fixTask.listener = new VideoMuxer.Listener() {

            // Starts at -1 so the first report, including 0, always updates the views; repeated
            // values after that are skipped.
            private int lastProgress = -1;

            @Override
            public void onStart() {

            }

            @Override
            public void onComplete(Exception e) {

                if (e == null) {
                    fixed = true;
                    progressBar.setProgress(100);
                    progressText.setText("100%");
                    actionButton.setText(R.string.completed);
                } else {
                    ToastUtil.showInFragment(FixVideoDialogFragment.this,
                            R.string.video_fix_failed
                    );
                }
            }

            @Override
            public void onProgress(int progress) {
                if (lastProgress != progress) {
                    progressBar.setProgress(progress);
                    progressText.setText(progress + "%");
                    lastProgress = progress;
                }
            }

        };

        fixTask.start9();
    }

    public final void cancelFix() {
        if (fixTask != null) {
            fixTask.cancel();
        }
    }

    public void onConfirmClick(View v) {
        // Pressing the button before completion cancels the running job, and because fixed is
        // still false nothing is reported.
        cancelFix();
        if (fixed && listener != null) {
            listener.onUriPicked(outputUri);
        }
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fix_video;
    }

    @Override
    public void initView(View parent) {
        DialogFixVideoBinding binding = DialogFixVideoBinding.bind(parent);
        progressBar = binding.progressBar;
        progressText = binding.progressText;
        actionButton = binding.actionButton;
        actionButton.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void initData() {
        videoUri = getArguments().getParcelable(ARG_VIDEO_PATH);
        // The output name is the input's display name with an "_n" prefix, so clip.mp4 becomes
        // _nclip.mp4.
        DocumentFile inputFile = DocumentFile.fromSingleUri(requireContext(), videoUri);
        // Output path of fixed video
        outputUri = FileUtil.createFileUri(
                "_n" + inputFile.getName(), true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With back presses and outside touches disabled, the action button is the only way to
        // close the dialog.
        setCancelable(false);
        startFix();
    }

    @Override
    public void onDestroyView() {
        cancelFix();
        super.onDestroyView();
    }

    @Override
    public void initExtras(View parent) {

    }

    @Override
    public void initListeners(View parent) {
        progressBar.setMax(PROGRESS_MAX);
    }

    /**
     * Runs the media scan on a new thread so the caller does not wait for it.
     */
    public final void scanMediaInBackground(String path) {
        new Thread(() -> {
            MediaScanUtil.scanFile(getActivity(), path);
        }).start();
    }
}
