/*
 * Holds typed references to nine child views of the dialog_pro_moving_timelapse layout, whose root
 * must be a ScrollView. inflate builds the layout, optionally adds it to a parent, and then calls
 * bind. bind looks up each child by id and constructs the instance only when all nine are present;
 * otherwise it throws with the missing view's resource name. The fields are final, so one instance
 * stays tied to one inflated layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.pro.ui.view.ProSettingItem;

public final class DialogProMovingTimelapseBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ProSettingItem af;

  @NonNull
  public final TextView next;

  @NonNull
  public final SwitchCompat pitchLockSwitch;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ProSettingItem roll;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final ProSettingItem wt;

  @NonNull
  public final SwitchCompat yawLockSwitch;

  /**
   * Assigns the references as given without checks. bind is the caller that guarantees none are
   * null.
   */
  public DialogProMovingTimelapseBinding(@NonNull ScrollView rootView, @NonNull ProSettingItem af,
      @NonNull TextView next, @NonNull SwitchCompat pitchLockSwitch,
      @NonNull RecyclerView recycler, @NonNull ProSettingItem roll, @NonNull TextView textView,
      @NonNull TextView textView3, @NonNull ProSettingItem wt,
      @NonNull SwitchCompat yawLockSwitch) {
    this.rootView = rootView;
    this.af = af;
    this.next = next;
    this.pitchLockSwitch = pitchLockSwitch;
    this.recycler = recycler;
    this.roll = roll;
    this.textView = textView;
    this.textView3 = textView3;
    this.wt = wt;
    this.yawLockSwitch = yawLockSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot but typed as ScrollView.
   */
  @NonNull
  public ScrollView getRootView() {
    return rootView;
  }

  @NonNull
  public static DialogProMovingTimelapseBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Checks run in order from af to yaw_lock_switch, and the first null breaks out with id still
    // set to that lookup. For example, if af and next are found but pitch_lock_switch is not, the
    // exception names pitch_lock_switch and recycler is never searched.
    missingId: {
      id = R.id.af;
      ProSettingItem af = ViewBindings.findChildViewById(rootView, id);
      if (af == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pitch_lock_switch;
      SwitchCompat pitchLockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pitchLockSwitch == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.roll;
      ProSettingItem roll = ViewBindings.findChildViewById(rootView, id);
      if (roll == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.wt;
      ProSettingItem wt = ViewBindings.findChildViewById(rootView, id);
      if (wt == null) {
        break missingId;
      }

      id = R.id.yaw_lock_switch;
      SwitchCompat yawLockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (yawLockSwitch == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if the
      // root view is not a ScrollView.
      return new DialogProMovingTimelapseBinding((ScrollView) rootView, af, next, pitchLockSwitch,
          recycler, roll, textView, textView3, wt, yawLockSwitch);
    }
    // getResourceName converts the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogProMovingTimelapseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProMovingTimelapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and attaching happens afterwards only on request.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_pro_moving_timelapse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
