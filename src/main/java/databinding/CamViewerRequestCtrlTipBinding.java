/*
 * Gives a caller typed references to a dialog's request text, auto-refuse text, close button and
 * confirm button. Either inflate builds the view tree from the layout resource and passes its root
 * to bind, or the caller hands an existing tree to bind directly. bind looks each child up by ID
 * in a fixed order and throws on the first one absent, so a returned binding never holds a null
 * view.
 */
package databinding;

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

/**
 * Binds the views of R.layout.dialog_cam_viewer_request_ctrl that CamViewerRequestCtrlTipDialog uses.
 */
public final class CamViewerRequestCtrlTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView requestText;

  @NonNull
  public final TextView autoRefuseText;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button confirmButton;

  private CamViewerRequestCtrlTipBinding(@NonNull FrameLayout rootView, @NonNull TextView requestText, @NonNull TextView autoRefuseText, @NonNull Button closeButton, @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.requestText = requestText;
    this.autoRefuseText = autoRefuseText;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamViewerRequestCtrlTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamViewerRequestCtrlTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; with
    // attachToRoot true the inflater would return the parent instead, and bind would search the
    // wrong view. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_cam_viewer_request_ctrl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamViewerRequestCtrlTipBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.request_text;
      TextView requestText = ViewBindings.findChildViewById(rootView, id);
      if (requestText == null) {
        break missingId;
      }

      id = R.id.auto_refuse_text;
      TextView autoRefuseText = ViewBindings.findChildViewById(rootView, id);
      if (autoRefuseText == null) {
        break missingId;
      }

      id = R.id.cam_close;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The confirm button is the view with ID cam_ok, and the close button above is cam_close, so
      // field names and IDs differ here.
      id = R.id.cam_ok;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      return new CamViewerRequestCtrlTipBinding((FrameLayout) rootView, requestText, autoRefuseText, closeButton, confirmButton);
    }
    // Reached only through a break; for example, a tree lacking auto_refuse_text exits after the
    // second lookup, and the message ends in that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
