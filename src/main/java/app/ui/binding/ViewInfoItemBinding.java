/*
 * Binds a layout that is inflated straight into an existing parent, so the parent itself serves as
 * the root view. inflate adds the view_info_item views to parent and then binds parent. Its
 * children must include a guideline, a name text and a marquee value text, and a missing one ends
 * in a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.ui.R;
import com.dorratec.zyplay.common.widget.MarqueeTextView;

public final class ViewInfoItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView settingsName;

  @NonNull
  public final MarqueeTextView settingsValue;

  public ViewInfoItemBinding(@NonNull View rootView, @NonNull Guideline guideline,
      @NonNull TextView settingsName, @NonNull MarqueeTextView settingsValue) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.settingsName = settingsName;
    this.settingsValue = settingsValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The explicit check turns a null parent into a NullPointerException with the message "parent"
   * before inflation starts.
   */
  @NonNull
  public static ViewInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so bind runs on parent, not
    // on the inflated view.
    inflater.inflate(com.dorratec.zyplay.R.layout.view_info_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewInfoItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This id comes from the imported R class, while the other two use a fully qualified R from
      // another package; all three must resolve to ids that are present in the inflated layout.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.id.settings_name;
      TextView settingsName = ViewBindings.findChildViewById(rootView, id);
      if (settingsName == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.id.settings_value;
      MarqueeTextView settingsValue = ViewBindings.findChildViewById(rootView, id);
      if (settingsValue == null) {
        break missingId;
      }

      // rootView is stored as passed in; after inflate, it is the parent group rather than a view
      // from the layout.
      return new ViewInfoItemBinding(rootView, guideline, settingsName, settingsValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
