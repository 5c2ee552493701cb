/*
 * Binds a small view with a ProgressSeekBar and a TextView under a ConstraintLayout root. inflate
 * builds view_cam_light_ctt unattached, and bind resolves both children by ID.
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
import com.dorratec.zyplay.app.cam.widget.ProgressSeekBar;

public final class ViewCamLightCttBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ProgressSeekBar cttSeekBar;

  @NonNull
  public final TextView cttValueLabel;

  /**
   * The label arrives as imageView, the name of its layout ID, and is stored as cttValueLabel.
   * bind must pass the seek bar first.
   */
  public ViewCamLightCttBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressSeekBar camLightCttSb, @NonNull TextView imageView) {
    this.rootLayout = rootView;
    this.cttSeekBar = camLightCttSb;
    this.cttValueLabel = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewCamLightCttBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // The seek bar is looked up before the label, so if both are missing the exception names
    // cam_light_ctt_sb.
    missingId: {
      id = R.id.cam_light_ctt_sb;
      ProgressSeekBar camLightCttSb = ViewBindings.findChildViewById(rootView, id);
      if (camLightCttSb == null) {
        break missingId;
      }

      id = R.id.imageView;
      TextView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast even when both children exist.
      return new ViewCamLightCttBinding((ConstraintLayout) rootView, camLightCttSb, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewCamLightCttBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCamLightCttBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.view_cam_light_ctt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
