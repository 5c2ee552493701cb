/*
 * Inflates or wraps the settings screen and holds direct references to its root LinearLayout and
 * nine views inside it, the title bar through its own MessageLayoutBinding. inflate builds the
 * view tree and hands its root to bind, which finds each required view by id in a fixed order and
 * stops at the first missing one with a NullPointerException naming it. Callers then read the
 * public fields instead of calling findViewById themselves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.widget.viewgroup.OptionView;
import com.dorratec.zyplay.R;
import ui.binding.MessageLayoutBinding;

/**
 * Binds the views of R.layout.activity_setting that SettingActivity uses.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The same object that getRoot returns; the cast in bind requires the layout's root to be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Wraps the title_bar subtree; the views inside it are resolved by MessageLayoutBinding.bind,
   * not by this class.
   */
  @NonNull
  public final MessageLayoutBinding titleBar;

  @NonNull
  public final SwitchCompat switchUsage;

  @NonNull
  public final OptionView optionCache;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final OptionView optionBind;

  /**
   * Typed only as View, like optionCustom and optionLanguage, so any view class in the layout is
   * accepted and callers get no more than the View methods without a cast.
   */
  @NonNull
  public final View optionCamera;

  @NonNull
  public final View optionCustom;

  @NonNull
  public final View optionLanguage;

  @NonNull
  public final SwitchCompat switchEnable;

  private ActivitySettingBinding(@NonNull LinearLayout root, @NonNull MessageLayoutBinding titleBar, @NonNull SwitchCompat switchUsage, @NonNull OptionView optionCache, @NonNull Button btnLogout, @NonNull OptionView optionBind, @NonNull View optionCamera, @NonNull View optionCustom, @NonNull View optionLanguage, @NonNull SwitchCompat switchEnable) {
    this.root = root;
    this.titleBar = titleBar;
    this.switchUsage = switchUsage;
    this.optionCache = optionCache;
    this.btnLogout = btnLogout;
    this.optionBind = optionBind;
    this.optionCamera = optionCamera;
    this.optionCustom = optionCustom;
    this.optionLanguage = optionLanguage;
    this.switchEnable = switchEnable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false and added by hand below, so bind receives the
    // layout's own root rather than the parent; passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Each lookup sets id first, so a break leaves id holding the view that was missing; when
    // several are missing, the one earliest in this order is reported.
    missingId: {
      id = R.id.title_bar;
      // findChildViewById searches the root's descendants, not the root itself, and gives null
      // when no view has the id.
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from this nested bind surfaces before
      // the switches and options are checked.
      MessageLayoutBinding titleBar = MessageLayoutBinding.bind(titleBarView);

      id = R.id.switch_usage;
      SwitchCompat switchUsage = ViewBindings.findChildViewById(rootView, id);
      if (switchUsage == null) {
        break missingId;
      }

      id = R.id.option_cache;
      OptionView optionCache = ViewBindings.findChildViewById(rootView, id);
      if (optionCache == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.option_bind;
      OptionView optionBind = ViewBindings.findChildViewById(rootView, id);
      if (optionBind == null) {
        break missingId;
      }

      id = R.id.option_camera;
      View optionCamera = ViewBindings.findChildViewById(rootView, id);
      if (optionCamera == null) {
        break missingId;
      }

      id = R.id.option_custom;
      View optionCustom = ViewBindings.findChildViewById(rootView, id);
      if (optionCustom == null) {
        break missingId;
      }

      id = R.id.option_language;
      View optionLanguage = ViewBindings.findChildViewById(rootView, id);
      if (optionLanguage == null) {
        break missingId;
      }

      id = R.id.switch_enable;
      SwitchCompat switchEnable = ViewBindings.findChildViewById(rootView, id);
      if (switchEnable == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, only after all nine
      // views were found.
      return new ActivitySettingBinding((LinearLayout) rootView, titleBar, switchUsage, optionCache, btnLogout, optionBind, optionCamera, optionCustom, optionLanguage, switchEnable);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
