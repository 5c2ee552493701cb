/*
 * Shows one course question together with its first reply, and lets a logged-in user like that
 * reply. The constructors inflate the shared question layout, keep references to its child views
 * and wire the like button, then fetch an AnswerViewModel for the hosting activity. setQuestion
 * fills the text and avatar views and stores the first reply in the answer field, which
 * onLikeClick later reads to send the like request. A failed request shows the server message as a
 * toast, and a user who is not logged in is sent to the login screen.
 */
package app.ui.course;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.binding2.QuestionViewBinding;
import app.course.AnswerViewModel;
import app.media3.ImageLoader;
import app.net.ApiCallback;
import app.viewmodel.ViewModelHelper;

import com.dorratec.common.util.CountFormatter;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.common.util.TimeFormatter;
import com.dorratec.common.util.ToastUtils;
import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;
import com.dorratec.community.data.api.entity.CountBaseEntity;
import com.dorratec.community.data.database.model.Answer;
import com.dorratec.community.data.database.model.Question;
import com.dorratec.community.me.account.login.LoginActivity;

public class AnswerView extends FrameLayout {


    /**
     * Set by setQuestion to the first reply; onLikeClick reads its id and liked flag, so
     * setQuestion must run before a like tap is handled.
     */
    public Answer answer;
    public TextView answerContent;
    public Button moreButton;
    public AvatarImageView avatar;
    public TextView nickname;
    public TextView time;
    public TextView contentText;
    public TextView moreText;
    public Button likeButton;

    public AnswerViewModel presenter;

    public AnswerView(@NonNull Context context) {
        this(context, null);
    }

    public AnswerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnswerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        initPresenter();
    }

    public final void initPresenter() {
        // The cast requires this view to be created with a FragmentActivity context; any other
        // context throws ClassCastException here, during construction.
        presenter = ViewModelHelper.get((FragmentActivity) getContext(), AnswerViewModel.class);
    }

    public final void initViews() {
        // Inflates with attachToParent true, so the layout root becomes a child of this
        // FrameLayout; the view fields below are only usable after this runs, which is why the
        // constructor calls it first.
        QuestionViewBinding inflate = QuestionViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        answerContent = inflate.question;
        moreButton = inflate.answerButton;
        avatar = inflate.answerAvatar;
        nickname = inflate.name;
        time = inflate.answerTime;
        contentText = inflate.answerContent;
        moreText = inflate.more;
        likeButton = inflate.answerLikeButton;
        likeButton.setOnClickListener(this::onLikeViewClick);
    }


    public void setQuestion(Question question) {
        setAnswerContent(question.getContent());
        // The reply count is shortened by CountFormatter and then substituted into the string
        // resource that labels the number of answers.
        setMoreText(ResourceUtils.formatString(this, R.string.school_course_answer, CountFormatter.format(question.getReplyCnt())));
        moreText.setClickable(true);
        // Requires a non-empty reply list: index 0 is read for every field below, and an empty
        // list throws IndexOutOfBoundsException.
        answer = question.getReplys().get(0);
        setNickname(question.getReplys().get(0).getNickname());
        setContentText(question.getReplys().get(0).getContent());
        setAvatar(question.getReplys().get(0).getAvatar());
        setVerified(question.getReplys().get(0).isVerified());
        setLikeSelected(question.getReplys().get(0).isLiked());
        setLikeCount(CountFormatter.format(question.getReplys().get(0).getLikeCnt()));
        // The creation time is turned into display text with the view's context, which the
        // formatter needs for localized wording.
        setTime(TimeFormatter.formatWithContext(getContext(), question.getReplys().get(0).getCreateAt()));
    }

    private void onLikeViewClick(View view) {
        onLikeClick();
    }

    public void onLikeClick() {
        if (presenter.isLoggedIn()) {
            // The current liked state is passed so the view model can choose between liking and
            // unliking; this view does not change the button selection or count when the request
            // succeeds.
            presenter.likeAnswer(getContext(), answer.getId(), answer.isLiked(), new ApiCallback<CountBaseEntity>() {
                @Override
                public void onSuccess(CountBaseEntity response) {

                }

                @Override
                public void onError(Throwable t, int code, String message) {
                    AnswerView.this.showToast(message);
                }
            });
        } else {
            // The cast assumes the context is an Activity; no check is made first.
            LoginActivity.startLogin(((Activity) getContext()));
        }
    }

    private void setLikeSelected(boolean liked) {
        likeButton.setSelected(liked);
    }


    public final void setAvatar(String text) {
        ImageLoader.displayFadeCenterCrop(avatar, text, R.drawable.ic_avatar_normal);
    }

    public final void setVerified(boolean verified) {
        avatar.setVerified(verified);
    }

    public final void setContentText(String text) {
        contentText.setText(text);
    }

    public final void setNickname(String text) {
        nickname.setText(text);
    }

    public final void setTime(String text) {
        time.setText(text);
    }

    public final void setLikeCount(String content) {
        likeButton.setText(content);
    }

    public final void setMoreText(String text) {
        moreText.setText(text);
    }

    public final void setAnswerContent(String text) {
        answerContent.setText(text);
    }

    public final void showToast(String message) {
        ToastUtils.show(message);
    }

}
