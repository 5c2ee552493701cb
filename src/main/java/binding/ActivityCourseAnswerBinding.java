/*
 * Binds the course answer layout: a divider LinearLayout and a title bar that is itself bound by
 * ActivityCourseAnswerTitleBarBinding. bind checks divider_layout, then title_bar, then hands the
 * title bar view to that nested bind. The nested bind requires that view to be a LinearLayout
 * holding action_button, back_button and title_view. A missing ID at either level ends in a
 * NullPointerException that names it.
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

/**
 * Binds the views of R.layout.activity_course_answer that AnswerActivity uses.
 */
public final class ActivityCourseAnswerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout dividerLayout;

  /**
   * Its getRoot is the title_bar view found by bind, since the nested binding keeps the view it is
   * given as its root.
   */
  @NonNull
  public final ActivityCourseAnswerTitleBarBinding titleBar;

  private ActivityCourseAnswerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dividerLayout, @NonNull ActivityCourseAnswerTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.dividerLayout = dividerLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for LayoutParams only; a true attachToParent with a null parent fails at
   * addView before bind runs.
   */
  @NonNull
  public static ActivityCourseAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseAnswerBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.divider_layout;
      LinearLayout dividerLayout = ViewBindings.findChildViewById(rootView, id);
      if (dividerLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // If the title_bar view is not a LinearLayout, this nested bind throws ClassCastException
      // instead of a missing-ID error.
      ActivityCourseAnswerTitleBarBinding titleBar = ActivityCourseAnswerTitleBarBinding.bind(titleBarView);

      return new ActivityCourseAnswerBinding((LinearLayout) rootView, dividerLayout, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
