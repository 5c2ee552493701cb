/*
 * Gives typed access to the delay screen's value text, shutter interval view and delay switch.
 * Either inflate overload builds the layout and hands its root to bind, which finds the three
 * views below the root in order and wraps them. The first one missing ends the search and becomes
 * an exception naming its ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.device.dc.widget.ShutterIntervalView;

/**
 * Binds the views of R.layout.view_dc_cam_delay that DcCamDelayView uses.
 */
public final class ViewDcCamDelayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delayValue;

  @NonNull
  public final ShutterIntervalView shutterInterval;

  @NonNull
  public final SwitchCompat delayToggle;

  private ViewDcCamDelayBinding(@NonNull LinearLayout rootView, @NonNull TextView delayValue, @NonNull ShutterIntervalView shutterInterval, @NonNull SwitchCompat delayToggle) {
    this.rootView = rootView;
    this.delayValue = delayValue;
    this.shutterInterval = shutterInterval;
    this.delayToggle = delayToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDcCamDelayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDcCamDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so its layout parameters apply to the root; attaching is left to the
    // addView below, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_dc_cam_delay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDcCamDelayBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Each break jumps past the return to the throw, with id still holding the lookup that failed.
    // For example, if delay_value exists but shutter_interval does not, the message names
    // shutter_interval and delay_toggle is never looked up.
    missingId: {
      id = R.id.delay_value;
      TextView delayValue = ViewBindings.findChildViewById(rootView, id);
      if (delayValue == null) {
        break missingId;
      }

      id = R.id.shutter_interval;
      ShutterIntervalView shutterInterval = ViewBindings.findChildViewById(rootView, id);
      if (shutterInterval == null) {
        break missingId;
      }

      id = R.id.delay_toggle;
      SwitchCompat delayToggle = ViewBindings.findChildViewById(rootView, id);
      if (delayToggle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a LinearLayout for this
      // cast.
      return new ViewDcCamDelayBinding((LinearLayout) rootView, delayValue, shutterInterval, delayToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
