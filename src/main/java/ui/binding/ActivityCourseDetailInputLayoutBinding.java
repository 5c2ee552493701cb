/*
 * Holds the input row's views, a bottom bar, an edit field and a send text, either inflated on
 * their own or bound on the view that ActivityCourseDetailBinding finds under input_layout. bind
 * looks the three up under the given root and throws, naming the first one that is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

/**
 * Binds the views of R.layout.activity_course_detail_input_layout that CourseDetailActivity uses.
 */
public final class ActivityCourseDetailInputLayoutBinding implements ViewBinding {
  /**
   * The view bind was called on; it is private, so callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView sendText;

  private ActivityCourseDetailInputLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomBar, @NonNull EditText inputEdit, @NonNull TextView sendText) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.inputEdit = inputEdit;
    this.sendText = sendText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDetailInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetailInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root only takes layout parameters from parent here; a true attachToParent needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_course_detail_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDetailInputLayoutBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // id always holds the ID being searched, so on break it names the missing view;
    // findChildViewById searches the root's descendants, not the root itself.
    missingId: {
      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.input_edit;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.send_text;
      TextView sendText = ViewBindings.findChildViewById(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new ActivityCourseDetailInputLayoutBinding((LinearLayout) rootView, bottomBar, inputEdit, sendText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
