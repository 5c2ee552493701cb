/*
 * Binds the camera message dialog: a ConstraintLayout root with close and OK buttons, a tip text
 * and an included title bar. bind finds the three direct views by id, then finds the title bar's
 * root and passes it to the title bar's own binding. inflate creates the tree and runs bind on it,
 * so every reference in a returned instance is set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class DialogCamMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button camClose;

  @NonNull
  public final Button camOk;

  @NonNull
  public final TextView camTip;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final WidgetDialogCamTitleBarBinding titleBar;

  public DialogCamMessageBinding(@NonNull ConstraintLayout rootView, @NonNull Button camClose,
      @NonNull Button camOk, @NonNull TextView camTip, @NonNull ConstraintLayout layout,
      @NonNull WidgetDialogCamTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.camClose = camClose;
    this.camOk = camOk;
    this.camTip = camTip;
    this.layout = layout;
    this.titleBar = titleBar;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCamMessageBinding bind(@NonNull View rootView) {
    View view;
    int id;
    // Lookups stop at the first null; id then still holds that view's id, which the exception
    // after the block reports.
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

      // layout is rootView itself cast to ConstraintLayout; the cast throws if the root has
      // another type.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = com.dorratec.editor.R.id.title_bar;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      // Any child missing from the title bar makes this nested bind throw, and that exception
      // leaves this method unchanged.
      WidgetDialogCamTitleBarBinding titleBar = WidgetDialogCamTitleBarBinding.bind(view);

      return new DialogCamMessageBinding((ConstraintLayout) rootView, camClose, camOk, camTip,
          layout, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogCamMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCamMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView; with false, parent only
    // supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_cam_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
