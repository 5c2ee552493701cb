/*
 * Gives typed access to the progress bar, time text and end button of the moving_progress_layout,
 * rooted in a LinearLayout. bind checks the three ids in that order and throws with the first
 * missing one's resource name. The inflate overloads inflate the layout, optionally add it to
 * parent, then call bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.moving_progress_layout that SpcMovingVideoProgressLayout uses.
 */
public final class MovingProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final Button endButton;

  /**
   * Private, so instances come only from bind after all three lookups succeeded.
   */
  private MovingProgressLayoutBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar, @NonNull TextView timeText, @NonNull Button endButton) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.timeText = timeText;
    this.endButton = endButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovingProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovingProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moving_progress_layout, parent, false);
    // attachToParent true needs a non-null parent; inflating with attachToRoot false still lets
    // parent supply layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovingProgressLayoutBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Each failed lookup breaks to the throw with id naming the missing view; for example, with
    // only end_button absent, the first two checks pass and the message names end_button.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.end_button;
      Button endButton = ViewBindings.findChildViewById(rootView, id);
      if (endButton == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout.
      return new MovingProgressLayoutBinding((LinearLayout) rootView, progressBar, timeText, endButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
