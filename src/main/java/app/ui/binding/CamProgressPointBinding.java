/*
 * Binds the progress-point dialog layout: inflate builds the view tree and bind finds a point
 * progress bar and two text views by id under a ConstraintLayout root. bind throws a
 * NullPointerException naming the first absent id. The layout field is the root itself, not a
 * child, so layout and rootView refer to one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.common.widget.PointProgressBar;

public final class CamProgressPointBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PointProgressBar camPointProgressBar;

  @NonNull
  public final TextView camPpbTip;

  @NonNull
  public final TextView camPpbTitle;

  @NonNull
  public final ConstraintLayout layout;

  public CamProgressPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull PointProgressBar camPointProgressBar, @NonNull TextView camPpbTip,
      @NonNull TextView camPpbTitle, @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.camPointProgressBar = camPointProgressBar;
    this.camPpbTip = camPpbTip;
    this.camPpbTitle = camPpbTitle;
    this.layout = layout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static CamProgressPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamProgressPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout's own root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_cam_progress_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamProgressPointBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookups run progress bar, tip, then title. If both text views are missing, the message names
    // cam_ppb_tip, because the block breaks at the first failure.
    missingId: {
      id = R.id.cam_point_ProgressBar;
      // findChildViewById searches below the root only, and a view of another class under this id
      // throws ClassCastException instead of the missing-view error.
      PointProgressBar camPointProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (camPointProgressBar == null) {
        break missingId;
      }

      id = R.id.cam_ppb_tip;
      TextView camPpbTip = ViewBindings.findChildViewById(rootView, id);
      if (camPpbTip == null) {
        break missingId;
      }

      id = R.id.cam_ppb_title;
      TextView camPpbTitle = ViewBindings.findChildViewById(rootView, id);
      if (camPpbTitle == null) {
        break missingId;
      }

      // Needs no lookup, since the root serves as this field; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new CamProgressPointBinding((ConstraintLayout) rootView, camPointProgressBar,
          camPpbTip, camPpbTitle, layout);
    }
    // id always holds the failed lookup's id here, because every break follows its assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
