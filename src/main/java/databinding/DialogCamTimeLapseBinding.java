/*
 * Collects the time-lapse dialog's required views into one object: a title bar held as its own
 * nested binding, four number pickers, a tip text, a switch and two buttons. Creation always runs
 * through bind, which looks up ten IDs in a fixed order and passes the title bar view to
 * MusicItemTitleBinding.bind. It throws a NullPointerException naming the first absent ID rather
 * than returning a partly filled binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.widget.view.NumberPickerView;
import com.dorratec.zyplay.R;
import editor.binding.MusicItemTitleBinding;

/**
 * Binds the views of R.layout.dialog_cam_time_lapse that CamTimeLapseDialog uses.
 */
public final class DialogCamTimeLapseBinding implements ViewBinding {
  /**
   * The outer LinearLayout returned by getRoot; rootLayout below is a separate ConstraintLayout
   * found beneath it by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Nested binding built from the view with ID title_bar; the title bar's own views are reached
   * through this object, not through fields of this class.
   */
  @NonNull
  public final MusicItemTitleBinding titleBar;

  @NonNull
  public final NumberPickerView intervalPicker;

  @NonNull
  public final NumberPickerView hourPicker;

  @NonNull
  public final NumberPickerView minutePicker;

  @NonNull
  public final NumberPickerView secondPicker;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final Switch closeScreenSwitch;

  @NonNull
  public final Button okButton;

  @NonNull
  public final Button closeButton;

  /**
   * Private, so every instance comes from bind, and only after all ten lookups have returned
   * non-null views.
   */
  private DialogCamTimeLapseBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull MusicItemTitleBinding titleBar, @NonNull NumberPickerView intervalPicker, @NonNull NumberPickerView hourPicker, @NonNull NumberPickerView minutePicker, @NonNull NumberPickerView secondPicker, @NonNull TextView tipText, @NonNull Switch closeScreenSwitch, @NonNull Button okButton, @NonNull Button closeButton) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
    this.intervalPicker = intervalPicker;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.secondPicker = secondPicker;
    this.tipText = tipText;
    this.closeScreenSwitch = closeScreenSwitch;
    this.okButton = okButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout attributes from the XML are not turned into layout
   * parameters against any container.
   */
  @NonNull
  public static DialogCamTimeLapseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCamTimeLapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; with attachToParent true the view is added just below, and a
    // null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_cam_time_lapse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCamTimeLapseBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are missing only the first one in
      // this sequence is named in the exception.
      id = R.id.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // Reached only after the null check, so MusicItemTitleBinding.bind is never handed a null
      // view.
      MusicItemTitleBinding titleBar = MusicItemTitleBinding.bind(titleBarView);

      id = R.id.interval_picker;
      NumberPickerView intervalPicker = ViewBindings.findChildViewById(rootView, id);
      if (intervalPicker == null) {
        break missingId;
      }

      id = R.id.hour_picker;
      NumberPickerView hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.minute_picker;
      NumberPickerView minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.second_picker;
      NumberPickerView secondPicker = ViewBindings.findChildViewById(rootView, id);
      if (secondPicker == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.close_screen_switch;
      Switch closeScreenSwitch = ViewBindings.findChildViewById(rootView, id);
      if (closeScreenSwitch == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException; the arguments must
      // stay in the constructor's parameter order, since several share the type NumberPickerView
      // and a swap would still compile.
      return new DialogCamTimeLapseBinding((LinearLayout) rootView, rootLayout, titleBar, intervalPicker, hourPicker, minutePicker, secondPicker, tipText, closeScreenSwitch, okButton, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a caller catching that type also catches a layout that
    // lacks one of these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
