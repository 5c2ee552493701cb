/*
 * Wraps one PTZ info row: a name text and a value text inside a LinearLayout. The inflate
 * overloads build the row and pass it to bind, which looks up the name view and then the value
 * view, returning the binding only when both exist and otherwise throwing with the first missing
 * ID's name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.ptz_info_item that PtzInfoItem uses.
 */
public final class PtzInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Paired with valueView as one name and value row.
   */
  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView valueView;

  private PtzInfoItemBinding(@NonNull LinearLayout rootView, @NonNull TextView nameView, @NonNull TextView valueView) {
    this.rootView = rootView;
    this.nameView = nameView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PtzInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PtzInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When the row goes into a parent, it takes its layout params from that parent. Adding it to
    // the parent happens only when attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.ptz_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PtzInfoItemBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // A missing view ends this block early, leaving id on that view for the message below.
    missingId: {
      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.value_view;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      // Binding succeeds only when the root is a LinearLayout.
      return new PtzInfoItemBinding((LinearLayout) rootView, nameView, valueView);
    }
    // Names the ID the lookup failed on, so a layout change that drops a view is easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
