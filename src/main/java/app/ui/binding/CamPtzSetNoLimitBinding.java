/*
 * Binds the dialog layout that holds an endless rule view, two text views and an image under a
 * ConstraintLayout root. inflate builds the view tree and bind finds the four children by id. bind
 * throws a NullPointerException naming the first missing id, so a returned binding has every field
 * non-null. The layout field is the root itself, shared with rootView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.widget.EndlessRuleView;

public final class CamPtzSetNoLimitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as the custom rule view, so its own API is reachable without casting.
   */
  @NonNull
  public final EndlessRuleView camEndless;

  @NonNull
  public final TextView camParamValue;

  @NonNull
  public final TextView camTitle;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ConstraintLayout layout;

  public CamPtzSetNoLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull EndlessRuleView camEndless, @NonNull TextView camParamValue,
      @NonNull TextView camTitle, @NonNull ImageView imageView2, @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.camEndless = camEndless;
    this.camParamValue = camParamValue;
    this.camTitle = camTitle;
    this.imageView2 = imageView2;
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
  public static CamPtzSetNoLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamPtzSetNoLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout's root rather than the parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_cam_com_ptz_set_no_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamPtzSetNoLimitBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Order of lookups decides the error: with cam_title and imageView2 both absent, the first two
    // lookups succeed, the block breaks at cam_title, and the message names it.
    missingId: {
      id = R.id.cam_endless;
      // Returns null only when no view below the root has this id; a match of another class throws
      // ClassCastException instead.
      EndlessRuleView camEndless = ViewBindings.findChildViewById(rootView, id);
      if (camEndless == null) {
        break missingId;
      }

      id = R.id.cam_param_value;
      TextView camParamValue = ViewBindings.findChildViewById(rootView, id);
      if (camParamValue == null) {
        break missingId;
      }

      id = R.id.cam_title;
      TextView camTitle = ViewBindings.findChildViewById(rootView, id);
      if (camTitle == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // The root doubles as this field, so no lookup is done; a root of another type throws
      // ClassCastException before the constructor runs.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new CamPtzSetNoLimitBinding((ConstraintLayout) rootView, camEndless, camParamValue,
          camTitle, imageView2, layout);
    }
    // Every break follows an id assignment, so getResourceName receives the id that failed and
    // yields its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
