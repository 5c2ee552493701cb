/*
 * Binds a filter panel: a FrameLayout container, a percentage text and a custom percent control,
 * under a LinearLayout root. Both inflate overloads finish in bind, which checks container,
 * percent_text and percent_view in that order. It throws a NullPointerException naming the first
 * one absent, and success yields an instance with every field set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;
import com.dorratec.editor.widget.CustomerFilterPercent;

/**
 * Binds the views of R.layout.filter_view that ChoosenNextActivity uses.
 */
public final class FilterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout, so the view with ID container must be one. A different type fails with
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView percentText;

  /**
   * Custom percent control; the layout must declare percent_view with this class or a subclass of
   * it.
   */
  @NonNull
  public final CustomerFilterPercent percentView;

  private FilterViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container, @NonNull TextView percentText, @NonNull CustomerFilterPercent percentView) {
    this.rootView = rootView;
    this.container = container;
    this.percentText = percentText;
    this.percentView = percentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An attachToParent of true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterViewBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Each failed check leaves id pointing at the missing view and jumps past the return.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.percent_text;
      TextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.percent_view;
      CustomerFilterPercent percentView = ViewBindings.findChildViewById(rootView, id);
      if (percentView == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout at the top of filter_view.
      return new FilterViewBinding((LinearLayout) rootView, container, percentText, percentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
