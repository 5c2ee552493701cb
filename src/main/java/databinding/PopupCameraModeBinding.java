/*
 * Binds the camera-mode popup: a LinearLayout root containing a top view, a ConstraintLayout
 * content area and three mode items typed as plain View. bind resolves the five children in field
 * order and constructs the binding only if all are present; the first absent ID ends the search
 * and is named in a NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.popup_camera_mode that CameraModeDialog uses.
 */
public final class PopupCameraModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * viewTop and the three mode items are plain View, so their lookups accept any view type under
   * those IDs; layoutContent alone must be a ConstraintLayout.
   */
  @NonNull
  public final View viewTop;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final View modeItem1;

  @NonNull
  public final View modeItem2;

  @NonNull
  public final View modeItem3;

  private PopupCameraModeBinding(@NonNull LinearLayout rootView, @NonNull View viewTop, @NonNull ConstraintLayout layoutContent, @NonNull View modeItem1, @NonNull View modeItem2, @NonNull View modeItem3) {
    this.rootView = rootView;
    this.viewTop = viewTop;
    this.layoutContent = layoutContent;
    this.modeItem1 = modeItem1;
    this.modeItem2 = modeItem2;
    this.modeItem3 = modeItem3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCameraModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCameraModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; attaching to parent, when asked, happens in the next
    // step.
    View root = inflater.inflate(R.layout.popup_camera_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCameraModeBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // Mode items are checked in order 1, 2, 3; if mode_item2 is missing, mode_item3 is never
      // looked up and the message names mode_item2.
      id = R.id.mode_item1;
      View modeItem1 = ViewBindings.findChildViewById(rootView, id);
      if (modeItem1 == null) {
        break missingId;
      }

      id = R.id.mode_item2;
      View modeItem2 = ViewBindings.findChildViewById(rootView, id);
      if (modeItem2 == null) {
        break missingId;
      }

      id = R.id.mode_item3;
      View modeItem3 = ViewBindings.findChildViewById(rootView, id);
      if (modeItem3 == null) {
        break missingId;
      }

      // Fields follow the lookup order; the root is cast to LinearLayout last.
      return new PopupCameraModeBinding((LinearLayout) rootView, viewTop, layoutContent, modeItem1, modeItem2, modeItem3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
