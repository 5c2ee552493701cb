/*
 * Wraps the dialog_cam_alternate_channel layout, whose root is a FrameLayout holding two buttons
 * and a text view, in a binding that exposes them as typed fields. Callers inflate it, optionally
 * attaching it to a parent, and bind resolves the three child ids in order, throwing with the
 * resource name of the first one missing.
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

public final class AlternateChannelDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button camClose;

  @NonNull
  public final Button camOk;

  @NonNull
  public final TextView camTip;

  /**
   * Same object as rootView: bind fills it with the root cast to FrameLayout, not with a child
   * lookup.
   */
  @NonNull
  public final FrameLayout layout;

  public AlternateChannelDialogBinding(@NonNull FrameLayout rootView, @NonNull Button camClose,
      @NonNull Button camOk, @NonNull TextView camTip, @NonNull FrameLayout layout) {
    this.rootView = rootView;
    this.camClose = camClose;
    this.camOk = camOk;
    this.camTip = camTip;
    this.layout = layout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlternateChannelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlternateChannelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters suited to
    // parent without adding the view; the addView below attaches it only when asked, and with
    // attachToParent true parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_cam_alternate_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlternateChannelDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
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

      // The root is cast rather than looked up, so a root that is not a FrameLayout fails with
      // ClassCastException here instead of the missing-view error.
      FrameLayout layout = (FrameLayout) rootView;

      return new AlternateChannelDialogBinding((FrameLayout) rootView, camClose, camOk, camTip,
          layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
