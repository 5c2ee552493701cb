/*
 * Wraps the capture layout: its root LinearLayout plus the included title bar, which is bound
 * through MessageLayoutBinding. bind finds the title_bar view under the root and hands it to that
 * nested bind, so an exception can come from either level. A missing title_bar here raises a
 * NullPointerException naming that ID.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import ui.binding.MessageLayoutBinding;

/**
 * Binds the views of R.layout.activity_capture that CaptureActivity uses.
 */
public final class ActivityCaptureBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * A nested binding built by passing the found title_bar view to MessageLayoutBinding.bind, not
   * the view itself.
   */
  @NonNull
  public final MessageLayoutBinding titleBar;

  private ActivityCaptureBinding(@NonNull LinearLayout root, @NonNull MessageLayoutBinding titleBar) {
    this.root = root;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root itself, so bind receives the
   * inflated root rather than the parent. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null, and anything it
      // throws is not caught here.
      MessageLayoutBinding titleBar = MessageLayoutBinding.bind(titleBarView);

      return new ActivityCaptureBinding((LinearLayout) rootView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
