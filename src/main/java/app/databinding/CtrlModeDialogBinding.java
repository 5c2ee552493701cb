/*
 * Binds the dialog_cam_ctrl_mode layout: a frame, four CheckSelectLayout items (rocker, sensor,
 * posture, close), and an included title section bound as its own MusicItemTitleBinding. bind
 * resolves the five views by ID. It then finds the title section's root view and passes it to
 * MusicItemTitleBinding.bind, so the nested binding is built from the same inflated tree rather
 * than from a second inflation.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.widget.CheckSelectLayout;
import editor.binding.MusicItemTitleBinding;

/**
 * Binds the views of R.layout.dialog_cam_ctrl_mode that CamCtrlModeDialog uses.
 */
public final class CtrlModeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout modeGroup;

  @NonNull
  public final CheckSelectLayout rockerItem;

  @NonNull
  public final CheckSelectLayout sensorItem;

  @NonNull
  public final CheckSelectLayout postureItem;

  @NonNull
  public final CheckSelectLayout closeItem;

  /**
   * Nested binding for the included title section. Its views are reached through this field, not
   * as fields of this class.
   */
  @NonNull
  public final MusicItemTitleBinding titleBinding;

  /**
   * Private, and reached only through bind once all six lookups succeed.
   */
  private CtrlModeDialogBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout modeGroup, @NonNull CheckSelectLayout rockerItem, @NonNull CheckSelectLayout sensorItem, @NonNull CheckSelectLayout postureItem, @NonNull CheckSelectLayout closeItem, @NonNull MusicItemTitleBinding titleBinding) {
    this.rootView = rootView;
    this.modeGroup = modeGroup;
    this.rockerItem = rockerItem;
    this.sensorItem = sensorItem;
    this.postureItem = postureItem;
    this.closeItem = closeItem;
    this.titleBinding = titleBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CtrlModeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CtrlModeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent supplying layout params. The addView below needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_cam_ctrl_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CtrlModeDialogBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Stops at the first missing ID and leaves id set to it for the message. For example, a
    // missing sensor_item reports R.id.sensor_item after mode_group and rocker_item were found.
    missingId: {
      id = R.id.mode_group;
      FrameLayout modeGroup = ViewBindings.findChildViewById(rootView, id);
      if (modeGroup == null) {
        break missingId;
      }

      id = R.id.rocker_item;
      CheckSelectLayout rockerItem = ViewBindings.findChildViewById(rootView, id);
      if (rockerItem == null) {
        break missingId;
      }

      id = R.id.sensor_item;
      CheckSelectLayout sensorItem = ViewBindings.findChildViewById(rootView, id);
      if (sensorItem == null) {
        break missingId;
      }

      id = R.id.posture_item;
      CheckSelectLayout postureItem = ViewBindings.findChildViewById(rootView, id);
      if (postureItem == null) {
        break missingId;
      }

      id = R.id.close_item;
      CheckSelectLayout closeItem = ViewBindings.findChildViewById(rootView, id);
      if (closeItem == null) {
        break missingId;
      }

      id = R.id.title_binding;
      // Fetched as a plain View and null-checked here, so MusicItemTitleBinding.bind is never
      // called with null. A missing title section reports R.id.title_binding like the other views.
      View titleBindingView = ViewBindings.findChildViewById(rootView, id);
      if (titleBindingView == null) {
        break missingId;
      }
      MusicItemTitleBinding titleBinding = MusicItemTitleBinding.bind(titleBindingView);

      return new CtrlModeDialogBinding((LinearLayout) rootView, modeGroup, rockerItem, sensorItem, postureItem, closeItem, titleBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
