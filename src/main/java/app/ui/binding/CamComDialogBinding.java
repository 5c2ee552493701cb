/*
 * Binds the camera dialog layout: close and OK buttons, a FrameLayout container, the root as a
 * content layout, and a nested binding over the included title bar. bind finds each child in
 * order. The title-bar view is wrapped by WidgetDialogCamTitleBarBinding.bind only after it has
 * been located. contentLayout and rootView end up as the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class CamComDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button camClose;

  @NonNull
  public final FrameLayout camContainer;

  @NonNull
  public final Button camOk;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A nested binding, not a raw view, so the title bar's own children are reached through it.
   */
  @NonNull
  public final WidgetDialogCamTitleBarBinding titleBar;

  public CamComDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button camClose,
      @NonNull FrameLayout camContainer, @NonNull Button camOk,
      @NonNull ConstraintLayout contentLayout,
      @NonNull WidgetDialogCamTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.camClose = camClose;
    this.camContainer = camContainer;
    this.camOk = camOk;
    this.contentLayout = contentLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CamComDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the binding detached; the root has no container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamComDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only gives layout params. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_cam_com, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamComDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // The fully qualified R here is the same class as the imported R.
      id = com.dorratec.zyplay.R.id.cam_close;
      Button camClose = ViewBindings.findChildViewById(rootView, id);
      if (camClose == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.id.cam_container;
      FrameLayout camContainer = ViewBindings.findChildViewById(rootView, id);
      if (camContainer == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.id.cam_ok;
      Button camOk = ViewBindings.findChildViewById(rootView, id);
      if (camOk == null) {
        break missingId;
      }

      // The root itself serves as the content layout, so both fields alias one view. This cast
      // runs before the title bar lookup, so a non-ConstraintLayout root throws ClassCastException
      // even if every child exists.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // This id is resolved from another package's R class.
      id = com.dorratec.editor.R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only once the title-bar view exists. Anything this nested bind throws propagates out
      // of this method unchanged.
      WidgetDialogCamTitleBarBinding binding_titleBar = WidgetDialogCamTitleBarBinding.bind(titleBar);

      return new CamComDialogBinding((ConstraintLayout) rootView, camClose, camContainer, camOk,
          contentLayout, binding_titleBar);
    }
    // id holds whichever lookup failed last, giving its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
