/*
 * Wraps the rotate speed controls layout, a LinearLayout root with two text views, as typed final
 * fields. inflate creates the tree unattached, optionally adds it to the parent, and then calls
 * bind. bind looks up time_text and then title_text, and throws naming the first one that is
 * absent.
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

import com.dorratec.editor.R;

/**
 * Binds the views of R.layout.fragment_clip_rotate_speed_controls that RotateFragment uses.
 */
public final class FragmentClipRotateSpeedControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Reached only from bind once both lookups have returned views.
   */
  private FragmentClipRotateSpeedControlsBinding(@NonNull LinearLayout rootView, @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClipRotateSpeedControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClipRotateSpeedControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps inflate and bind on one path for both
    // attach cases. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_clip_rotate_speed_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClipRotateSpeedControlsBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Success returns inside the block; only a break reaches the resource-name lookup after it.
    missingId: {
      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentClipRotateSpeedControlsBinding((LinearLayout) rootView, timeText, titleText);
    }
    // If title_text is missing, id was last set to R.id.title_text, so that name is the one
    // reported even though time_text was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
