/*
 * Wraps the inflated layout R.layout.layout. Its LinearLayout root holds a nested loading binding,
 * a progress bar, a drag layout, an auxiliary view, a touch focus view, a track view, a surface
 * container, a texture view, a histogram image, a tab group and a switch button. inflate builds
 * the tree and calls bind, which resolves the eleven IDs in a fixed order and wraps repull_loading
 * in its own LoadingCommunityBinding. It returns a holder whose fields are all non-null, or stops
 * at the first ID not found and names it in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding2.LoadingCommunityBinding;
import com.dorratec.exfilter.widght.PictureAuxiliaryView;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.widget.CamDragLayout;
import com.dorratec.zyplay.app.cam.widget.TouchFocusView;
import com.dorratec.zyplay.app.camera.TrackView;
import com.zy.gpunodeslib.ZYDiyTextureView;

/**
 * Binds the views of R.layout.layout that VideoTransmissionLayout uses.
 */
public final class LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built from the view with ID repull_loading; its own children are resolved by
   * LoadingCommunityBinding.bind, not here.
   */
  @NonNull
  public final LoadingCommunityBinding repullLoading;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final CamDragLayout dragLayout;

  @NonNull
  public final PictureAuxiliaryView auxiliaryView;

  @NonNull
  public final TouchFocusView touchFocusView;

  @NonNull
  public final TrackView trackView;

  @NonNull
  public final FrameLayout surfaceContainer;

  /**
   * Typed as ZYDiyTextureView, so the layout must declare that class or a subclass for
   * texture_view, or bind fails with ClassCastException.
   */
  @NonNull
  public final ZYDiyTextureView textureView;

  @NonNull
  public final ImageView histogramView;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final Button switchButton;

  /**
   * Private, and takes every view already resolved; only bind calls it, after all eleven lookups
   * succeed.
   */
  private LayoutBinding(@NonNull LinearLayout rootView, @NonNull LoadingCommunityBinding repullLoading, @NonNull ProgressBar loadingView, @NonNull CamDragLayout dragLayout, @NonNull PictureAuxiliaryView auxiliaryView, @NonNull TouchFocusView touchFocusView, @NonNull TrackView trackView, @NonNull FrameLayout surfaceContainer, @NonNull ZYDiyTextureView textureView, @NonNull ImageView histogramView, @NonNull RadioGroup tabGroup, @NonNull Button switchButton) {
    this.rootView = rootView;
    this.repullLoading = repullLoading;
    this.loadingView = loadingView;
    this.dragLayout = dragLayout;
    this.auxiliaryView = auxiliaryView;
    this.touchFocusView = touchFocusView;
    this.trackView = trackView;
    this.surfaceContainer = surfaceContainer;
    this.textureView = textureView;
    this.histogramView = histogramView;
    this.tabGroup = tabGroup;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false always returns the layout's own root, which bind needs, whereas
    // attaching during inflate would return parent instead; the addView below gives the same
    // attached result.
    View root = inflater.inflate(R.layout.layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Lookups run in field order. If a layout lacks both track_view and histogram_view, the
    // exception names track_view because it is checked earlier.
    missingId: {
      id = R.id.repull_loading;
      View repullLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (repullLoadingView == null) {
        break missingId;
      }
      // The nested bind runs before loading_view is checked, so a failure inside it surfaces
      // before the remaining IDs here are examined.
      LoadingCommunityBinding repullLoading = LoadingCommunityBinding.bind(repullLoadingView);

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.drag_layout;
      CamDragLayout dragLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragLayout == null) {
        break missingId;
      }

      id = R.id.auxiliary_view;
      PictureAuxiliaryView auxiliaryView = ViewBindings.findChildViewById(rootView, id);
      if (auxiliaryView == null) {
        break missingId;
      }

      id = R.id.touch_focus_view;
      TouchFocusView touchFocusView = ViewBindings.findChildViewById(rootView, id);
      if (touchFocusView == null) {
        break missingId;
      }

      id = R.id.track_view;
      TrackView trackView = ViewBindings.findChildViewById(rootView, id);
      if (trackView == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.texture_view;
      ZYDiyTextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.histogram_view;
      ImageView histogramView = ViewBindings.findChildViewById(rootView, id);
      if (histogramView == null) {
        break missingId;
      }

      id = R.id.tab_group;
      RadioGroup tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.switch_button;
      Button switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout, matching the type of the
      // rootView field.
      return new LayoutBinding((LinearLayout) rootView, repullLoading, loadingView, dragLayout, auxiliaryView, touchFocusView, trackView, surfaceContainer, textureView, histogramView, tabGroup, switchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
