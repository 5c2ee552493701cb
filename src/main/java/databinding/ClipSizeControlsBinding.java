/*
 * Builds a LinearLayout that holds a CheckBox and two TextViews, either inflated on its own or
 * located inside a larger layout. ClipSizeBinding reaches it by calling bind on its controls
 * container. The inflate overloads serve callers that need this layout standalone. Both paths
 * share the same lookup order and the same failure message.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

/**
 * Binds the views of R.layout.fragment_clip_size_controls that SizeFragment uses.
 */
public final class ClipSizeControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView rangeText;

  @NonNull
  public final TextView timeText;

  /**
   * Private, so instances come only from bind, after its null checks.
   */
  private ClipSizeControlsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox, @NonNull TextView rangeText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.rangeText = rangeText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClipSizeControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClipSizeControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that bind gets the inflated root; the optional attach happens next.
    View root = inflater.inflate(R.layout.fragment_clip_size_controls, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClipSizeControlsBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // The views are checked in the order check_box, range_text, time_text. For example, if
    // range_text and time_text are both absent, only range_text is named.
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.range_text;
      TextView rangeText = ViewBindings.findChildViewById(rootView, id);
      if (rangeText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only after all three are found. The cast throws if the view handed to bind is not
      // a LinearLayout, including the controls view passed in from ClipSizeBinding.
      return new ClipSizeControlsBinding((LinearLayout) rootView, checkBox, rangeText, timeText);
    }
    // Only a break leads here, and id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
