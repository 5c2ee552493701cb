/*
 * Binds a LinearLayout-rooted layout that holds a ProSettingItem and a second view. Every inflate
 * overload ends in the three-argument one, which inflates without attaching, adds the root to
 * parent if asked, and then calls bind. bind checks that both children exist before it builds the
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.pro.ui.view.ProSettingItem;

/**
 * Binds the views of R.layout.pro_setting_linear that ProSettingLinearLayout uses.
 */
public final class ProSettingLinearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProSettingItem valueItem;

  @NonNull
  public final View secondItem;

  private ProSettingLinearBinding(@NonNull LinearLayout rootView, @NonNull ProSettingItem valueItem, @NonNull View secondItem) {
    this.rootView = rootView;
    this.valueItem = valueItem;
    this.secondItem = secondItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static ProSettingLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater stops it from attaching, yet a non-null parent still supplies
   * layout params. Attaching happens only through addView below, so with attachToParent true,
   * parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static ProSettingLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pro_setting_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Inflates the layout into parent (attached), as a custom view does with itself. */
  @NonNull
  public static ProSettingLinearBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * The root must be a LinearLayout. The cast in the return throws ClassCastException for any
   * other view type, and it runs only after both children were found.
   */
  @NonNull
  public static ProSettingLinearBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.value_item;
      ProSettingItem valueItem = ViewBindings.findChildViewById(rootView, id);
      if (valueItem == null) {
        break missingId;
      }

      id = R.id.second_item;
      View secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      return new ProSettingLinearBinding((LinearLayout) rootView, valueItem, secondItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
