/*
 * Wraps the setting_rp_dialog_layout layout, which has a LinearLayout root, a back icon and four
 * option rows (1080, 1080 60, 4K, 720). Each row has a RelativeLayout container, an ImageView and
 * a TextView. inflate builds the tree and bind looks up the thirteen children by id in a fixed
 * order, throwing NullPointerException with the resource name of the first one missing. Callers
 * then use the public fields to reach each row's views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 *  Setting清晰度列表相关View的ViewBinding类
 */
public final class SettingRpDialogBinding implements ViewBinding {
  /**
   * The root LinearLayout; llRpLayout points to the same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivRes1080;

  @NonNull
  public final ImageView ivRes108060;

  @NonNull
  public final ImageView ivRes4K;

  @NonNull
  public final ImageView ivRes720;

  @NonNull
  public final ImageView ivRpBack;

  @NonNull
  public final LinearLayout llRpLayout;

  @NonNull
  public final RelativeLayout rlRp1080;

  @NonNull
  public final RelativeLayout rlRp108060;

  @NonNull
  public final RelativeLayout rlRp4K;

  @NonNull
  public final RelativeLayout rlRp720;

  @NonNull
  public final TextView tvRes1080;

  @NonNull
  public final TextView tvRes108060;

  @NonNull
  public final TextView tvRes4k;

  @NonNull
  public final TextView tvRes720;

  /**
   * Parameter names differ from the field names they fill, for example iv1080 fills ivRes1080.
   * Since the arguments are positional and come in runs of the same type, swapping two of them
   * still compiles and quietly binds the wrong view.
   */
  public SettingRpDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv1080,
      @NonNull ImageView iv108060, @NonNull ImageView iv4K, @NonNull ImageView iv720,
      @NonNull ImageView ivRpBack, @NonNull LinearLayout llRpLayout,
      @NonNull RelativeLayout rlRp1080, @NonNull RelativeLayout rlRp108060,
      @NonNull RelativeLayout rlRp4K, @NonNull RelativeLayout rlRp720,
      @NonNull TextView tv1080, @NonNull TextView tv108060, @NonNull TextView tv4k,
      @NonNull TextView tv720) {
    this.rootView = rootView;
    this.ivRes1080 = iv1080;
    this.ivRes108060 = iv108060;
    this.ivRes4K = iv4K;
    this.ivRes720 = iv720;
    this.ivRpBack = ivRpBack;
    this.llRpLayout = llRpLayout;
    this.rlRp1080 = rlRp1080;
    this.rlRp108060 = rlRp108060;
    this.rlRp4K = rlRp4K;
    this.rlRp720 = rlRp720;
    this.tvRes1080 = tv1080;
    this.tvRes108060 = tv108060;
    this.tvRes4k = tv4k;
    this.tvRes720 = tv720;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingRpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingRpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. parent must be non-null when attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.setting_rp_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingRpDialogBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first missing view. If both iv_720 and tv_4k are
      // absent, only iv_720 is reported.
      id = R.ViewIds.iv_1080;
      ImageView ivRes1080 = ViewBindings.findChildViewById(rootView, id);
      if (ivRes1080 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_1080_60;
      ImageView ivRes108060 = ViewBindings.findChildViewById(rootView, id);
      if (ivRes108060 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_4K;
      ImageView ivRes4K = ViewBindings.findChildViewById(rootView, id);
      if (ivRes4K == null) {
        break missingId;
      }

      id = R.ViewIds.iv_720;
      ImageView ivRes720 = ViewBindings.findChildViewById(rootView, id);
      if (ivRes720 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_rp_back;
      ImageView ivRpBack = ViewBindings.findChildViewById(rootView, id);
      if (ivRpBack == null) {
        break missingId;
      }

      // llRpLayout is not looked up: it is the root cast to LinearLayout. A root of another type
      // throws ClassCastException here, before the later lookups run.
      LinearLayout llRpLayout = (LinearLayout) rootView;

      id = R.ViewIds.rl_rp_1080;
      RelativeLayout rlRp1080 = ViewBindings.findChildViewById(rootView, id);
      if (rlRp1080 == null) {
        break missingId;
      }

      id = R.ViewIds.rl_rp_1080_60;
      RelativeLayout rlRp108060 = ViewBindings.findChildViewById(rootView, id);
      if (rlRp108060 == null) {
        break missingId;
      }

      id = R.ViewIds.rl_rp_4K;
      RelativeLayout rlRp4K = ViewBindings.findChildViewById(rootView, id);
      if (rlRp4K == null) {
        break missingId;
      }

      id = R.ViewIds.rl_rp_720;
      RelativeLayout rlRp720 = ViewBindings.findChildViewById(rootView, id);
      if (rlRp720 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_1080;
      TextView tvRes1080 = ViewBindings.findChildViewById(rootView, id);
      if (tvRes1080 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_1080_60;
      TextView tvRes108060 = ViewBindings.findChildViewById(rootView, id);
      if (tvRes108060 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_4k;
      TextView tvRes4k = ViewBindings.findChildViewById(rootView, id);
      if (tvRes4k == null) {
        break missingId;
      }

      id = R.ViewIds.tv_720;
      TextView tvRes720 = ViewBindings.findChildViewById(rootView, id);
      if (tvRes720 == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter list exactly, because the types
      // alone do not catch a swap between same-typed views.
      return new SettingRpDialogBinding((LinearLayout) rootView, ivRes1080, ivRes108060, ivRes4K,
          ivRes720, ivRpBack, llRpLayout, rlRp1080, rlRp108060, rlRp4K, rlRp720, tvRes1080,
          tvRes108060, tvRes4k, tvRes720);
    }
    // Reports the id held from the last lookup that was tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
