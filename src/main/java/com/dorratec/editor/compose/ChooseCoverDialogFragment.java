/*
 * Shows a full-screen dialog where the user scrolls a horizontal strip of video frames to pick a
 * cover. The setup hooks bind the views, create the presenter from the URI argument, style the
 * window and title bar, and attach the scroll listener. Scrolling builds up a pixel offset. The
 * presenter maps that offset to a time for live previews and, once scrolling goes idle, for a
 * full-size frame extraction. Confirm passes the presenter's extracted bitmap to the registered
 * listener.
 */
package com.dorratec.editor.compose;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.editor.R;
import com.dorratec.editor.base.NoFocusWaitingDialog;
import com.dorratec.playcommon.base.BaseDialogFragment;

import editor.template.ThumbnailUtils;

import databinding.CoverBodyBinding;
import databinding.CoverDialogBinding;
import databinding.CoverTitleBarBinding;

import video.VideoBitmap;
import app.editor.VideoFrame;

public class ChooseCoverDialogFragment extends BaseDialogFragment implements ChooseCoverContract.ChooseCoverView {
    public static final String TAG = "ChooseCoverDialogFragme";
    /**
     * Size used both for the preview thumbnail and as the reported frame size. It matches the
     * 720x1080 the presenter extracts.
     */
    public static final int COVER_WIDTH = 720;
    public static final int COVER_HEIGHT = 1080;


    /**
     * Argument key that initData reads back. newInstance writes the same literal text.
     */
    public static final String VIDEO_URI_KEY = "videoUri";
    public CustomerCoverVideoView videoView;
    public Button confirmButton;
    public ImageView coverImage;
    public ChooseCoverContract.Presenter presenter;
    public CoverSelectedListener coverListener;
    public TextView timeText;
    public CoverDialogBinding binding;
    public FrameLayout titleBar;
    /**
     * Horizontal scroll position built up from each dx and kept at zero or above. The presenter
     * converts it to a time.
     */
    public int scrollOffset;

    public static ChooseCoverDialogFragment newInstance(Uri videoUri) {
        ChooseCoverDialogFragment dialogFragment = new ChooseCoverDialogFragment();
        // Style is set before the dialog is created, so the dark, untitled theme applies to the
        // window.
        dialogFragment.setStyle(STYLE_NO_TITLE, R.style.AlertDialog_Dark);

        Bundle args = new Bundle();
        args.putParcelable("videoUri", videoUri);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public int getFrameWidth() {
        return COVER_WIDTH;
    }

    @Override
    public int getFrameHeight() {
        return COVER_HEIGHT;
    }







    public void onCancelClicked(View v) {
        dismissAllowingStateLoss();
    }

    /**
     * Reads the cover before dismissing. If the background extraction has not finished, the
     * listener receives null.
     */
    public void onConfirmClicked(View v) {
        Bitmap cover = presenter.getCover();
        dismissAllowingStateLoss();
        if (coverListener != null) {
            coverListener.onCoverSelected(cover);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_choose_cover_dialog;
    }

    @Override
    public void initView(View view) {
        // Keeps direct references to the title-bar and body views so later hooks can use them
        // without going through the binding.
        binding = CoverDialogBinding.bind(view);
        CoverTitleBarBinding titleBar = binding.coverTitleBar;
        this.titleBar = titleBar.titleBarLayout;
        confirmButton = titleBar.confirmButton;
        CoverBodyBinding content = binding.coverContent;
        coverImage = content.coverImage;
        timeText = content.timeText;
        videoView = content.videoView;
        binding.coverTitleBar.cancelView.setOnClickListener(this::onCancelClicked);
        binding.coverTitleBar.confirmButton.setOnClickListener(this::onConfirmClicked);
    }



    @Override
    public void initData() {
        // Without a video URI, no presenter is created and no frames are loaded.
        Bundle arguments = getArguments();
        Uri videoUri = null;
        if (arguments != null) {
            videoUri = arguments.getParcelable(VIDEO_URI_KEY);
        }
        if (videoUri == null) {
            return;
        }
        presenter = new ChooseCoverPresenter(this, videoUri);
        presenter.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so it does not keep the destroyed view tree alive.
        binding = null;
    }

    @Override
    public void initListeners(View view) {
        // Window styling needs both the dialog and its window. The title-bar styling below does
        // not, so it runs either way.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Deferred until the view has been posted. The decor view then gets top padding equal
            // to the status-bar height, so content sits below the now transparent status bar.
            view.post(() -> {
                StatusBarUtil.setTransparentStatusBar(window);
                int statusH = StatusBarUtil.getStatusBarHeight(view.getContext());
                window.getDecorView().setPadding(0, statusH, 0, 0);
                window.getDecorView().setBackgroundColor(ResourceUtil.getColor(view.getContext(), R.color.com_edit_black));
            });
            // Outside taps do not close the dialog. The user must tap cancel or confirm.
            getDialog().setCanceledOnTouchOutside(false);
        }

        titleBar.setBackgroundColor(ResourceUtil.getColor(requireContext(), R.color.works_title_bar_cover_background));
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setText(ResourceUtil.getString(getResources(), R.string.ok));
        confirmButton.setTextColor(ResourceUtil.getColorCompat(getResources(), R.color.edit_text_color_complete, null));
        confirmButton.setTextSize(16);
    }


    @Override
    public void initExtras(View view) {
        videoView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a full stop triggers the slower frame extraction. Intermediate scroll
                // events update just the preview.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    presenter.onScrollIdle(scrollOffset);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Sums horizontal deltas. For example, an offset of 20 followed by dx of -30 gives
                // -10, which is clamped to 0, so time never goes negative.
                scrollOffset += dx;
                if (scrollOffset < 0) {
                    scrollOffset = 0;
                }
                presenter.onScrolled(scrollOffset, dx);

            }
        });
    }

    @Override
    public void showLoading() {
        // Uses the activity's fragment manager, so the waiting dialog sits outside this dialog's
        // own child fragments.
        NoFocusWaitingDialog.show(getActivity().getSupportFragmentManager());
    }

    @Override
    public void hideLoading() {
        NoFocusWaitingDialog.dismissWaiting();
    }

    @Override
    public void showCoverFrame(VideoBitmap frame) {
        // Loads the frame at the cover resolution into the large preview image.
        ThumbnailUtils.loadImageThumbnailSized(coverImage, frame, COVER_WIDTH, COVER_HEIGHT);
    }

    @Override
    public void showVideoFrames(VideoFrame videoFrames) {
        videoView.setVideo(videoFrames);
    }

    @Override
    public void showSelectedTime(String selectTime) {
        timeText.setText(selectTime);
    }

    public void setCoverListener(CoverSelectedListener coverListener) {
        this.coverListener = coverListener;
    }

    public interface CoverSelectedListener {
        void onCoverSelected(@Nullable Bitmap bitmap);
    }

}
