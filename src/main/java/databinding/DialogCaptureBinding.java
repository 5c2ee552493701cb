/*
 * Binds the capture dialog layout: a nested title binding, a RecyclerView, a RadioGroup and a
 * plain View with ID capability_item. bind finds the view with ID title and hands it to
 * DialogCaptureTitleBinding.bind before looking up the rest. A title missing its close button or
 * text therefore fails there first, even if later IDs here are also absent. Any absent ID ends in
 * a NullPointerException that names it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_camera_capture that CaptureDialogFragment uses.
 */
public final class DialogCaptureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding whose close button and title text are reached through it; built in bind from
   * the view with ID title.
   */
  @NonNull
  public final DialogCaptureTitleBinding title;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup modeGroup;

  /**
   * Typed as plain View; callers need a cast for anything beyond View methods.
   */
  @NonNull
  public final View capabilityItem;

  private DialogCaptureBinding(@NonNull LinearLayout rootView, @NonNull DialogCaptureTitleBinding title, @NonNull RecyclerView recyclerView, @NonNull RadioGroup modeGroup, @NonNull View capabilityItem) {
    this.rootView = rootView;
    this.title = title;
    this.recyclerView = recyclerView;
    this.modeGroup = modeGroup;
    this.capabilityItem = capabilityItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the parent only supplies layout parameters; attaching with a null parent
   * throws NullPointerException at addView.
   */
  @NonNull
  public static DialogCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_camera_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaptureBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.title;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets a non-null view and may
      // throw its own missing-view error.
      DialogCaptureTitleBinding title = DialogCaptureTitleBinding.bind(titleView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Looked up after the list and before capability_item, which sets which of them is reported
      // when several are missing.
      id = R.id.mode_group;
      RadioGroup modeGroup = ViewBindings.findChildViewById(rootView, id);
      if (modeGroup == null) {
        break missingId;
      }

      id = R.id.capability_item;
      View capabilityItem = ViewBindings.findChildViewById(rootView, id);
      if (capabilityItem == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException even though every
      // child was found.
      return new DialogCaptureBinding((LinearLayout) rootView, title, recyclerView, modeGroup, capabilityItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
