/*
 * Binds the settings list layout, whose LinearLayout root must contain a SpcSettingItem with id
 * def_mode. inflate builds the tree and bind looks up that single child, then either wraps it with
 * the root or throws naming def_mode.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.sport.widget.SpcSettingItem;

public final class SpcSettingsListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SpcSettingItem defMode;

  public SpcSettingsListBinding(@NonNull LinearLayout rootView,
      @NonNull SpcSettingItem defMode) {
    this.rootView = rootView;
    this.defMode = defMode;
  }

  @NonNull
  public LinearLayout getTypedRoot() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SpcSettingsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpcSettingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it shape layout params, and a null parent is fine
    // unless attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_spc_settings_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpcSettingsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.def_mode;
      // The lookup takes its type from this variable, so a different view class at def_mode throws
      // ClassCastException here instead of reaching the null check.
      SpcSettingItem defMode = ViewBindings.findChildViewById(rootView, id);
      if (defMode == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast, and only after def_mode was found.
      return new SpcSettingsListBinding((LinearLayout) rootView, defMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
