/*
 * Binds the custom settings screen: a LinearLayout root, an included title bar exposed as its own
 * nested binding, a row layout and a SwitchCompat. inflate creates the layout and hands the root
 * to bind. bind finds the include by id and wraps it with WidgetTitlebarBinding.bind, then looks
 * up the row and the switch, throwing with the name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding2.WidgetTitlebarBinding;

import com.dorratec.zyplay.R;

public final class SettingCustomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Holds a binding object, not a View, so title bar children are reached through its fields; the
   * included root is found under this layout by the include's own id.
   */
  @NonNull
  public final WidgetTitlebarBinding includeTitleBar;

  @NonNull
  public final LinearLayout llReceiveInfo;

  @NonNull
  public final SwitchCompat setReceiveInfoSwitch;

  public SettingCustomBinding(@NonNull LinearLayout root,
      @NonNull WidgetTitlebarBinding includeTitleBar, @NonNull LinearLayout llReceiveInfo,
      @NonNull SwitchCompat setReceiveInfoSwitch) {
    this.root = root;
    this.includeTitleBar = includeTitleBar;
    this.llReceiveInfo = llReceiveInfo;
    this.setReceiveInfoSwitch = setReceiveInfoSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return root;
  }

  @NonNull
  public static SettingCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingCustomBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.ViewIds.include_title_bar;
      // Typed as plain View because only the nested binding uses it; a null here is reported with
      // the include's id before the nested bind runs.
      View includeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it raises surfaces even
      // when this layout's own views are also absent.
      WidgetTitlebarBinding binding_includeTitleBar = WidgetTitlebarBinding.bind(includeTitleBar);

      id = R.ViewIds.ll_receive_info;
      LinearLayout llReceiveInfo = ViewBindings.findChildViewById(rootView, id);
      if (llReceiveInfo == null) {
        break missingId;
      }

      id = R.ViewIds.set_receive_info_switch;
      SwitchCompat setReceiveInfoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (setReceiveInfoSwitch == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after every lookup and the nested bind have
      // succeeded.
      return new SettingCustomBinding((LinearLayout) rootView, binding_includeTitleBar,
          llReceiveInfo, setReceiveInfoSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
