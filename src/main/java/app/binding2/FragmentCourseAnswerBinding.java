/*
 * Binds the fragment_course_answer layout: a LinearLayout root with a FrameLayout, an AppBarLayout
 * and two included sections that have their own binding classes. bind finds each child by id in
 * order. For each included section it first finds the section's root view, then hands that view to
 * the section's bind, so the result holds nested bindings rather than plain views. If any child is
 * not found, the lookup ends and bind throws, naming that id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dorratec.community.R;

public final class FragmentCourseAnswerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout answerFlAll;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ViewCourseQuestionBinding viewCourseQuestion;

  @NonNull
  public final EditAndSendBinding viewEditAndSend;

  public FragmentCourseAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout answerFlAll, @NonNull AppBarLayout appbarlayout,
      @NonNull ViewCourseQuestionBinding viewCourseQuestion,
      @NonNull EditAndSendBinding viewEditAndSend) {
    this.rootLayout = rootView;
    this.answerFlAll = answerFlAll;
    this.appBar = appbarlayout;
    this.viewCourseQuestion = viewCourseQuestion;
    this.viewEditAndSend = viewEditAndSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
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
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.Id.answer_fl_all;
      FrameLayout answerFlAll = ViewBindings.findChildViewById(rootView, id);
      if (answerFlAll == null) {
        break missingId;
      }

      id = R.Id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.Id.view_course_question;
      // Found as a plain View. Only its presence is checked here; its inner children are resolved
      // by the nested bind below.
      View viewCourseQuestion = ViewBindings.findChildViewById(rootView, id);
      if (viewCourseQuestion == null) {
        break missingId;
      }
      // Runs before view_edit_and_send is looked up. Any exception raised by this nested bind
      // therefore comes first and leaves this method directly rather than through the break.
      ViewCourseQuestionBinding binding_viewCourseQuestion = ViewCourseQuestionBinding.bind(viewCourseQuestion);

      id = R.Id.view_edit_and_send;
      View viewEditAndSend = ViewBindings.findChildViewById(rootView, id);
      if (viewEditAndSend == null) {
        break missingId;
      }
      EditAndSendBinding binding_viewEditAndSend = EditAndSendBinding.bind(viewEditAndSend);

      return new FragmentCourseAnswerBinding((LinearLayout) rootView, answerFlAll, appbarlayout,
          binding_viewCourseQuestion, binding_viewEditAndSend);
    }
    // Only a missing include root or direct child is reported here. The nested binds do their own
    // lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
