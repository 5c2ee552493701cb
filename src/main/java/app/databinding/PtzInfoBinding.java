/*
 * Binds four ProSettingItem views from a merge layout, which has no root of its own and so is
 * always inflated into some view group. The overloads differ only in which group that is: the
 * caller's parent or a new FrameLayout. bind then looks up all four items below that group, and
 * the group is what getRoot returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.pro.ui.view.ProSettingItem;

/**
 * Binds the views of R.layout.view_ptz_info that PtzInfoLayout uses.
 */
public final class PtzInfoBinding implements ViewBinding {
  /**
   * Typed as View because it is whichever group received the merged children: the caller's parent
   * or a FrameLayout made in inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ProSettingItem primaryItem;

  @NonNull
  public final ProSettingItem nameItem;

  @NonNull
  public final ProSettingItem infoItem;

  @NonNull
  public final ProSettingItem extraItem;

  private PtzInfoBinding(@NonNull View rootView, @NonNull ProSettingItem primaryItem, @NonNull ProSettingItem nameItem, @NonNull ProSettingItem infoItem, @NonNull ProSettingItem extraItem) {
    this.rootView = rootView;
    this.primaryItem = primaryItem;
    this.nameItem = nameItem;
    this.infoItem = infoItem;
    this.extraItem = extraItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PtzInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, a new FrameLayout made from the inflater's context hosts the
   * merged children, so the result is not attached to any parent. When it is true, parent itself
   * is the host and must be non-null, since inflating a merge layout needs a real root.
   */
  @NonNull
  public static PtzInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    ViewGroup root = attachToParent ? parent : new FrameLayout(inflater.getContext());
    inflater.inflate(R.layout.view_ptz_info, root);
    return bind(root);
  }

  /** The layout is a merge: its views are added to parent, which then is the root. */
  @NonNull
  public static PtzInfoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Same effect as the three-argument form with attachToParent true: the children go straight
    // into parent.
    inflater.inflate(R.layout.view_ptz_info, parent);
    return bind(parent);
  }

  @NonNull
  public static PtzInfoBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.primary_item;
      ProSettingItem primaryItem = ViewBindings.findChildViewById(rootView, id);
      if (primaryItem == null) {
        break missingId;
      }

      id = R.id.name_item;
      ProSettingItem nameItem = ViewBindings.findChildViewById(rootView, id);
      if (nameItem == null) {
        break missingId;
      }

      id = R.id.info_item;
      ProSettingItem infoItem = ViewBindings.findChildViewById(rootView, id);
      if (infoItem == null) {
        break missingId;
      }

      id = R.id.extra_item;
      ProSettingItem extraItem = ViewBindings.findChildViewById(rootView, id);
      if (extraItem == null) {
        break missingId;
      }

      // rootView is kept as a plain View, so any group that holds all four items is accepted, with
      // no type check on the root.
      return new PtzInfoBinding((View) rootView, primaryItem, nameItem, infoItem, extraItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
