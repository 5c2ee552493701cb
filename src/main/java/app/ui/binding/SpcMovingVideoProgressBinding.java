/*
 * Binds a moving-video progress block made of a cancel button, a counting text and a progress bar.
 * Unlike the other bindings here, its views are inflated straight into a caller-supplied parent,
 * and that parent serves as the binding's root. So the binding has no getRootView, inflate needs a
 * parent, and bind accepts any View without a cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

public final class SpcMovingVideoProgressBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever container the views were inflated into.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView counting;

  @NonNull
  public final ProgressBar movingProgress;

  public SpcMovingVideoProgressBinding(@NonNull View rootView, @NonNull Button cancel,
      @NonNull TextView counting, @NonNull ProgressBar movingProgress) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.counting = counting;
    this.movingProgress = movingProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SpcMovingVideoProgressBinding bind(@NonNull View rootView) {
    int id;
    // The lookups stop at the first null, and id then holds that view's id for the exception
    // message.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.id.counting;
      TextView counting = ViewBindings.findChildViewById(rootView, id);
      if (counting == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.id.moving_progress;
      ProgressBar movingProgress = ViewBindings.findChildViewById(rootView, id);
      if (movingProgress == null) {
        break missingId;
      }

      // rootView is stored as given; no cast is made, so any container type works.
      return new SpcMovingVideoProgressBinding(rootView, cancel, counting, movingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SpcMovingVideoProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is checked explicitly because it receives the inflated views and then becomes the
    // root; a null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the lookups in bind
    // search parent's descendants; calling this twice on one parent adds a second copy of the
    // views.
    inflater.inflate(com.dorratec.zyplay.R.layout.widget_spc_moving_video_progress_layout, parent);
    return bind(parent);
  }
}
