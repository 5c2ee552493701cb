/*
 * Wraps the PTZ rocker screen: four text buttons, three mode image buttons, a RockerView, a bottom
 * panel and a back image. The inflate overloads inflate the layout and call bind. bind looks up
 * the ten children by ID in a fixed order and returns the binding only if all exist. Otherwise it
 * throws, naming the first ID that was not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.widget.view.RockerView;
import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.activity_ptz_rocker that PtzRockerActivity uses.
 */
public final class PtzRockerBinding implements ViewBinding {
  /**
   * Public, and the same view that getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * The four Button fields are bound to IDs whose names differ from the field names:
   * connectionButton is rocker_bt_button, followButton is rocker_restore_button, lockingButton is
   * rocker_reverse_button and powerButton is rocker_run_button.
   */
  @NonNull
  public final Button connectionButton;

  @NonNull
  public final Button followButton;

  @NonNull
  public final Button lockingButton;

  @NonNull
  public final Button powerButton;

  /**
   * The three mode buttons likewise follow their IDs, not their names: followModeButton is
   * rocker_pan_following_button, lockModeButton is rocker_locking_button and fixModeButton is
   * rocker_following_button.
   */
  @NonNull
  public final ImageButton followModeButton;

  @NonNull
  public final ImageButton lockModeButton;

  @NonNull
  public final ImageButton fixModeButton;

  /**
   * The RockerView is bound to the plain rocker ID.
   */
  @NonNull
  public final RockerView rockerView;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final ImageView backButton;

  private PtzRockerBinding(@NonNull LinearLayout root, @NonNull Button connectionButton, @NonNull Button followButton, @NonNull Button lockingButton, @NonNull Button powerButton, @NonNull ImageButton followModeButton, @NonNull ImageButton lockModeButton, @NonNull ImageButton fixModeButton, @NonNull RockerView rockerView, @NonNull LinearLayout bottomPanel, @NonNull ImageView backButton) {
    this.root = root;
    this.connectionButton = connectionButton;
    this.followButton = followButton;
    this.lockingButton = lockingButton;
    this.powerButton = powerButton;
    this.followModeButton = followModeButton;
    this.lockModeButton = lockModeButton;
    this.fixModeButton = fixModeButton;
    this.rockerView = rockerView;
    this.bottomPanel = bottomPanel;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PtzRockerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PtzRockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. When attachToParent is true, the parent must be
    // non-null so the root can be added to it.
    View root = inflater.inflate(R.layout.activity_ptz_rocker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PtzRockerBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Lookups run in the order listed. The first one that returns null breaks here, so at most one
    // missing view is reported per call.
    missingId: {
      id = R.id.rocker_bt_button;
      Button connectionButton = ViewBindings.findChildViewById(rootView, id);
      if (connectionButton == null) {
        break missingId;
      }

      id = R.id.rocker_restore_button;
      Button followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.rocker_reverse_button;
      Button lockingButton = ViewBindings.findChildViewById(rootView, id);
      if (lockingButton == null) {
        break missingId;
      }

      id = R.id.rocker_run_button;
      Button powerButton = ViewBindings.findChildViewById(rootView, id);
      if (powerButton == null) {
        break missingId;
      }

      id = R.id.rocker_pan_following_button;
      ImageButton followModeButton = ViewBindings.findChildViewById(rootView, id);
      if (followModeButton == null) {
        break missingId;
      }

      id = R.id.rocker_locking_button;
      ImageButton lockModeButton = ViewBindings.findChildViewById(rootView, id);
      if (lockModeButton == null) {
        break missingId;
      }

      id = R.id.rocker_following_button;
      ImageButton fixModeButton = ViewBindings.findChildViewById(rootView, id);
      if (fixModeButton == null) {
        break missingId;
      }

      // Declared as RockerView, so the view with this ID must be a RockerView, or a subclass of
      // it, in the layout.
      id = R.id.rocker;
      RockerView rockerView = ViewBindings.findChildViewById(rootView, id);
      if (rockerView == null) {
        break missingId;
      }

      id = R.id.bottom_panel;
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      // The back control is an ImageView, not a button, so it needs its own click handling to act
      // as one.
      id = R.id.rocker_back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout. Arguments follow the constructor's parameter
      // order.
      return new PtzRockerBinding((LinearLayout) rootView, connectionButton, followButton, lockingButton, powerButton, followModeButton, lockModeButton, fixModeButton, rockerView, bottomPanel, backButton);
    }
    // The resource name of the last ID tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
