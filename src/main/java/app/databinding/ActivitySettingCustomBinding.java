/*
 * Binds the custom-setting screen: a LinearLayout root, a title bar resolved through
 * ActivitySettingCustomTitleBarBinding, and the switch_custom switch. inflate creates the tree
 * without attaching it, optionally adds it to the parent, and passes the root to bind. bind checks
 * title_bar, then switch_custom, and throws NullPointerException naming the first one it cannot
 * find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.activity_setting_custom that SettingCustomActivity uses.
 */
public final class ActivitySettingCustomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * The back button, right button and title text inside it are found by
   * ActivitySettingCustomTitleBarBinding.bind, so a missing one is reported by that class, not by
   * this one.
   */
  @NonNull
  public final ActivitySettingCustomTitleBarBinding titleBar;

  @NonNull
  public final SwitchCompat switchCustom;

  private ActivitySettingCustomBinding(@NonNull LinearLayout root, @NonNull ActivitySettingCustomTitleBarBinding titleBar, @NonNull SwitchCompat switchCustom) {
    this.root = root;
    this.titleBar = titleBar;
    this.switchCustom = switchCustom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySettingCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets this layout's root; with attachToParent true, a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_setting_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingCustomBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // Runs before switch_custom is looked up, so a title bar lacking one of its own views stops
      // the binding first.
      ActivitySettingCustomTitleBarBinding titleBar = ActivitySettingCustomTitleBarBinding.bind(titleBarView);

      id = R.id.switch_custom;
      SwitchCompat switchCustom = ViewBindings.findChildViewById(rootView, id);
      if (switchCustom == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, even though both
      // views were found.
      return new ActivitySettingCustomBinding((LinearLayout) rootView, titleBar, switchCustom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
