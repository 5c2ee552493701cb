/*
 * Binds the included answer-content layout, a LinearLayout root with an avatar view and five text
 * views. FragmentCourseAnswerBinding.bind builds it from the include's root, and it can also be
 * made on its own through inflate. bind checks the six ids in a fixed order and throws on the
 * first one missing, so each field of a returned holder is non-null.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;

/**
 * Binds the views of R.layout.include_answer_content that AnswerFragment uses.
 */
public final class IncludeAnswerContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarImageView avatar;

  @NonNull
  public final TextView questionName;

  @NonNull
  public final TextView answerTime;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView answerCount;

  /**
   * Takes views that bind has already checked for null; the parameters follow the same order as
   * the lookups there.
   */
  private IncludeAnswerContentBinding(@NonNull LinearLayout rootView, @NonNull AvatarImageView avatar, @NonNull TextView questionName, @NonNull TextView answerTime, @NonNull TextView contentText, @NonNull TextView edit, @NonNull TextView answerCount) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.questionName = questionName;
    this.answerTime = answerTime;
    this.contentText = contentText;
    this.edit = edit;
    this.answerCount = answerCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAnswerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAnswerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_answer_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAnswerContentBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.avatar;
      // The result is cast to AvatarImageView on assignment, so a view of another type under this
      // id throws ClassCastException instead of yielding null.
      AvatarImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.question_name;
      TextView questionName = ViewBindings.findChildViewById(rootView, id);
      if (questionName == null) {
        break missingId;
      }

      id = R.id.answer_time;
      TextView answerTime = ViewBindings.findChildViewById(rootView, id);
      if (answerTime == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // edit is typed as a TextView, so the view with this id must be a TextView or one of its
      // subclasses.
      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.answer_count;
      TextView answerCount = ViewBindings.findChildViewById(rootView, id);
      if (answerCount == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException.
      return new IncludeAnswerContentBinding((LinearLayout) rootView, avatar, questionName, answerTime, contentText, edit, answerCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
