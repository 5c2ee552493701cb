/*
 * Binds a dialog layout with two buttons and two text views under a FrameLayout root. bind looks
 * up the four child ids in a fixed order and, at the first one missing, throws a
 * NullPointerException carrying that view's resource name; otherwise every field is set. inflate
 * creates the layout detached, optionally adds it to a parent, and then binds it. The layout field
 * holds the root itself rather than a separately found child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class CamViewerRequestDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final Button camClose;

  @NonNull
  public final Button camOk;

  @NonNull
  public final TextView camTip;

  @NonNull
  public final TextView camTipSecond;

  /**
   * The same object as rootLayout, because bind assigns the root to both.
   */
  @NonNull
  public final FrameLayout layout;

  public CamViewerRequestDialogBinding(@NonNull FrameLayout rootView, @NonNull Button camClose,
      @NonNull Button camOk, @NonNull TextView camTip, @NonNull TextView camTipSecond,
      @NonNull FrameLayout layout) {
    this.rootLayout = rootView;
    this.camClose = camClose;
    this.camOk = camOk;
    this.camTip = camTip;
    this.camTipSecond = camTipSecond;
    this.layout = layout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CamViewerRequestDialogBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the missing view in id.
    int id;
    missingId: {
      id = R.id.cam_close;
      Button camClose = ViewBindings.findChildViewById(rootView, id);
      if (camClose == null) {
        break missingId;
      }

      id = R.id.cam_ok;
      Button camOk = ViewBindings.findChildViewById(rootView, id);
      if (camOk == null) {
        break missingId;
      }

      id = R.id.cam_tip;
      TextView camTip = ViewBindings.findChildViewById(rootView, id);
      if (camTip == null) {
        break missingId;
      }

      id = R.id.cam_tip_second;
      TextView camTipSecond = ViewBindings.findChildViewById(rootView, id);
      if (camTipSecond == null) {
        break missingId;
      }

      // The root is cast only after all four lookups, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      FrameLayout layout = (FrameLayout) rootView;

      return new CamViewerRequestDialogBinding((FrameLayout) rootView, camClose, camOk, camTip,
          camTipSecond, layout);
    }
    // Reached only through a break; id then holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CamViewerRequestDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamViewerRequestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root even when parent is given;
    // parent then only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_cam_viewer_request_ctrl, parent, false);
    // parent must be non-null here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootLayout;
  }
}
