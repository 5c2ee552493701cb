/*
 * Binds the clip fragment's timeline strip, made of a HorizontalRulerView and a CustomerTimeView.
 * ClipBinding.bind calls bind on its layout_timeline child, and the inflate overloads create the
 * strip on its own before binding it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;
import com.dorratec.editor.widget.CustomerTimeView;
import com.dorratec.editor.widget.HorizontalRulerView;

/**
 * Binds the views of R.layout.fragment_clip_video_layout_timeline that ClipVideoFragment uses.
 */
public final class ClipLayoutTimelineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalRulerView rulerView;

  @NonNull
  public final CustomerTimeView timeView;

  private ClipLayoutTimelineBinding(@NonNull LinearLayout rootView, @NonNull HorizontalRulerView rulerView, @NonNull CustomerTimeView timeView) {
    this.rootView = rootView;
    this.rulerView = rulerView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate with a null parent and no attaching.
   */
  @NonNull
  public static ClipLayoutTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, then adds the root to parent only when asked; asking with a null parent
   * throws.
   */
  @NonNull
  public static ClipLayoutTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_clip_video_layout_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClipLayoutTimelineBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // ruler_view is checked before time_view, so if both are absent the message names ruler_view.
    missingId: {
      id = R.id.ruler_view;
      HorizontalRulerView rulerView = ViewBindings.findChildViewById(rootView, id);
      if (rulerView == null) {
        break missingId;
      }

      id = R.id.time_view;
      // Assigning to CustomerTimeView casts the result, so a view of another type with this ID
      // throws ClassCastException.
      CustomerTimeView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // Needs a LinearLayout root or the cast throws.
      return new ClipLayoutTimelineBinding((LinearLayout) rootView, rulerView, timeView);
    }
    // Names the missing view by its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
