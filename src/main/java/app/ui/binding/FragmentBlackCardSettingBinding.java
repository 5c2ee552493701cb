/*
 * Binds the fragment_black_card_setting layout: a LinearLayout root, an included title bar wrapped
 * in its own binding, and seven text views. bind finds each child by id in a fixed order and hands
 * the included view to CamSetWidgetTitleBarBinding.bind to build the nested binding. It constructs
 * this binding once every lookup succeeds. A missing view ends the search and throws with that
 * view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class FragmentBlackCardSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the nested binding built from the included view, not the included view itself.
   */
  @NonNull
  public final CamSetWidgetTitleBarBinding includeTitleBar;

  @NonNull
  public final TextView tvPelmeFen;

  @NonNull
  public final TextView tvDeviceInfo;

  @NonNull
  public final TextView tvKeyRedefine;

  @NonNull
  public final TextView tvMotorCalibrate;

  @NonNull
  public final TextView tvMotorStrength;

  @NonNull
  public final TextView tvSceneMode;

  @NonNull
  public final TextView tvSixSideCalibrate;

  public FragmentBlackCardSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CamSetWidgetTitleBarBinding includeTitleBar, @NonNull TextView tvPelmeFen,
      @NonNull TextView tvDeviceInfo, @NonNull TextView tvKeyRedefine,
      @NonNull TextView tvMotorCalibrate, @NonNull TextView tvMotorStrength,
      @NonNull TextView tvSceneMode, @NonNull TextView tvSixSideCalibrate) {
    this.rootView = rootView;
    this.includeTitleBar = includeTitleBar;
    this.tvPelmeFen = tvPelmeFen;
    this.tvDeviceInfo = tvDeviceInfo;
    this.tvKeyRedefine = tvKeyRedefine;
    this.tvMotorCalibrate = tvMotorCalibrate;
    this.tvMotorStrength = tvMotorStrength;
    this.tvSceneMode = tvSceneMode;
    this.tvSixSideCalibrate = tvSixSideCalibrate;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlackCardSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlackCardSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is added to parent only when attachToParent is true, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_black_card_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlackCardSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.ViewIds.include_title_bar;
      // Found as a plain View because only the nested binding's bind needs its real type.
      View includeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBar == null) {
        break missingId;
      }
      // The nested bind runs before the text view lookups. Any exception it throws leaves this
      // method directly rather than going through the missing-id path below.
      CamSetWidgetTitleBarBinding binding_includeTitleBar = CamSetWidgetTitleBarBinding.bind(includeTitleBar);

      // The tvPelmeFen field is filled from the tv_camera_brand id, so a missing view here is
      // reported as tv_camera_brand, not under the field's name.
      id = R.ViewIds.tv_camera_brand;
      TextView tvPelmeFen = ViewBindings.findChildViewById(rootView, id);
      if (tvPelmeFen == null) {
        break missingId;
      }

      id = R.ViewIds.tv_device_info;
      TextView tvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceInfo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_key_redefine;
      TextView tvKeyRedefine = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyRedefine == null) {
        break missingId;
      }

      id = R.ViewIds.tv_motor_calibrate;
      TextView tvMotorCalibrate = ViewBindings.findChildViewById(rootView, id);
      if (tvMotorCalibrate == null) {
        break missingId;
      }

      id = R.ViewIds.tv_motor_strength;
      TextView tvMotorStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvMotorStrength == null) {
        break missingId;
      }

      id = R.ViewIds.tv_scene_mode;
      TextView tvSceneMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneMode == null) {
        break missingId;
      }

      id = R.ViewIds.tv_six_side_calibrate;
      TextView tvSixSideCalibrate = ViewBindings.findChildViewById(rootView, id);
      if (tvSixSideCalibrate == null) {
        break missingId;
      }

      // Casting the root to LinearLayout happens last. A root of another type throws
      // ClassCastException only after all lookups, including the nested bind, have passed.
      return new FragmentBlackCardSettingBinding((LinearLayout) rootView, binding_includeTitleBar,
          tvPelmeFen, tvDeviceInfo, tvKeyRedefine, tvMotorCalibrate, tvMotorStrength, tvSceneMode,
          tvSixSideCalibrate);
    }
    // Reached only through a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
