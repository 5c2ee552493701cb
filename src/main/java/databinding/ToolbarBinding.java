/*
 * Binds a toolbar layout holding a back button, a title and a skip button under a LinearLayout
 * root. The layout and its IDs resolve through the R class imported in this file. Either inflate
 * overload hands the new root to bind, which checks the three IDs in order and throws if any is
 * missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.toolbar that SupportCameraActivity uses.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as Button. TrackGuideBinding looks up the same skip_button ID as a TextView, so the type
   * depends on the layout each binding reads.
   */
  @NonNull
  public final Button skipButton;

  private ToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton, @NonNull TextView titleText, @NonNull Button skipButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the new root, and not parent, reaches bind; attaching
    // follows only on request.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout with back_button, title_text and skip_button somewhere below
   * it.
   */
  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Last lookup; if it fails, id names skip_button, because the two earlier lookups already
      // succeeded.
      id = R.id.skip_button;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // Built only after all three lookups have succeeded.
      return new ToolbarBinding((LinearLayout) rootView, backButton, titleText, skipButton);
    }
    // Shared failure path. The message carries the resource name rather than the raw number, for
    // example ending in title_text when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
