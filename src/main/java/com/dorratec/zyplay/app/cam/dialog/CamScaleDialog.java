/*
 * Shows a small overlay at the bottom of the screen that lets the user drag a viewport over the
 * zoomed video and keeps that viewport in step with the transmission controller. Dragging turns
 * the scale view's edges into fractions of the video size, mirrors them to match the controller's
 * mirror setting, and stores them as the controller's region. LiveData observers push changes back
 * into the view: a new video size changes the divisors and the view's image size, a new picture
 * scale sets the zoom and moves the viewport, and a mirror change moves the viewport. A closed
 * transmission state or a return to 1x scale dismisses the dialog. setupViewModel uses scaleView
 * without a null check, so onContentViewCreated must have bound it first.
 */
package com.dorratec.zyplay.app.cam.dialog;

import viewmodel.ViewModelLocator;

import android.graphics.RectF;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.playcommon.base.SpcBaseDialogFragment;
import com.dorratec.videotransmission.param.Mirror;
import com.dorratec.videotransmission.param.PictureScale;
import com.dorratec.videotransmission.param.PictureScaleParams;
import com.dorratec.videotransmission.param.VideoSize;
import com.dorratec.videotransmission.param.VideoTransmissionState;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.viewmodel.VideoTransmissionViewModel;
import com.dorratec.zyplay.app.cam.widget.CamScaleView;

import databinding.DialogCamScaleBinding;

import app.dialogs.CamScaleMirrorObserver;

public class CamScaleDialog extends SpcBaseDialogFragment {

    public static final String ARG_VIDEO_WIDTH = "video_width";

    public static final String ARG_VIDEO_HEIGHT = "video_height";

    public VideoTransmissionViewModel viewModel;

    public CamScaleView scaleView;

    /**
     * Fallback divisors for normalizing the viewport, used until the arguments or the first
     * video-size update replace them.
     */
    public int videoWidth = 1920;

    public int videoHeight = 1080;

    public Observer<VideoSize> resolutionObserver;

    public Observer<PictureScaleParams> zoomObserver;

    public Observer<Mirror> mirrorObserver;

    /**
     * The mirror value passed in is not used; updateViewport reads the current mirror from the
     * controller again.
     */
    public static void onMirrorChanged(CamScaleDialog dialog, Mirror mirror) {
        dialog.updateViewport();
    }

    /**
     * Both sizes go into the arguments so that initView can read them back, with the field
     * defaults as fallback.
     */
    public static CamScaleDialog newInstance(int videoWidth, int videoHeight) {
        Bundle args = new Bundle();
        args.putInt(ARG_VIDEO_HEIGHT, videoHeight);
        args.putInt(ARG_VIDEO_WIDTH, videoWidth);
        CamScaleDialog fragment = new CamScaleDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setWindowSize(Window window) {
        // The height starts at 90 dp, but when both sizes are known it follows the video aspect
        // instead: a width of 420 px and a 1920x1080 video give (int)(420 * 0.5625) = 236 px.
        int windowWidth = DensityUtil.dpToPx(140.0F);
        int windowHeight = DensityUtil.dpToPx(90.0F);

        if (videoWidth != -1 && videoHeight != -1) {
            windowHeight = (int) (windowWidth * ((float) videoHeight / videoWidth));
        }

        // The 10 px margin is added after the ratio is computed, so it does not change the aspect
        // used for the view.
        windowWidth += 10;
        windowHeight += 10;
        window.setLayout(windowWidth, windowHeight);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cam_scale;
    }

    @Override
    public void initView() {
        Bundle args = getArguments();
        if (args != null) {
            videoWidth = args.getInt(ARG_VIDEO_WIDTH, videoWidth);
            videoHeight = args.getInt(ARG_VIDEO_HEIGHT, videoHeight);
        }
        setupViewModel();
    }

    private void setupViewModel() {
        viewModel = ViewModelLocator.obtain(getActivity(), VideoTransmissionViewModel.class);
        // Each pixel edge is divided by the video width or height, so the region reaches the
        // controller in frame-relative units.
        scaleView.setOnViewLocationChangeListener((left, top, right, bottom) -> {
            RectF rect = new RectF();
            rect.left = left / videoWidth;
            rect.right = right / videoWidth;
            rect.top = top / videoHeight;
            rect.bottom = bottom / videoHeight;
            // Mirroring here means the controller holds the region in the unflipped frame;
            // updateViewport applies the same mapping to convert it back.
            rect = mirrorRect(rect);
            viewModel.transmissionController.setRegion(rect);
        });
        observeViewModel();
    }

    private void observeViewModel() {

        resolutionObserver = f -> {
            setVideoSize(f.getWidth(), f.getHeight());
        };

        // At 1x there is nothing to pan, so the overlay closes; any other scale sends its code to
        // the view and then repositions the viewport.
        zoomObserver = params -> {
            if (params.getScale() == PictureScale.SCALE_X1) {
                dismiss();
                return;
            }
            applyZoomScale(params.getScale().getCode());
            updateViewport();
        };

        mirrorObserver = new CamScaleMirrorObserver(this);

        // These observers follow the dialog's lifecycle and are removed when it is destroyed.
        viewModel.fpvUseCase.getStateData().observe(this, state -> {
            if (state == VideoTransmissionState.VT_STATE_CLOSE) {
                dismiss();
            }
        });
        viewModel.fpvUseCase.getVideoSizeData().observe(this, resolutionObserver);
        viewModel.transmissionController.getPictureScaleData().observe(this, zoomObserver);
        viewModel.transmissionController.getMirrorData().observe(this, mirrorObserver);
    }

    /**
     * Only the top-left corner is applied to the view. mirrorRect undoes itself when applied
     * twice, so this reverses the mapping used when the region was stored.
     */
    public final void updateViewport() {
        RectF rect = viewModel.transmissionController.getRegion().getRect();
        rect = mirrorRect(rect);
        if (scaleView != null) {
            scaleView.setNormalizedPosition(rect.left, rect.top);
        }
    }

    /**
     * The new sizes also become the divisors used by the drag listener for later regions.
     */
    public final void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        if (scaleView != null) {
            scaleView.setImageSize(width, height);
        }
    }

    public final void applyZoomScale(int zoomFactor) {
        if (scaleView != null) {
            scaleView.setZoomScale(zoomFactor);
        }
    }

    @Override
    public void showDialog(FragmentManager manager) {
        super.showDialog(manager);
    }

    /**
     * Each flip swaps and inverts the opposite edges so that left stays below right: with a
     * left-right mirror, left 0.2 and right 0.5 become left 0.5 and right 0.8. Any other mirror
     * value returns a copy with the same edges.
     */
    public final RectF mirrorRect(RectF rect) {
        float left = rect.left;
        float right = rect.right;
        float top = rect.top;
        float bottom = rect.bottom;
        final Mirror mirror = viewModel.transmissionController.getMirror();
        switch (mirror) {
            case DIRECTION_LEFT_RIGHT:
                left = invert(rect.right);
                right = invert(rect.left);
                break;
            case DIRECTION_UP_DOWN:
                top = invert(rect.bottom);
                bottom = invert(rect.top);
                break;
            case DIRECTION_UP_DOWN_LEFT_RIGHT:
                left = invert(rect.right);
                right = invert(rect.left);
                top = invert(rect.bottom);
                bottom = invert(rect.top);
                break;
            default:
        }
        return new RectF(left, top, right, bottom);
    }

    public final float invert(float value) {
        return 1.0f - value;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setFocusable(false);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getWindowY() {
        return DensityUtil.dpToPx(82.0F);
    }

    @Override
    public void onContentViewCreated(View view) {
        // scaleView is set here, and all later users apart from setupViewModel check it for null.
        DialogCamScaleBinding bind = DialogCamScaleBinding.bind(view);
        scaleView = bind.scaleView;
    }
}
