/*
 * Binds the layout for one question: a LinearLayout root holding an avatar, a name, a time, the
 * question text, a delete text, an answers text and an answer container. inflate creates the tree
 * from the layout resource, and bind resolves its seven children by id in alphabetical id order.
 * It returns a fully populated object or throws a NullPointerException carrying the resource name
 * of the first missing id.
 */
package app.binding2;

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
 * 单个问题
 */
public final class ViewCourseQuestionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AvatarImageView ivQuestionAvatar;

  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  public final TextView tvAnswers;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes the views in the order bind finds them; the constructor checks nothing, so a direct
   * caller must supply non-null views itself.
   */
  public ViewCourseQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarImageView ivQuestionAvatar, @NonNull LinearLayout llAnswer,
      @NonNull TextView tvAnswers, @NonNull TextView tvDelete, @NonNull TextView tvName,
      @NonNull TextView tvQuestion, @NonNull TextView tvTime) {
    this.root = rootView;
    this.ivQuestionAvatar = ivQuestionAvatar;
    this.llAnswer = llAnswer;
    this.tvAnswers = tvAnswers;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvQuestion = tvQuestion;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewCourseQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout parameters; the addView below needs a non-null parent
   * whenever attachToParent is true.
   */
  @NonNull
  public static ViewCourseQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_course_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCourseQuestionBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // id is set before every lookup; if tv_name and tv_time are both absent, the break at tv_name
    // fires first and only that name appears in the message.
    missingId: {
      id = R.id.iv_question_avatar;
      // A view under iv_question_avatar that is not an AvatarImageView throws ClassCastException
      // at this assignment instead of reaching the missing-view path.
      AvatarImageView ivQuestionAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionAvatar == null) {
        break missingId;
      }

      id = R.id.ll_answer;
      LinearLayout llAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llAnswer == null) {
        break missingId;
      }

      id = R.id.tv_answers;
      TextView tvAnswers = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswers == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ViewCourseQuestionBinding((LinearLayout) rootView, ivQuestionAvatar, llAnswer,
          tvAnswers, tvDelete, tvName, tvQuestion, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
