/*
 * Gives typed access to the views of dc_setting_dialog_layout, whose root must be a FrameLayout.
 * inflate builds the view tree and passes its root to bind. bind looks up ten required child ids
 * in order and either returns a binding that holds all of them or throws a NullPointerException
 * naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Holds references only; the presence checks live in bind, not in the constructor.
 */
public final class DcSettingDialogBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btnNormalCamera;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBaseline;

  @NonNull
  public final LinearLayout llCloudParam;

  @NonNull
  public final LinearLayout llDevInfo;

  @NonNull
  public final LinearLayout llRp;

  @NonNull
  public final LinearLayout llSensitivity;

  @NonNull
  public final LinearLayout llShake;

  @NonNull
  public final SwitchCompat scShake;

  @NonNull
  public final TextView tvRp;

  /**
   * Stores the arguments exactly as given, with no null checks of its own.
   */
  public DcSettingDialogBinding2(@NonNull FrameLayout rootView, @NonNull Button btnNormalCamera,
      @NonNull ImageView ivBack, @NonNull LinearLayout llBaseline,
      @NonNull LinearLayout llCloudParam, @NonNull LinearLayout llDevInfo,
      @NonNull LinearLayout llRp, @NonNull LinearLayout llSensitivity,
      @NonNull LinearLayout llShake, @NonNull SwitchCompat scShake, @NonNull TextView tvRp) {
    this.rootView = rootView;
    this.btnNormalCamera = btnNormalCamera;
    this.ivBack = ivBack;
    this.llBaseline = llBaseline;
    this.llCloudParam = llCloudParam;
    this.llDevInfo = llDevInfo;
    this.llRp = llRp;
    this.llSensitivity = llSensitivity;
    this.llShake = llShake;
    this.scShake = scShake;
    this.tvRp = tvRp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DcSettingDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created without LayoutParams from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DcSettingDialogBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root even when parent is
    // given; parent only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.dc_setting_dialog_layout, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view can be passed, but the lookups only succeed if the ten ids lie among its descendants.
   */
  @NonNull
  public static DcSettingDialogBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run top to bottom: if iv_back and ll_rp are both missing, id holds R.id.iv_back
    // at the break, so only iv_back is reported.
    missingId: {
      id = R.id.btn_normal_camera;
      Button btnNormalCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnNormalCamera == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_baseline;
      LinearLayout llBaseline = ViewBindings.findChildViewById(rootView, id);
      if (llBaseline == null) {
        break missingId;
      }

      id = R.id.ll_cloud_param;
      LinearLayout llCloudParam = ViewBindings.findChildViewById(rootView, id);
      if (llCloudParam == null) {
        break missingId;
      }

      id = R.id.ll_dev_info;
      LinearLayout llDevInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDevInfo == null) {
        break missingId;
      }

      id = R.id.ll_rp;
      LinearLayout llRp = ViewBindings.findChildViewById(rootView, id);
      if (llRp == null) {
        break missingId;
      }

      id = R.id.ll_sensitivity;
      LinearLayout llSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (llSensitivity == null) {
        break missingId;
      }

      id = R.id.ll_shake;
      LinearLayout llShake = ViewBindings.findChildViewById(rootView, id);
      if (llShake == null) {
        break missingId;
      }

      id = R.id.sc_shake;
      SwitchCompat scShake = ViewBindings.findChildViewById(rootView, id);
      if (scShake == null) {
        break missingId;
      }

      id = R.id.tv_rp;
      TextView tvRp = ViewBindings.findChildViewById(rootView, id);
      if (tvRp == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the root is some other type, and it runs
      // only after all ten lookups succeed.
      return new DcSettingDialogBinding2((FrameLayout) rootView, btnNormalCamera, ivBack,
          llBaseline, llCloudParam, llDevInfo, llRp, llSensitivity, llShake, scShake, tvRp);
    }
    // Reached only through a break; getResourceName turns id into its package:type/entry name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
