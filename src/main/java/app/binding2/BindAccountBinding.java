/*
 * Binds the activity_bind_account_white layout, a LinearLayout root holding a submit button, a
 * check box, a title text and two custom input views, plus two included layouts that are exposed
 * as nested bindings rather than raw views. inflate builds the layout and passes its root to bind,
 * which checks the seven ids in a fixed order. Each include root is wrapped through that include's
 * bind method as soon as it is found. bind either constructs the binding or throws naming the
 * first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.community.me.account.view.ViewMeGetCode;
import com.dorratec.community.me.account.view.ViewMeName;

public final class BindAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding built from the view found under bind_divider, not that View itself.
   */
  @NonNull
  public final DividerBinding bindDivider;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final CheckBox cbChange;

  /**
   * Nested binding built from the include found under community_titlebar.
   */
  @NonNull
  public final CommunityTitlebarBinding communityTitlebar;

  @NonNull
  public final ViewMeGetCode getCodeView;

  @NonNull
  public final ViewMeName nameView;

  @NonNull
  public final TextView tvTitle;

  public BindAccountBinding(@NonNull LinearLayout rootView, @NonNull DividerBinding bindDivider,
      @NonNull Button btSubmit, @NonNull CheckBox cbChange,
      @NonNull CommunityTitlebarBinding communityTitlebar, @NonNull ViewMeGetCode getCodeView,
      @NonNull ViewMeName nameView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bindDivider = bindDivider;
    this.btSubmit = btSubmit;
    this.cbChange = cbChange;
    this.communityTitlebar = communityTitlebar;
    this.getCodeView = getCodeView;
    this.nameView = nameView;
    this.tvTitle = tvTitle;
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
  public static BindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent supplies layout params for the root without attaching it;
    // attachToParent true calls parent.addView, so it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_account_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindAccountBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      // The lookup order fixes which id the exception names when several views are missing:
      // bind_divider is checked first, tv_title last.
      id = R.Id.bind_divider;
      View bindDivider = ViewBindings.findChildViewById(rootView, id);
      if (bindDivider == null) {
        break missingId;
      }
      // The include root is wrapped right away, so DividerBinding.bind runs before bt_submit is
      // looked up, and anything it throws leaves this method before the remaining checks.
      DividerBinding bindDivider_binding = DividerBinding.bind(bindDivider);

      id = R.Id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.Id.cb_change;
      CheckBox cbChange = ViewBindings.findChildViewById(rootView, id);
      if (cbChange == null) {
        break missingId;
      }

      id = R.Id.community_titlebar;
      View communityTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (communityTitlebar == null) {
        break missingId;
      }
      // Same pattern as bind_divider: the titlebar include is bound before get_code_view is
      // checked.
      CommunityTitlebarBinding communityTitlebar_binding = CommunityTitlebarBinding.bind(communityTitlebar);

      id = R.Id.get_code_view;
      ViewMeGetCode getCodeView = ViewBindings.findChildViewById(rootView, id);
      if (getCodeView == null) {
        break missingId;
      }

      id = R.Id.name_view;
      ViewMeName nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.Id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type raises
      // ClassCastException even after all lookups succeed.
      return new BindAccountBinding((LinearLayout) rootView, bindDivider_binding, btSubmit, cbChange,
          communityTitlebar_binding, getCodeView, nameView, tvTitle);
    }
    // Converts the int id to its resource name so the NullPointerException message reads as a name
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
