/*
 * Binds the settings screen layout, rooted at a LinearLayout, to typed final fields so callers
 * reach its views without id lookups. Either inflate overload builds the view tree from the
 * activity_setting layout and hands it to bind. bind looks up the nine required children in a
 * fixed order and builds the binding only once every one is found. The included title bar is
 * wrapped in its own WidgetTitlebarBinding rather than kept as a plain view. If any child is
 * absent, bind throws a NullPointerException that names the resource of the first missing id.
 */
package app.ui.binding;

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

import app.binding2.WidgetTitlebarBinding;

import com.dorratec.playcommon.widget.viewgroup.OptionView;
import com.dorratec.zyplay.R;

/**
 * 手机端设置
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Top view of the layout; getRootView and getRoot both return this same object.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final OptionView accountSecurityOpt;

  @NonNull
  public final OptionView cameraOpt;

  @NonNull
  public final OptionView customOpt;

  /**
   * Holds the nested binding of the included title bar, so its children are reached through this
   * field.
   */
  @NonNull
  public final WidgetTitlebarBinding includeTitleBar;

  @NonNull
  public final OptionView languageOpt;

  @NonNull
  public final OptionView setClearCacheOpt;

  @NonNull
  public final Button setLogoutBtn;

  @NonNull
  public final SwitchCompat setMobileNetSwitch;

  @NonNull
  public final SwitchCompat setServiceTermsSwitch;

  /**
   * Stores the given views without checking them; only bind guarantees that none is null.
   */
  public ActivitySettingBinding(@NonNull LinearLayout root,
      @NonNull OptionView accountSecurityOpt, @NonNull OptionView cameraOpt,
      @NonNull OptionView customOpt, @NonNull WidgetTitlebarBinding includeTitleBar,
      @NonNull OptionView languageOpt, @NonNull OptionView setClearCacheOpt,
      @NonNull Button setLogoutBtn, @NonNull SwitchCompat setMobileNetSwitch,
      @NonNull SwitchCompat setServiceTermsSwitch) {
    this.root = root;
    this.accountSecurityOpt = accountSecurityOpt;
    this.cameraOpt = cameraOpt;
    this.customOpt = customOpt;
    this.includeTitleBar = includeTitleBar;
    this.languageOpt = languageOpt;
    this.setClearCacheOpt = setClearCacheOpt;
    this.setLogoutBtn = setLogoutBtn;
    this.setMobileNetSwitch = setMobileNetSwitch;
    this.setServiceTermsSwitch = setServiceTermsSwitch;
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
   */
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
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the tree stays detached, and the caller must add getRoot to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own top view rather than the parent,
    // while a parent, if given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps root pointing at the layout's own view, which bind
      // needs as its search root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so after a break id is exactly the failed one; if
    // camera_opt is absent, id holds that resource when control reaches the throw.
    missingId: {
      id = R.ViewIds.account_security_opt;
      OptionView accountSecurityOpt = ViewBindings.findChildViewById(rootView, id);
      if (accountSecurityOpt == null) {
        break missingId;
      }

      id = R.ViewIds.camera_opt;
      OptionView cameraOpt = ViewBindings.findChildViewById(rootView, id);
      if (cameraOpt == null) {
        break missingId;
      }

      id = R.ViewIds.custom_opt;
      OptionView customOpt = ViewBindings.findChildViewById(rootView, id);
      if (customOpt == null) {
        break missingId;
      }

      id = R.ViewIds.include_title_bar;
      // Fetched as a plain View because the include's root is handed to
      // WidgetTitlebarBinding.bind, which checks its own children.
      View includeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBar == null) {
        break missingId;
      }
      WidgetTitlebarBinding binding_includeTitleBar = WidgetTitlebarBinding.bind(includeTitleBar);

      id = R.ViewIds.language_opt;
      OptionView languageOpt = ViewBindings.findChildViewById(rootView, id);
      if (languageOpt == null) {
        break missingId;
      }

      id = R.ViewIds.set_clear_cache_opt;
      OptionView setClearCacheOpt = ViewBindings.findChildViewById(rootView, id);
      if (setClearCacheOpt == null) {
        break missingId;
      }

      id = R.ViewIds.set_logout_btn;
      Button setLogoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (setLogoutBtn == null) {
        break missingId;
      }

      id = R.ViewIds.set_mobile_net_switch;
      SwitchCompat setMobileNetSwitch = ViewBindings.findChildViewById(rootView, id);
      if (setMobileNetSwitch == null) {
        break missingId;
      }

      id = R.ViewIds.set_service_terms_switch;
      SwitchCompat setServiceTermsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (setServiceTermsSwitch == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast expects the root to be a
      // LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, accountSecurityOpt, cameraOpt,
          customOpt, binding_includeTitleBar, languageOpt, setClearCacheOpt, setLogoutBtn,
          setMobileNetSwitch, setServiceTermsSwitch);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
