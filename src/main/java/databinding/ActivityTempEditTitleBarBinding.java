/*
 * Binds the title bar layout's back button, publish button and title text below a LinearLayout
 * root. It works standalone through inflate, and ActivityTempEditBinding also calls its bind on
 * the included title_bar view. In both cases bind checks the three IDs in a fixed order and throws
 * a NullPointerException naming the first one missing.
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

import com.dorratec.editor.R;

/**
 * Binds the views of R.layout.activity_temp_edit_title_bar that TempEditActivity uses.
 */
public final class ActivityTempEditTitleBarBinding implements ViewBinding {
  /**
   * Private, unlike the other fields, so callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button publishButton;

  @NonNull
  public final TextView titleText;

  private ActivityTempEditTitleBarBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton, @NonNull Button publishButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.publishButton = publishButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTempEditTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTempEditTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent can supply layout parameters while attachToParent
    // alone decides whether addView runs.
    View root = inflater.inflate(R.layout.activity_temp_edit_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTempEditTitleBarBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // The block is left at the first null, so later IDs are never looked up; if back_button is
    // absent, publish_button and title_text are not checked at all.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.publish_button;
      Button publishButton = ViewBindings.findChildViewById(rootView, id);
      if (publishButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // When this binding is nested, rootView is the included title_bar view, so that view itself
      // must be a LinearLayout or this cast throws a ClassCastException.
      return new ActivityTempEditTitleBarBinding((LinearLayout) rootView, backButton, publishButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
