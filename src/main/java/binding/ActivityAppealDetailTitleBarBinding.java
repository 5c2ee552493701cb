/*
 * Holds typed references to the title bar layout's root LinearLayout and its action button, back
 * button, content frame and title text. Both inflate overloads end in bind, which looks each view
 * up by ID under the root. It builds the instance only when all four are found and otherwise
 * throws a NullPointerException naming the first missing ID. Instances can only come from bind, so
 * every public field is set once and is non-null.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

/**
 * Binds the views of R.layout.activity_appeal_detail_title_bar that AppealDetailActivity uses.
 */
public final class ActivityAppealDetailTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView titleView;

  private ActivityAppealDetailTitleBarBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton, @NonNull ImageButton backButton, @NonNull FrameLayout contentFrame, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.backButton = backButton;
    this.contentFrame = contentFrame;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root-level layout_ attributes get no LayoutParams
   * until a caller adds the root somewhere.
   */
  @NonNull
  public static ActivityAppealDetailTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build matching LayoutParams, and attaching is
   * done by hand afterwards. A true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static ActivityAppealDetailTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_appeal_detail_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppealDetailTitleBarBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Checks run in the order action, back, content, title, so when several views are missing only
    // the first in that order is named.
    missingId: {
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout, even
      // after all four lookups succeed.
      return new ActivityAppealDetailTitleBarBinding((LinearLayout) rootView, actionButton, backButton, contentFrame, titleView);
    }
    // For a missing back_button the message ends in a name of the form package:id/back_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
