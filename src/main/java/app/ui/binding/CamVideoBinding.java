/*
 * Binds the view_cam_video layout, whose ConstraintLayout root holds twelve required child views
 * of framework, AndroidX and app-specific types, to typed fields. Most fields are the views
 * themselves, but inLoadVtType wraps an included sub-layout in its own CamLoadingDialogBinding, so
 * the views inside it are reached through that object. inflate creates the tree and hands it to
 * bind, which resolves the twelve ids in a fixed order and throws on the first absent one, naming
 * it. Callers then use these fields instead of their own findViewById calls.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.exfilter.widght.PictureAuxiliaryView;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.widget.CamDragLayout;
import com.dorratec.zyplay.app.cam.widget.LoadRoundView;
import com.dorratec.zyplay.app.cam.widget.TouchFocusView;
import com.dorratec.zyplay.app.camera.TrackView;
import com.zy.gpunodeslib.ZYDiyTextureView;

public final class CamVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CamDragLayout camDragLayout;

  @NonNull
  public final ConstraintLayout camHistogramArea;

  @NonNull
  public final ImageView camIvBg;

  @NonNull
  public final RadioGroup camRgHistogram;

  @NonNull
  public final TouchFocusView camTouchFocus;

  /**
   * Not a View: a binding for the included sub-layout found under in_load_vt_type, built by
   * CamLoadingDialogBinding.bind during this class's bind.
   */
  @NonNull
  public final CamLoadingDialogBinding inLoadVtType;

  @NonNull
  public final PictureAuxiliaryView pictureAuxiliaryView;

  @NonNull
  public final FrameLayout previewContain;

  @NonNull
  public final FrameLayout previewParent;

  @NonNull
  public final LoadRoundView rvLoadVt;

  @NonNull
  public final TrackView trackView;

  @NonNull
  public final ZYDiyTextureView waveTextureView;

  /**
   * Takes already resolved views; bind guarantees each argument was found, while calling this
   * constructor directly performs no checks.
   */
  public CamVideoBinding(@NonNull ConstraintLayout rootView, @NonNull CamDragLayout camDragLayout,
      @NonNull ConstraintLayout camHistogramArea, @NonNull ImageView camIvBg,
      @NonNull RadioGroup camRgHistogram, @NonNull TouchFocusView camTouchFocus,
      @NonNull CamLoadingDialogBinding inLoadVtType,
      @NonNull PictureAuxiliaryView pictureAuxiliaryView, @NonNull FrameLayout previewContain,
      @NonNull FrameLayout previewParent, @NonNull LoadRoundView rvLoadVt,
      @NonNull TrackView trackView, @NonNull ZYDiyTextureView waveTextureView) {
    this.rootView = rootView;
    this.camDragLayout = camDragLayout;
    this.camHistogramArea = camHistogramArea;
    this.camIvBg = camIvBg;
    this.camRgHistogram = camRgHistogram;
    this.camTouchFocus = camTouchFocus;
    this.inLoadVtType = inLoadVtType;
    this.pictureAuxiliaryView = pictureAuxiliaryView;
    this.previewContain = previewContain;
    this.previewParent = previewParent;
    this.rvLoadVt = rvLoadVt;
    this.trackView = trackView;
    this.waveTextureView = waveTextureView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout parameters; the view is added below
    // only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_cam_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamVideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    // Every failed lookup breaks out of this block to the shared throw below, with id still
    // holding the one that failed.
    missingId: {
      id = R.id.cam_drag_layout;
      CamDragLayout camDragLayout = ViewBindings.findChildViewById(rootView, id);
      if (camDragLayout == null) {
        break missingId;
      }

      id = R.id.cam_histogram_area;
      ConstraintLayout camHistogramArea = ViewBindings.findChildViewById(rootView, id);
      if (camHistogramArea == null) {
        break missingId;
      }

      id = R.id.cam_iv_bg;
      ImageView camIvBg = ViewBindings.findChildViewById(rootView, id);
      if (camIvBg == null) {
        break missingId;
      }

      id = R.id.cam_rg_histogram;
      RadioGroup camRgHistogram = ViewBindings.findChildViewById(rootView, id);
      if (camRgHistogram == null) {
        break missingId;
      }

      id = R.id.cam_touch_focus;
      TouchFocusView camTouchFocus = ViewBindings.findChildViewById(rootView, id);
      if (camTouchFocus == null) {
        break missingId;
      }

      id = R.id.in_load_vt_type;
      // Looked up as a plain View because the include's root is handed to another binding rather
      // than stored directly.
      View inLoadVtType = ViewBindings.findChildViewById(rootView, id);
      if (inLoadVtType == null) {
        break missingId;
      }
      // Runs only after the include root is found; anything CamLoadingDialogBinding.bind throws is
      // not caught here, so it leaves this method directly instead of through the named-id error
      // below.
      CamLoadingDialogBinding binding_inLoadVtType = CamLoadingDialogBinding.bind(inLoadVtType);

      id = R.id.picture_auxiliary_view;
      PictureAuxiliaryView pictureAuxiliaryView = ViewBindings.findChildViewById(rootView, id);
      if (pictureAuxiliaryView == null) {
        break missingId;
      }

      id = R.id.preview_contain;
      FrameLayout previewContain = ViewBindings.findChildViewById(rootView, id);
      if (previewContain == null) {
        break missingId;
      }

      id = R.id.preview_parent;
      FrameLayout previewParent = ViewBindings.findChildViewById(rootView, id);
      if (previewParent == null) {
        break missingId;
      }

      id = R.id.rv_load_vt;
      LoadRoundView rvLoadVt = ViewBindings.findChildViewById(rootView, id);
      if (rvLoadVt == null) {
        break missingId;
      }

      id = R.id.trackView;
      TrackView trackView = ViewBindings.findChildViewById(rootView, id);
      if (trackView == null) {
        break missingId;
      }

      id = R.id.waveTextureView;
      ZYDiyTextureView waveTextureView = ViewBindings.findChildViewById(rootView, id);
      if (waveTextureView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; it runs only after all twelve lookups succeed,
      // so a wrong root type surfaces as ClassCastException rather than as a missing view.
      return new CamVideoBinding((ConstraintLayout) rootView, camDragLayout, camHistogramArea,
          camIvBg, camRgHistogram, camTouchFocus, binding_inLoadVtType, pictureAuxiliaryView,
          previewContain, previewParent, rvLoadVt, trackView, waveTextureView);
    }
    // For example, if preview_parent is absent, the eight earlier lookups (including the nested
    // bind) succeed, id holds preview_parent, and rv_load_vt, trackView and waveTextureView are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
