/*
 * Binds the item_dc_beauty layout, whose single view is a TextView that acts as both root and
 * item. inflate creates it, optionally adds it to a parent, and bind wraps it.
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

public final class ItemDcBeautyBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvItem;

  public ItemDcBeautyBinding(@NonNull TextView rootView, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public TextView getRootView() {
    return rootView;
  }

  @NonNull
  public static ItemDcBeautyBinding bind(@NonNull View rootView) {
    // Explicit null check. This layout has no child lookups that would fail on a null root first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the item view, so tvItem and rootView are the same object. The cast
    // throws ClassCastException if the root is not a TextView.
    TextView tvItem = (TextView) rootView;

    return new ItemDcBeautyBinding((TextView) rootView, tvItem);
  }

  @NonNull
  public static ItemDcBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDcBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding to a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_dc_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
