/*
 * Binds the dialog_cam_com_button layout: a ConstraintLayout root holding close and OK buttons, a
 * FrameLayout container and a title bar whose own binding is built by a nested bind call. The root
 * is stored both as rootView and as contentLayout. inflate always ends in bind, which either finds
 * every required view or throws NullPointerException naming the first one missing.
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

public final class CamComButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final Button okButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Holds a nested binding for the title_bar view rather than the raw view.
   */
  @NonNull
  public final WidgetDialogCamTitleBarBinding titleBar;

  public CamComButtonBinding(@NonNull ConstraintLayout rootView, @NonNull Button camClose,
      @NonNull FrameLayout camContainer, @NonNull Button camOk,
      @NonNull ConstraintLayout cl, @NonNull WidgetDialogCamTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.closeButton = camClose;
    this.containerLayout = camContainer;
    this.okButton = camOk;
    this.contentLayout = cl;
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
  public static CamComButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamComButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cam_com_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamComButtonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: cam_close, cam_container, cam_ok, title_bar. id is reassigned
    // before each one, so if cam_ok is absent the error reports cam_ok even when title_bar is also
    // missing.
    missingId: {
      id = R.id.cam_close;
      Button camClose = ViewBindings.findChildViewById(rootView, id);
      if (camClose == null) {
        break missingId;
      }

      id = R.id.cam_container;
      FrameLayout camContainer = ViewBindings.findChildViewById(rootView, id);
      if (camContainer == null) {
        break missingId;
      }

      id = R.id.cam_ok;
      Button camOk = ViewBindings.findChildViewById(rootView, id);
      if (camOk == null) {
        break missingId;
      }

      // The root cast comes after three lookups, so a root of another type that lacks cam_close
      // still reports the missing id, not a ClassCastException.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = com.dorratec.editor.R.id.title_bar;
      // This view is found as a plain View because its fields come from the nested binding built
      // below.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      WidgetDialogCamTitleBarBinding binding_titleBar = WidgetDialogCamTitleBarBinding.bind(titleBar);

      return new CamComButtonBinding((ConstraintLayout) rootView, camClose, camContainer, camOk, cl,
          binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
