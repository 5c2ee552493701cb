/*
 * Wraps the pop_cam_tip_touch_focus layout: a ConstraintLayout root with one TextView. bind finds
 * that text by id and returns a binding holding it and the root, or throws a NullPointerException
 * naming the id when it is absent. The inflate overloads inflate the layout and pass its root to
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

// CHECKSTYLE.OFF: .*
public final class CamTipTouchFocusPopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView camTipTouchFocus;

  public CamTipTouchFocusPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView camTipTouchFocus) {
    this.rootView = rootView;
    this.camTipTouchFocus = camTipTouchFocus;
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
  public static CamTipTouchFocusPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one lookup, so a failure here is the only way to reach the throw below.
      id = R.id.cam_tip_touch_focus;
      TextView camTipTouchFocus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (camTipTouchFocus == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new CamTipTouchFocusPopBinding((ConstraintLayout) rootView, camTipTouchFocus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CamTipTouchFocusPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamTipTouchFocusPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it below.
    View root = inflater.inflate(R.layout.pop_cam_tip_touch_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
// CHECKSTYLE.ON: .*
