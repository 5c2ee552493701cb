/*
 * Row view that shows a question together with its first answer, using the QuestionItemBinding
 * layout, and lets the user like that answer. setQuestion fills the views and keeps the answer,
 * which onLikeClick later sends to the WorksViewModel of the hosting activity; logged-out users
 * are sent to LoginActivity instead. Errors from the like request are shown as toasts.
 */
package community.view;

import viewmodel.ViewModelLocator;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.errors.BaseNetCallback;

import app.muxer.ImageLoader;

import com.dorratec.common.util.NumberFormatUtils;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.common.util.TimeUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;
import com.dorratec.community.data.api.entity.CountBaseEntity;
import com.dorratec.community.data.database.model.Answer;
import com.dorratec.community.data.database.model.Question;
import com.dorratec.community.me.account.login.LoginActivity;

import app.works.WorksViewModel;

import ui.binding.QuestionItemBinding;

public class AnswerItemView extends FrameLayout {

    public TextView titleView;

    public Button actionButton;

    public AvatarImageView avatarView;

    public TextView nicknameView;

    public TextView timeView;

    public TextView contentView;

    public TextView moreView;

    public Button likeButton;
    public WorksViewModel viewModel;
    /**
     * Set by setQuestion; onLikeClick reads its id and liked flag, so setQuestion must run first.
     */
    public Answer answer;


    public AnswerItemView(@NonNull Context context) {
        this(context, null);
    }

    public AnswerItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnswerItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Views are bound before the view model is looked up; the lookup casts the context to
        // FragmentActivity, so this view must be created with one.
        initViews();
        initViewModel();
    }


    public final void initViewModel() {
        viewModel = ViewModelLocator.get(((FragmentActivity) getContext()), WorksViewModel.class);
    }

    public final void initViews() {
        QuestionItemBinding questionItemBinding = QuestionItemBinding
                .inflate(LayoutInflater.from(getContext()), this, true);
        titleView = questionItemBinding.titleView;
        actionButton = questionItemBinding.actionButton;
        avatarView = questionItemBinding.avatarView;
        nicknameView = questionItemBinding.nicknameView;
        timeView = questionItemBinding.timeView;
        contentView = questionItemBinding.contentView;
        moreView = questionItemBinding.moreView;
        likeButton = questionItemBinding.likeButton;

        // The listener is installed once here; the answer it acts on is whatever the answer field
        // holds at click time.
        likeButton.setOnClickListener(v -> onLikeClick());
    }

    public void onLikeClick() {
        if (viewModel.isLoggedIn()) {
            // The current liked flag is passed with the id; success changes nothing in this view,
            // so the button's selected state and count change only when setQuestion runs again.
            viewModel.likeAnswer(getContext(), answer.getId(), answer.isLiked(), new BaseNetCallback<CountBaseEntity>() {
                @Override
                public void onSuccess(CountBaseEntity countBaseEntity) {

                }

                @Override
                public void onError(Throwable throwable, int code, String message) {
                    showError(AnswerItemView.this, message);
                }
            });
        } else {
            // Here the context is cast to Activity to start the login screen.
            LoginActivity.start(((Activity) getContext()));
        }
    }

    /**
     * Static helper the anonymous callback uses to reach this view's showToast.
     */
    public static void showError(AnswerItemView answerItemView, String message) {
        answerItemView.showToast(message);
    }

    public final void showToast(String text) {
        ToastUtil.show(text);
    }

    private void setLikeSelected(boolean selected) {
        likeButton.setSelected(selected);
    }

    public final void setTitle(String text) {
        titleView.setText(text);
    }

    public final void setMoreText(String text) {
        moreView.setText(text);
    }

    public final void setLikeCount(String content) {
        likeButton.setText(content);

    }

    public final void setTime(String time) {
        timeView.setText(time);
    }

    public final void setNickname(String contnet) {
        nicknameView.setText(contnet);
    }

    public final void setContent(String text) {
        contentView.setText(text);
    }

    public final void setVerified(boolean verified) {
        avatarView.setVerified(verified);
    }


    public final void loadAvatar(String avatar) {
        ImageLoader.load(avatarView, avatar,R.drawable.ic_avatar_normal);
    }

    public void setQuestion(Question question) {
        setTitle(question.getContent());
        setMoreText(ResourceUtil.getFormattedString(getContext(),
                R.string.school_course_answer, NumberFormatUtils.formatCountUpperK(question.getReplyCnt())));
        moreView.setClickable(true);
        // getReplys must hold at least one answer; get(0) throws on an empty list.
        answer = question.getReplys().get(0);
        setNickname(answer.getNickname());
        setContent(answer.getContent());
        loadAvatar(answer.getAvatar());
        setVerified(answer.isVerified());
        // The like button's selected state mirrors the answer's liked flag.
        setLikeSelected(answer.isLiked());
        setLikeCount(NumberFormatUtils.formatCountUpperK(answer.getLikeCnt()));
        // The time shown is the first answer's creation time, formatted by TimeUtil, not the
        // question's.
        setTime(TimeUtil.formatTime(getContext(),question.getReplys().get(0).getCreateAt()));
    }


}
