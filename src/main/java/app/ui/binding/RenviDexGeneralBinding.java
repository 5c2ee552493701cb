/*
 * Binds a layout whose views are inflated straight into a caller's parent, so the parent itself
 * becomes the binding's root. inflate adds the layout's content to parent. bind then searches
 * below parent for the four ProSettingItem views and throws on the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.pro.ui.view.ProSettingItem;

public final class RenviDexGeneralBinding implements ViewBinding {
  /**
   * Typed only as View; when built through inflate, this is the parent passed in, not a view
   * created from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ProSettingItem model;

  @NonNull
  public final ProSettingItem name;

  @NonNull
  public final ProSettingItem sn;

  @NonNull
  public final ProSettingItem version;

  public RenviDexGeneralBinding(@NonNull View rootView, @NonNull ProSettingItem model,
      @NonNull ProSettingItem name, @NonNull ProSettingItem sn, @NonNull ProSettingItem version) {
    this.rootView = rootView;
    this.model = model;
    this.name = name;
    this.sn = sn;
    this.version = version;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RenviDexGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null argument, so a null parent fails here with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so no separate addView is needed.
    inflater.inflate(R.layout.view_pro_settings_general, parent);
    // Binding the parent works because the inflated views are now among its descendants.
    return bind(parent);
  }

  @NonNull
  public static RenviDexGeneralBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.model;
      ProSettingItem model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }
      id = R.id.name;
      ProSettingItem name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      id = R.id.sn;
      ProSettingItem sn = ViewBindings.findChildViewById(rootView, id);
      if (sn == null) {
        break missingId;
      }
      id = R.id.version;
      ProSettingItem version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      return new RenviDexGeneralBinding(rootView, model, name, sn, version);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
