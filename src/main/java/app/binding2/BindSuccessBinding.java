/*
 * Binds the activity_bind_success layout: two buttons, two text views and two included
 * sub-layouts, the title bar and the divider, each wrapped in its own binding. bind checks the six
 * ids in declaration order, stops at the first one not found and throws with its resource name.
 * For the two includes it first finds the include's root view and then hands it to that layout's
 * own bind. The inflate overloads only create the view tree and delegate to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class BindSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button bindBtEmail;

  @NonNull
  public final Button bindBtPhone;

  @NonNull
  public final TextView bindTvEmail;

  @NonNull
  public final TextView bindTvPhone;

  /**
   * A nested binding built from the included title bar view rather than the raw View; reach the
   * title bar's children through this object.
   */
  @NonNull
  public final CommunityTitlebarBinding communityTitlebar;

  @NonNull
  public final DividerBinding widgetDivider;

  public BindSuccessBinding(@NonNull LinearLayout rootView, @NonNull Button bindBtEmail,
      @NonNull Button bindBtPhone, @NonNull TextView bindTvEmail, @NonNull TextView bindTvPhone,
      @NonNull CommunityTitlebarBinding communityTitlebar,
      @NonNull DividerBinding widgetDivider) {
    this.rootView = rootView;
    this.bindBtEmail = bindBtEmail;
    this.bindBtPhone = bindBtPhone;
    this.bindTvEmail = bindTvEmail;
    this.bindTvPhone = bindTvPhone;
    this.communityTitlebar = communityTitlebar;
    this.widgetDivider = widgetDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind_success, parent, false);
    if (attachToParent) {
      // Adding to the parent requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Order decides the message: if both bind_bt_email and bind_tv_phone are absent, only
    // bind_bt_email is reported, because the first break ends the search.
    missingId: {
      id = R.id.bind_bt_email;
      Button bindBtEmail = ViewBindings.findChildViewById(rootView, id);
      if (bindBtEmail == null) {
        break missingId;
      }

      id = R.id.bind_bt_phone;
      Button bindBtPhone = ViewBindings.findChildViewById(rootView, id);
      if (bindBtPhone == null) {
        break missingId;
      }

      id = R.id.bind_tv_email;
      TextView bindTvEmail = ViewBindings.findChildViewById(rootView, id);
      if (bindTvEmail == null) {
        break missingId;
      }

      id = R.id.bind_tv_phone;
      TextView bindTvPhone = ViewBindings.findChildViewById(rootView, id);
      if (bindTvPhone == null) {
        break missingId;
      }

      id = R.id.community_titlebar;
      View communityTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (communityTitlebar == null) {
        break missingId;
      }
      // This runs before widget_divider is looked up, so anything this call throws leaves bind
      // before the divider is checked.
      CommunityTitlebarBinding binding_communityTitlebar = CommunityTitlebarBinding.bind(communityTitlebar);

      id = R.id.widget_divider;
      View widgetDivider = ViewBindings.findChildViewById(rootView, id);
      if (widgetDivider == null) {
        break missingId;
      }
      DividerBinding binding_widgetDivider = DividerBinding.bind(widgetDivider);

      // The cast throws ClassCastException if the root passed in is not a LinearLayout, even after
      // every lookup has succeeded.
      return new BindSuccessBinding((LinearLayout) rootView, bindBtEmail, bindBtPhone, bindTvEmail,
          bindTvPhone, binding_communityTitlebar, binding_widgetDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
