/*
 * Binds the dialog_sport3 layout, rooted at a LinearLayout, to eleven typed fields: three
 * IndicatorSeekBar controls, two lock switches, a RecyclerView, three text views, a button and an
 * icon. inflate builds a detached tree and passes it to bind. bind fetches each child in field
 * order and constructs the binding only after all are found. Ids come from three separate resource
 * classes, so the layout's views must carry ids from each. The first absent child ends bind with a
 * NullPointerException naming that id.
 */
package app.ui.binding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.widget.view.IndicatorSeekBar;
import com.dorratec.zyplay.R;

public final class DialogSportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView afIcon;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView imageRV;

  @NonNull
  public final TextView next;

  @NonNull
  public final SwitchCompat pitchLockSwitch;

  @NonNull
  public final Button preset;

  @NonNull
  public final IndicatorSeekBar seekAf;

  @NonNull
  public final IndicatorSeekBar seekRoll;

  @NonNull
  public final IndicatorSeekBar seekWt;

  @NonNull
  public final TextView title;

  @NonNull
  public final SwitchCompat yawLockSwitch;

  /**
   * Keeps the given views as passed; a caller other than bind must supply a non-null root and
   * children itself.
   */
  public DialogSportBinding(@NonNull LinearLayout root, @NonNull ImageView afIcon,
      @NonNull TextView cancel, @NonNull RecyclerView imageRV, @NonNull TextView next,
      @NonNull SwitchCompat pitchLockSwitch, @NonNull Button preset,
      @NonNull IndicatorSeekBar seekAf, @NonNull IndicatorSeekBar seekRoll,
      @NonNull IndicatorSeekBar seekWt, @NonNull TextView title,
      @NonNull SwitchCompat yawLockSwitch) {
    this.root = root;
    this.afIcon = afIcon;
    this.cancel = cancel;
    this.imageRV = imageRV;
    this.next = next;
    this.pitchLockSwitch = pitchLockSwitch;
    this.preset = preset;
    this.seekAf = seekAf;
    this.seekRoll = seekRoll;
    this.seekWt = seekWt;
    this.title = title;
    this.yawLockSwitch = yawLockSwitch;
  }

  @NonNull
  public LinearLayout getRootView() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DialogSportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and false, the dialog tree is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout's own LinearLayout, which bind casts
    // later.
    View root = inflater.inflate(R.layout.dialog_sport3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSportBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run in constructor order, so if both seek_roll and seek_wt are absent, the message
    // names seek_roll.
    missingId: {
      id = R.ViewIds.af_icon;
      ImageView afIcon = ViewBindings.findChildViewById(rootView, id);
      if (afIcon == null) {
        break missingId;
      }

      // This id comes from a different module's resource class; the lookup matches the numeric id,
      // so the layout's cancel view must use this one.
      id = com.dorratec.editor.R.ViewIds.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.ViewIds.image_RV;
      RecyclerView imageRV = ViewBindings.findChildViewById(rootView, id);
      if (imageRV == null) {
        break missingId;
      }

      id = R.ViewIds.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.ViewIds.pitch_lock_switch;
      SwitchCompat pitchLockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pitchLockSwitch == null) {
        break missingId;
      }

      id = R.ViewIds.preset;
      Button preset = ViewBindings.findChildViewById(rootView, id);
      if (preset == null) {
        break missingId;
      }

      id = R.ViewIds.seek_af;
      IndicatorSeekBar seekAf = ViewBindings.findChildViewById(rootView, id);
      if (seekAf == null) {
        break missingId;
      }

      id = R.ViewIds.seek_roll;
      IndicatorSeekBar seekRoll = ViewBindings.findChildViewById(rootView, id);
      if (seekRoll == null) {
        break missingId;
      }

      id = R.ViewIds.seek_wt;
      IndicatorSeekBar seekWt = ViewBindings.findChildViewById(rootView, id);
      if (seekWt == null) {
        break missingId;
      }

      // The title id is taken from a third resource class through its UiViewIds holder, not from
      // the imported R.
      id = com.dorratec.ui.R.UiViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.ViewIds.yaw_lock_switch;
      SwitchCompat yawLockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (yawLockSwitch == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast expects a LinearLayout root.
      return new DialogSportBinding((LinearLayout) rootView, afIcon, cancel, imageRV, next,
          pitchLockSwitch, preset, seekAf, seekRoll, seekWt, title, yawLockSwitch);
    }
    // Runs only after a break, with id still holding the failed resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
