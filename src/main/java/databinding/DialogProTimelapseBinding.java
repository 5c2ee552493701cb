/*
 * Wraps a dialog_pro_timelapse tree rooted in a LinearLayout and keeps typed references to a
 * TextView, two ProSettingItem views and one plain View. Inflating through either overload or
 * binding an existing root both go through bind. bind resolves each view by ID in turn and creates
 * the binding only if all four exist.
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
import com.dorratec.zyplay.app.pro.ui.view.ProSettingItem;

/**
 * Binds the views of R.layout.dialog_pro_timelapse that ProTimeLapseDialog uses.
 */
public final class DialogProTimelapseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView generateDuration;

  @NonNull
  public final ProSettingItem shutterInterval;

  @NonNull
  public final ProSettingItem duration;

  /**
   * Typed as View, so whatever class the layout uses under R.id.start passes the lookup.
   */
  @NonNull
  public final View start;

  private DialogProTimelapseBinding(@NonNull LinearLayout rootView, @NonNull TextView generateDuration, @NonNull ProSettingItem shutterInterval, @NonNull ProSettingItem duration, @NonNull View start) {
    this.rootView = rootView;
    this.generateDuration = generateDuration;
    this.shutterInterval = shutterInterval;
    this.duration = duration;
    this.start = start;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProTimelapseBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree, which the caller can add to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProTimelapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pro_timelapse, parent, false);
    // The inflate call above never attaches, so the root joins parent only here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProTimelapseBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Leaving this block by break skips the constructor call at its end, so a binding is never
    // created with a null field.
    missingId: {
      id = R.id.generate_duration;
      TextView generateDuration = ViewBindings.findChildViewById(rootView, id);
      if (generateDuration == null) {
        break missingId;
      }

      id = R.id.shutter_interval;
      ProSettingItem shutterInterval = ViewBindings.findChildViewById(rootView, id);
      if (shutterInterval == null) {
        break missingId;
      }

      id = R.id.duration;
      ProSettingItem duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.start;
      View start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      return new DialogProTimelapseBinding((LinearLayout) rootView, generateDuration, shutterInterval, duration, start);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
