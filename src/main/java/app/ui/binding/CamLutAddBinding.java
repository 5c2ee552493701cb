/*
 * Binds the views of the add dialog layout: two FrameLayout buttons, a LinearLayout container and
 * an included title bar, which gets its own nested binding. bind looks up each child in a fixed
 * order and throws an exception naming the first id it cannot find. The root ConstraintLayout also
 * serves as the layout field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class CamLutAddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnFromAddress;

  @NonNull
  public final FrameLayout btnFromSdcard;

  @NonNull
  public final LinearLayout containerAdd;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * Holds a binding object rather than a view; it is built from the included title bar view, and
   * that view's own children are reached through it.
   */
  @NonNull
  public final WidgetDialogCamTitleBarBinding titleBar;

  public CamLutAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnFromAddress, @NonNull FrameLayout btnFromSdcard,
      @NonNull LinearLayout containerAdd, @NonNull ConstraintLayout layout,
      @NonNull WidgetDialogCamTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.btnFromAddress = btnFromAddress;
    this.btnFromSdcard = btnFromSdcard;
    this.containerAdd = containerAdd;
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
  public static CamLutAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamLutAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; the root is added to parent only when attachToParent is true, and that
    // case requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cam_lut_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamLutAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_from_address;
      FrameLayout btnFromAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnFromAddress == null) {
        break missingId;
      }
      id = R.id.btn_from_sdcard;
      FrameLayout btnFromSdcard = ViewBindings.findChildViewById(rootView, id);
      if (btnFromSdcard == null) {
        break missingId;
      }
      id = R.id.container_add;
      LinearLayout containerAdd = ViewBindings.findChildViewById(rootView, id);
      if (containerAdd == null) {
        break missingId;
      }
      // Casting the root means a root of another type throws ClassCastException rather than the
      // missing-id exception.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      // This id comes from a different R class than the other lookups, so the title bar id is
      // resolved against that resource set.
      id = com.dorratec.editor.R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Wraps the found title bar view in its own binding type; the lookup above only confirms
      // that the view exists.
      WidgetDialogCamTitleBarBinding titleBarBinding = WidgetDialogCamTitleBarBinding.bind(titleBar);

      return new CamLutAddBinding((ConstraintLayout) rootView, btnFromAddress, btnFromSdcard,
          containerAdd, layout, titleBarBinding);
    }
    // id holds the id of whichever lookup failed. For example, it is R.id.container_add if both
    // buttons were found but the container was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
