/*
 * Binds a filter strength item: a CustomerFilterPercent view and a TextView, with a FrameLayout
 * root that also fills the flAddClip field. bind finds custom_filter_percent, takes the root as
 * flAddClip, then finds tv_filter_percent. When a lookup fails it throws with that id's resource
 * name. The inflate overloads inflate item_filter_percent and hand the root to bind.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;
import com.dorratec.editor.widget.CustomerFilterPercent;

public final class FilterPercentItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CustomerFilterPercent customFilterPercent;

  /**
   * This is the same object as rootView; bind takes it from the root, not from an id lookup.
   */
  @NonNull
  public final FrameLayout flAddClip;

  @NonNull
  public final TextView tvFilterPercent;

  public FilterPercentItemBinding(@NonNull FrameLayout rootView,
      @NonNull CustomerFilterPercent customFilterPercent, @NonNull FrameLayout flAddClip,
      @NonNull TextView tvFilterPercent) {
    this.rootView = rootView;
    this.customFilterPercent = customFilterPercent;
    this.flAddClip = flAddClip;
    this.tvFilterPercent = tvFilterPercent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterPercentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterPercentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout root, which bind needs.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_filter_percent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterPercentItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.custom_filter_percent;
      CustomerFilterPercent customFilterPercent = ViewBindings.findChildViewById(rootView, id);
      if (customFilterPercent == null) {
        break missingId;
      }

      // This cannot fail as a lookup, so a layout without tv_filter_percent is still reported by
      // that id rather than by this one.
      FrameLayout flAddClip = (FrameLayout) rootView;

      id = R.id.tv_filter_percent;
      TextView tvFilterPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterPercent == null) {
        break missingId;
      }

      return new FilterPercentItemBinding((FrameLayout) rootView, customFilterPercent, flAddClip,
          tvFilterPercent);
    }
    // For example, if custom_filter_percent is absent, the break happens at once and the message
    // names custom_filter_percent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
