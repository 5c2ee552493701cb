/*
 * Holds the answer screen as two nested holders rather than flat views: the content part and the
 * input part each come from an included layout and are bound by their own classes. bind finds each
 * include's root by id and hands it to that class's bind. A view missing inside an include
 * therefore makes the nested bind throw before this one finishes.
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
import ui.binding.IncludeCourseInputBinding;

/**
 * Binds the views of R.layout.fragment_course_answer that AnswerFragment uses.
 */
public final class FragmentCourseAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeAnswerContentBinding content;

  @NonNull
  public final IncludeCourseInputBinding input;

  private FragmentCourseAnswerBinding(@NonNull LinearLayout rootView, @NonNull IncludeAnswerContentBinding content, @NonNull IncludeCourseInputBinding input) {
    this.rootView = rootView;
    this.content = content;
    this.input = input;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_course_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseAnswerBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.content;
      // This lookup only finds the included layout's root; its children are checked by
      // IncludeAnswerContentBinding.bind on the next step.
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      IncludeAnswerContentBinding content = IncludeAnswerContentBinding.bind(contentView);

      id = R.id.input;
      View inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }
      // An exception from either nested bind passes out unchanged, so the error may name a view
      // inside the include rather than content or input.
      IncludeCourseInputBinding input = IncludeCourseInputBinding.bind(inputView);

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentCourseAnswerBinding((LinearLayout) rootView, content, input);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
