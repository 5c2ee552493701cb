/*
 * Binds the question-and-answer item layout. inflate builds it, and bind fetches the answer and
 * like buttons, the answer avatar, and the content, time, more, name and question texts under a
 * RelativeLayout root. answerLayout is not looked up; it is the root itself, so rootLayout and
 * answerLayout refer to one object. Lookups stop at the first absent id, which is named in the
 * thrown NullPointerException.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;

public final class QuestionViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final Button answerButton;

  @NonNull
  public final Button answerLikeButton;

  @NonNull
  public final AvatarImageView answerAvatar;

  @NonNull
  public final RelativeLayout answerLayout;

  @NonNull
  public final TextView answerContent;

  @NonNull
  public final TextView answerTime;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView question;

  public QuestionViewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAnswer,
      @NonNull Button btnAnswerLike, @NonNull AvatarImageView ivAnswerAvatar,
      @NonNull RelativeLayout llAnswer, @NonNull TextView tvAnswerContent,
      @NonNull TextView tvAnswerTime, @NonNull TextView tvMore, @NonNull TextView tvName,
      @NonNull TextView tvQuestion) {
    this.rootLayout = rootView;
    this.answerButton = btnAnswer;
    this.answerLikeButton = btnAnswerLike;
    this.answerAvatar = ivAnswerAvatar;
    this.answerLayout = llAnswer;
    this.answerContent = tvAnswerContent;
    this.answerTime = tvAnswerTime;
    this.more = tvMore;
    this.name = tvName;
    this.question = tvQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static QuestionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // Eight lookups run in field order, and each null breaks out with id on the absent view. For
    // example, a missing tv_more is reported after the three views before the root cast and two
    // text lookups have passed.
    missingId: {
      id = R.id.btn_answer;
      Button answerButton = ViewBindings.findChildViewById(rootView, id);
      if (answerButton == null) {
        break missingId;
      }

      id = R.id.btn_answer_like;
      Button answerLikeButton = ViewBindings.findChildViewById(rootView, id);
      if (answerLikeButton == null) {
        break missingId;
      }

      id = R.id.iv_answer_avatar;
      AvatarImageView answerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (answerAvatar == null) {
        break missingId;
      }

      // Taken from the root with no id, so it cannot trigger the missing-id path. A root that is
      // not a RelativeLayout throws ClassCastException here, after the first three lookups.
      RelativeLayout answerLayout = (RelativeLayout) rootView;

      id = R.id.tv_answer_content;
      TextView answerContent = ViewBindings.findChildViewById(rootView, id);
      if (answerContent == null) {
        break missingId;
      }

      id = R.id.tv_answer_time;
      TextView answerTime = ViewBindings.findChildViewById(rootView, id);
      if (answerTime == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      // Reached only after all eight id lookups succeed.
      return new QuestionViewBinding((RelativeLayout) rootView, answerButton, answerLikeButton,
          answerAvatar, answerLayout, answerContent, answerTime, more, name, question);
    }
    // id holds the last id tried, which is the absent one, because success returns from inside the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
