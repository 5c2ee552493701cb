/*
 * Binds the device settings dialog: a title row with a close control and a switch, a list, an info
 * block of four text views, a row of action views, a second switch and a grid list. bind looks up
 * all sixteen children in field order and builds the binding only when every one is present; both
 * inflate overloads go through it. Several fields are typed plain View, so those IDs accept any
 * view class, while the switch, list and layout fields require their exact types.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_dc_setting that DcSettingDialog uses.
 */
public final class DialogDcSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView titleCloseView;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView deviceNameView;

  @NonNull
  public final TextView deviceModelView;

  @NonNull
  public final TextView softwareVersionView;

  @NonNull
  public final TextView snView;

  /**
   * Typed as View, so callers can use only View methods on it unless they cast.
   */
  @NonNull
  public final View recordToggleView;

  @NonNull
  public final View captureView;

  @NonNull
  public final View modeToggleView;

  @NonNull
  public final SwitchCompat switchSettingsView;

  @NonNull
  public final View resetView;

  @NonNull
  public final View exitView;

  @NonNull
  public final RecyclerView gridToggleView;

  /**
   * Argument order matches the order of the lookups in bind. Swapping two arguments of the same
   * type, such as the two RecyclerView or the two SwitchCompat arguments, would compile but wire
   * the wrong views.
   */
  private DialogDcSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView, @NonNull TextView titleCloseView, @NonNull SwitchCompat switchView, @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout infoLayout, @NonNull TextView deviceNameView, @NonNull TextView deviceModelView, @NonNull TextView softwareVersionView, @NonNull TextView snView, @NonNull View recordToggleView, @NonNull View captureView, @NonNull View modeToggleView, @NonNull SwitchCompat switchSettingsView, @NonNull View resetView, @NonNull View exitView, @NonNull RecyclerView gridToggleView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.titleCloseView = titleCloseView;
    this.switchView = switchView;
    this.recyclerView = recyclerView;
    this.infoLayout = infoLayout;
    this.deviceNameView = deviceNameView;
    this.deviceModelView = deviceModelView;
    this.softwareVersionView = softwareVersionView;
    this.snView = snView;
    this.recordToggleView = recordToggleView;
    this.captureView = captureView;
    this.modeToggleView = modeToggleView;
    this.switchSettingsView = switchSettingsView;
    this.resetView = resetView;
    this.exitView = exitView;
    this.gridToggleView = gridToggleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDcSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDcSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument lets the parent supply layout params without attaching. Attachment
    // happens only through the addView below, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_dc_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDcSettingBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Every failed lookup breaks out of this block with id left at the absent view's ID. The
    // return at the end of the block is reached only when all sixteen lookups succeed.
    missingId: {
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.title_close_view;
      TextView titleCloseView = ViewBindings.findChildViewById(rootView, id);
      if (titleCloseView == null) {
        break missingId;
      }

      id = R.id.switch_view;
      // The generic lookup casts on assignment, so a view with this ID that is not a SwitchCompat
      // throws ClassCastException before the null check runs.
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.device_name_view;
      TextView deviceNameView = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameView == null) {
        break missingId;
      }

      id = R.id.device_model_view;
      TextView deviceModelView = ViewBindings.findChildViewById(rootView, id);
      if (deviceModelView == null) {
        break missingId;
      }

      id = R.id.software_version_view;
      TextView softwareVersionView = ViewBindings.findChildViewById(rootView, id);
      if (softwareVersionView == null) {
        break missingId;
      }

      id = R.id.sn_view;
      TextView snView = ViewBindings.findChildViewById(rootView, id);
      if (snView == null) {
        break missingId;
      }

      id = R.id.record_toggle_view;
      // Any View subclass is accepted here, so this lookup can fail only if the view is absent.
      View recordToggleView = ViewBindings.findChildViewById(rootView, id);
      if (recordToggleView == null) {
        break missingId;
      }

      id = R.id.capture_view;
      View captureView = ViewBindings.findChildViewById(rootView, id);
      if (captureView == null) {
        break missingId;
      }

      id = R.id.mode_toggle_view;
      View modeToggleView = ViewBindings.findChildViewById(rootView, id);
      if (modeToggleView == null) {
        break missingId;
      }

      id = R.id.switch_settings_view;
      SwitchCompat switchSettingsView = ViewBindings.findChildViewById(rootView, id);
      if (switchSettingsView == null) {
        break missingId;
      }

      id = R.id.reset_view;
      View resetView = ViewBindings.findChildViewById(rootView, id);
      if (resetView == null) {
        break missingId;
      }

      id = R.id.exit_view;
      View exitView = ViewBindings.findChildViewById(rootView, id);
      if (exitView == null) {
        break missingId;
      }

      id = R.id.grid_toggle_view;
      // This is the last lookup. If only grid_toggle_view is absent, all fifteen earlier views are
      // found and then discarded before the error is thrown.
      RecyclerView gridToggleView = ViewBindings.findChildViewById(rootView, id);
      if (gridToggleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a LinearLayout.
      return new DialogDcSettingBinding((LinearLayout) rootView, titleView, titleCloseView, switchView, recyclerView, infoLayout, deviceNameView, deviceModelView, softwareVersionView, snView, recordToggleView, captureView, modeToggleView, switchSettingsView, resetView, exitView, gridToggleView);
    }
    // Resolves the ID left by the failed lookup to its resource name. An ID not found in the
    // resources makes this line throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type thrown for any absent view, with the resource name appended
    // to a fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
