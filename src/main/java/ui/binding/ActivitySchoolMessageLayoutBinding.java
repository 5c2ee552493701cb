/*
 * Holds the views of the message-style title bar: back and right buttons, a frame layout and the
 * title text. It can be inflated alone, and ActivitySchoolBinding also binds it on its title bar
 * view when the screen is CollectActivity, alongside that view's MessageLayoutBinding. bind finds
 * all four under the given root or throws, naming the first missing one.
 */
package ui.binding;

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
 * Binds the views of R.layout.activity_school_message_layout that ActiveActivity, CollectActivity, SchoolActivity, SocialActivity, ThemeDetailActivity, UserPageActivity use.
 */
public final class ActivitySchoolMessageLayoutBinding implements ViewBinding {
  /**
   * The view bind was given, which for ActivitySchoolBinding is its title bar; reached through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button rightButton;

  /**
   * A FrameLayout found under root_layout inside the title bar; it is a descendant of the
   * LinearLayout root, not the same view.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView titleView;

  private ActivitySchoolMessageLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton, @NonNull Button rightButton, @NonNull FrameLayout rootLayout, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.rightButton = rightButton;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchoolMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so layout parameters come from parent; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_school_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolMessageLayoutBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // id is assigned before each search, so the exit path below reports the first ID with no
    // match; the search covers only the root's descendants.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.right_button;
      Button rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.root_layout;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a title bar layout with another root type fails
      // here.
      return new ActivitySchoolMessageLayoutBinding((LinearLayout) rootView, backButton, rightButton, rootLayout, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
