/*
 * Holds direct references to the tip text and the close and confirm views of the alternate-channel
 * tip layout, so callers need no repeated view lookups. Instances come from inflate, which builds
 * the view tree and hands its root to bind, or from bind on a root inflated elsewhere. bind is the
 * only place that checks that every required view exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_cam_alternate_channel that CamAlternateChannelTipDialog uses.
 */
public final class DialogCamAlternateChannelBinding implements ViewBinding {
  /**
   * The root that was passed to bind, cast to FrameLayout. If the layout's root is of another
   * type, that cast throws ClassCastException before any binding exists.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final View camClose;

  @NonNull
  public final View camOk;

  private DialogCamAlternateChannelBinding(@NonNull FrameLayout rootView, @NonNull TextView tipText, @NonNull View camClose, @NonNull View camOk) {
    this.rootView = rootView;
    this.tipText = tipText;
    this.camClose = camClose;
    this.camOk = camOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCamAlternateChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root receives no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCamAlternateChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens separately below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_cam_alternate_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCamAlternateChannelBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first absent view. For example, if tip_text
      // exists but cam_close does not, id stays at cam_close and the message names
      // "<package>:id/cam_close".
      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.cam_close;
      View camClose = ViewBindings.findChildViewById(rootView, id);
      if (camClose == null) {
        break missingId;
      }

      id = R.id.cam_ok;
      View camOk = ViewBindings.findChildViewById(rootView, id);
      if (camOk == null) {
        break missingId;
      }

      return new DialogCamAlternateChannelBinding((FrameLayout) rootView, tipText, camClose, camOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
