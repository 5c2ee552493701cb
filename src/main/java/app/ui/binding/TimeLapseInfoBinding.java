/*
 * Binds a layout whose views inflate adds straight into a caller's parent, so the binding's root
 * is that parent rather than a new view. For that reason inflate requires a parent. bind then
 * finds the duration and generate TextViews beneath it, throwing with the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class TimeLapseInfoBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView generateText;

  public TimeLapseInfoBinding(@NonNull View rootView, @NonNull TextView durationText,
      @NonNull TextView generateText) {
    this.rootView = rootView;
    this.durationText = durationText;
    this.generateText = generateText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeLapseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent. Its return value is dropped because bind is
    // handed parent itself.
    inflater.inflate(R.layout.view_time_lapse_info, parent);
    return bind(parent);
  }

  @NonNull
  public static TimeLapseInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.ViewIds.generate_text;
      TextView generateText = ViewBindings.findChildViewById(rootView, id);
      if (generateText == null) {
        break missingId;
      }

      // No cast is made, so rootView stays whatever View was passed. That is why the field is
      // typed as plain View and no getTypedRoot exists.
      return new TimeLapseInfoBinding(rootView, durationText, generateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
