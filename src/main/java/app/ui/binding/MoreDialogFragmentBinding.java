/*
 * Wraps the fragment_more_dialog layout: a LinearLayout root with three TextViews for camera
 * support, course and instructions. bind looks them up in that order and returns a binding with
 * all three, or throws a NullPointerException carrying the resource name of the first missing id.
 * The inflate overloads inflate the layout and pass its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

// CHECKSTYLE.OFF: .*
public final class MoreDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCameraSupport;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvInstructions;

  public MoreDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCameraSupport, @NonNull TextView tvCourse,
      @NonNull TextView tvInstructions) {
    this.rootView = rootView;
    this.tvCameraSupport = tvCameraSupport;
    this.tvCourse = tvCourse;
    this.tvInstructions = tvInstructions;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreDialogFragmentBinding bind(@NonNull View rootView) {
    // Assigned before each search, so the failing id is still known once the block is left early.
    int id;
    missingId: {
      id = R.id.tv_camera_support;
      TextView tvCameraSupport = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCameraSupport == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView tvCourse = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tv_instructions;
      // Example: a layout with tv_camera_support and tv_course but no tv_instructions reaches this
      // lookup, gets null and reports the resource name of tv_instructions.
      TextView tvInstructions = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root that is not a LinearLayout throws ClassCastException
      // here instead of the missing-view error.
      return new MoreDialogFragmentBinding((LinearLayout) rootView, tvCameraSupport, tvCourse,
          tvInstructions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MoreDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without a parent, as in the single-argument overload, the root gets no parent layout params.
    View root = inflater.inflate(R.layout.fragment_more_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
// CHECKSTYLE.ON: .*
