/*
 * Gives typed access to a dialog layout with a ConstraintLayout root, two images and a loading
 * text. inflate builds the tree and hands it to bind, which looks up the three children in a fixed
 * order and builds the holder only when all are found. The first absent child ends the lookup and
 * is reported by resource name.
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

public final class CamSynParamDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView camImgCloud;

  @NonNull
  public final ImageView camImgSyn;

  @NonNull
  public final TextView camTextLoading;

  /**
   * Holds the same object as rootView, because bind casts the root instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout layout;

  public CamSynParamDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView camImgCloud, @NonNull ImageView camImgSyn, @NonNull TextView camTextLoading,
      @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.camImgCloud = camImgCloud;
    this.camImgSyn = camImgSyn;
    this.camTextLoading = camTextLoading;
    this.layout = layout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static CamSynParamDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamSynParamDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cam_syn_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamSynParamDialogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // A break out of this block skips the constructor and lands on the throw, with id still naming
    // the view that was not found. For example, if cam_img_cloud is present but cam_img_syn is
    // not, the message carries cam_img_syn's name.
    missingId: {
      id = R.id.cam_img_cloud;
      ImageView camImgCloud = ViewBindings.findChildViewById(rootView, id);
      if (camImgCloud == null) {
        break missingId;
      }

      id = R.id.cam_img_syn;
      ImageView camImgSyn = ViewBindings.findChildViewById(rootView, id);
      if (camImgSyn == null) {
        break missingId;
      }

      id = R.id.cam_text_loading;
      TextView camTextLoading = ViewBindings.findChildViewById(rootView, id);
      if (camTextLoading == null) {
        break missingId;
      }

      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new CamSynParamDialogBinding((ConstraintLayout) rootView, camImgCloud, camImgSyn,
          camTextLoading, layout);
    }
    // getResourceName gives the id in its full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
