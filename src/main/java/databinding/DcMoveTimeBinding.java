/*
 * Wraps a time-lapse settings layout of twelve views. The views are a header with back and help
 * images, a preset list and a preset panel, a tips text and action button, a parameter panel with
 * shutter and duration lists, and two switches. inflate creates the tree and hands it to bind.
 * bind locates the twelve children in order and builds the binding only if all are present, so
 * callers can use any field without null checks. The references are final and shared with every
 * caller that holds the binding, and the class keeps no other state.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.device.dc.widget.RotationRecyclerView;

/**
 * Binds the views of R.layout.dc_move_time that DcTimeLapseDialog uses.
 */
public final class DcMoveTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView helpButton;

  @NonNull
  public final RotationRecyclerView presetRecyclerView;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout paramsLayout;

  @NonNull
  public final RotationRecyclerView shutterRecyclerView;

  @NonNull
  public final RotationRecyclerView durationRecyclerView;

  @NonNull
  public final SwitchCompat saveParamsSwitch;

  @NonNull
  public final SwitchCompat returnCenterSwitch;

  @NonNull
  public final ConstraintLayout presetPanel;

  /**
   * This constructor takes thirteen positional arguments, and several share a type. There are
   * three RotationRecyclerViews, two ConstraintLayouts, two SwitchCompats, two ImageViews and two
   * TextViews. Reordering arguments of the same type, for example shutterRecyclerView and
   * durationRecyclerView, compiles without error and silently swaps the lists, so keep the order
   * the same as in bind.
   */
  private DcMoveTimeBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView titleText, @NonNull ImageView helpButton, @NonNull RotationRecyclerView presetRecyclerView, @NonNull TextView tipsText, @NonNull Button actionButton, @NonNull ConstraintLayout paramsLayout, @NonNull RotationRecyclerView shutterRecyclerView, @NonNull RotationRecyclerView durationRecyclerView, @NonNull SwitchCompat saveParamsSwitch, @NonNull SwitchCompat returnCenterSwitch, @NonNull ConstraintLayout presetPanel) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.helpButton = helpButton;
    this.presetRecyclerView = presetRecyclerView;
    this.tipsText = tipsText;
    this.actionButton = actionButton;
    this.paramsLayout = paramsLayout;
    this.shutterRecyclerView = shutterRecyclerView;
    this.durationRecyclerView = durationRecyclerView;
    this.saveParamsSwitch = saveParamsSwitch;
    this.returnCenterSwitch = returnCenterSwitch;
    this.presetPanel = presetPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes a null parent and false. The returned tree is detached, and its root's
   * XML layout parameters have no parent to be resolved against.
   */
  @NonNull
  public static DcMoveTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DcMoveTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root proper layout parameters without adding it. The
    // optional addView below then attaches it; that call requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dc_move_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DcMoveTimeBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // The twelve lookups run top to bottom, and the first null breaks out with id still set to
    // that view's ID. For example, if params_layout is missing, the six lookups before it succeed
    // and the message names params_layout. If several views are missing, only the earliest one in
    // this order is reported.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.help_button;
      ImageView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.preset_recycler_view;
      // The result is cast to RotationRecyclerView on assignment. A view with this ID of another
      // class throws ClassCastException instead of the missing-view NullPointerException.
      RotationRecyclerView presetRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (presetRecyclerView == null) {
        break missingId;
      }

      id = R.id.tips_text;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.params_layout;
      ConstraintLayout paramsLayout = ViewBindings.findChildViewById(rootView, id);
      if (paramsLayout == null) {
        break missingId;
      }

      id = R.id.shutter_recycler_view;
      RotationRecyclerView shutterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shutterRecyclerView == null) {
        break missingId;
      }

      id = R.id.duration_recycler_view;
      RotationRecyclerView durationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (durationRecyclerView == null) {
        break missingId;
      }

      id = R.id.save_params_switch;
      // As with the lists, a view here that is not a SwitchCompat fails with ClassCastException at
      // this assignment.
      SwitchCompat saveParamsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (saveParamsSwitch == null) {
        break missingId;
      }

      id = R.id.return_center_switch;
      SwitchCompat returnCenterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (returnCenterSwitch == null) {
        break missingId;
      }

      id = R.id.preset_panel;
      ConstraintLayout presetPanel = ViewBindings.findChildViewById(rootView, id);
      if (presetPanel == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new DcMoveTimeBinding((LinearLayout) rootView, backButton, titleText, helpButton, presetRecyclerView, tipsText, actionButton, paramsLayout, shutterRecyclerView, durationRecyclerView, saveParamsSwitch, returnCenterSwitch, presetPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
