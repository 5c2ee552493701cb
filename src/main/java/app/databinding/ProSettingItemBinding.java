/*
 * Holds the two TextViews of a merge layout after it has been inflated into a parent view group.
 * inflate adds the layout's children straight to the parent, then bind looks them up under it, so
 * the parent itself becomes the binding's root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.pro_setting_item (a merge layout) that ProSettingItem inflates into itself.
 */
public final class ProSettingItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView valueText;

  private ProSettingItemBinding(@NonNull View rootView, @NonNull TextView nameText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Needs a parent because a merge layout has no root view of its own. The two-argument
   * LayoutInflater.inflate call attaches the children to parent, and bind(parent) then finds them
   * among parent's descendants, so getRoot returns the caller's own view group.
   */
  @NonNull
  public static ProSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.pro_setting_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ProSettingItemBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // A failed lookup breaks out with id still set to that view's ID. For example, if name_text is
    // absent, the value_text lookup never runs and the exception names name_text.
    missingId: {
      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new ProSettingItemBinding(rootView, nameText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
