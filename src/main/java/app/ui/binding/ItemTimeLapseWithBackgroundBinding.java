/*
 * Binds a one-view item layout whose root is itself a TextView. No child lookup is needed, so bind
 * casts the root and fills both fields with that same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorratec.zyplay.R;

public final class ItemTimeLapseWithBackgroundBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  @NonNull
  public final TextView tvItem;

  /**
   * Both arguments end up as fields. When built through bind they are the same TextView.
   */
  public ItemTimeLapseWithBackgroundBinding(@NonNull TextView rootView,
      @NonNull TextView tvItem) {
    this.root = rootView;
    this.tvItem = tvItem;
  }

  @NonNull
  public TextView getRootView() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemTimeLapseWithBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeLapseWithBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. The attach step below is optional and needs a non-null parent when
    // requested.
    View root = inflater.inflate(R.layout.item_time_lapse_with_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeLapseWithBackgroundBinding bind(@NonNull View rootView) {
    // Takes the place of an ID lookup: the only failure checked is a null root, reported under the
    // name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's only view is its root, so tvItem and root are one object. Changing the text
    // through either field changes the same view.
    TextView tvItem = (TextView) rootView;

    // A root that is not a TextView fails on the casts with a ClassCastException.
    return new ItemTimeLapseWithBackgroundBinding((TextView) rootView, tvItem);
  }
}
