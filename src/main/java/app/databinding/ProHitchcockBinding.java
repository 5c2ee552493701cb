/*
 * Gives typed access to a dialog layout with a RecyclerView, three ProSettingItem views, a switch,
 * a plain preset view and a confirm text view, all under a ScrollView root. Both inflate methods
 * end in bind, which finds the seven views by ID in field order and throws with the resource name
 * of the first one missing. Several fields use names other than their layout IDs, so the IDs in
 * bind are the ones to match against the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.pro.ui.view.ProSettingItem;

/**
 * Binds the views of R.layout.dialog_pro_hitchcock that ProHitchcockDialog uses.
 */
public final class ProHitchcockBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProSettingItem af;

  @NonNull
  public final ProSettingItem wt;

  @NonNull
  public final ProSettingItem duration;

  @NonNull
  public final SwitchCompat saveSwitch;

  /**
   * Held as a plain View, so only View methods are available through this field.
   */
  @NonNull
  public final View preset;

  @NonNull
  public final TextView confirmButton;

  private ProHitchcockBinding(@NonNull ScrollView rootView, @NonNull RecyclerView recyclerView, @NonNull ProSettingItem af, @NonNull ProSettingItem wt, @NonNull ProSettingItem duration, @NonNull SwitchCompat saveSwitch, @NonNull View preset, @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.af = af;
    this.wt = wt;
    this.duration = duration;
    this.saveSwitch = saveSwitch;
    this.preset = preset;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProHitchcockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProHitchcockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only gives layout parameters; the add below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pro_hitchcock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProHitchcockBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Stops at the first missing view; e.g. if duration is absent, id holds R.id.duration and the
    // last three lookups never run.
    missingId: {
      // Found under R.id.recycler, not recycler_view, and stored as recyclerView.
      id = R.id.recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.af;
      ProSettingItem af = ViewBindings.findChildViewById(rootView, id);
      if (af == null) {
        break missingId;
      }

      id = R.id.wt;
      ProSettingItem wt = ViewBindings.findChildViewById(rootView, id);
      if (wt == null) {
        break missingId;
      }

      id = R.id.duration;
      ProSettingItem duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      // The switch lives under R.id.save_preset, so a layout missing it reports save_preset, not
      // saveSwitch.
      id = R.id.save_preset;
      SwitchCompat saveSwitch = ViewBindings.findChildViewById(rootView, id);
      if (saveSwitch == null) {
        break missingId;
      }

      id = R.id.preset;
      View preset = ViewBindings.findChildViewById(rootView, id);
      if (preset == null) {
        break missingId;
      }

      // A TextView rather than a Button, looked up under R.id.start and stored as confirmButton.
      id = R.id.start;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The root must be a ScrollView or this cast throws ClassCastException.
      return new ProHitchcockBinding((ScrollView) rootView, recyclerView, af, wt, duration, saveSwitch, preset, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
