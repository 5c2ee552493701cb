/*
 * Shows one Answer as a row. The constructor inflates the layout and wires its buttons, then
 * setAnswer fills the texts, avatar and like state and shows the delete button only to the
 * logged-in owner. The like and delete buttons go to the AnswerViewModel obtained from the hosting
 * activity, and only failures come back, as a toast. setAnswer must run with a non-null Answer
 * before either button is tapped, since both handlers read its ids.
 */
package app.answer2;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.dorratec.common.util.CountFormatter;
import com.dorratec.common.util.TimeFormatter;
import com.dorratec.common.util.ToastUtils;
import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;
import com.dorratec.community.data.api.entity.CountBaseEntity;
import com.dorratec.community.data.database.model.Answer;
import com.dorratec.community.me.account.login.LoginActivity;

import app.net.ApiCallback;

import app.binding2.CourseAnswerBinding;

import app.media3.ImageLoader;

import app.viewmodel.ViewModelHelper;

import app.answer.AnswerViewModel;

import app.callback.ActionCallback;

public class AnswerItemView extends LinearLayout {

    public TextView nicknameView;
    public TextView contentView;
    public TextView deleteView;
    public TextView timeView;
    public AvatarImageView avatarView;
    public Button likeButton;
    public Answer answer;
    public AnswerViewModel viewModel;

    public AnswerItemView(Context context) {
        this(context, null);
    }

    public AnswerItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The view must be created with a FragmentActivity context, as initViewModel casts
     * getContext() to one.
     */
    public AnswerItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        initViewModel();
    }

    public final void initViewModel() {
        viewModel = ViewModelHelper.get((FragmentActivity) getContext(), AnswerViewModel.class);
    }

    public final void initViews() {
        // attachToParent is true, so the layout's views go straight into this LinearLayout.
        CourseAnswerBinding binding = CourseAnswerBinding.inflate(LayoutInflater.from(getContext()), this, true);
        avatarView = binding.ivAvatar;
        nicknameView = binding.tvNickname;
        timeView = binding.tvTime;
        contentView = binding.tvContent;
        deleteView = binding.tvDelete;
        deleteView.setOnClickListener(this::onDeleteClick);
        likeButton = binding.btnLike;
        likeButton.setOnClickListener(this::onLikeClick);
    }

    private void onLikeClick(View view) {
        likeAnswer();
    }

    private void onDeleteClick(View view) {
        deleteAnswer();

    }

    public void likeAnswer() {
        // The context check guards the Activity cast used for the login screen below.
        if (getContext() != null && getContext() instanceof FragmentActivity) {
            if (viewModel.isLoggedIn()) {
                // The current liked flag is sent so the view model can flip it; success does
                // nothing here, so the shown count and selection change only when setAnswer runs
                // again.
                viewModel.toggleLike(getContext(),
                        answer.getId(),
                        answer.isLiked(),
                        new ApiCallback<CountBaseEntity>() {
                            @Override
                            public void onSuccess(CountBaseEntity response) {
                            }

                            @Override
                            public void onError(Throwable e, int code, String msg) {
                                showToast(msg);
                            }
                        });

            } else {

                // A logged-out user is sent to log in instead of liking.
                LoginActivity.startLogin((Activity) getContext());
            }
        }
    }

    public void deleteAnswer() {
        // No login check is made here; the button is only made visible to the owner in setAnswer.
        // Success and state changes are ignored.
        viewModel.deleteAnswer(getContext(), answer.getId(), answer.getParentId(), new ActionCallback() {
            @Override
            public void onError(String err) {
                showToast(err);
            }

            @Override
            public void onSuccess() {

            }

            @Override
            public void onStateChanged(int state) {

            }
        });
    }

    public void hideDeleteButton() {
        deleteView.setVisibility(GONE);
    }


    public int getUserInfoLoginId() {
        // Called only after isLoggedIn returned true in setAnswer.
        return viewModel.getLoginUser().getId();
    }


    public void setNickname(String answerName) {
        nicknameView.setText(answerName);
    }

    public void loadAvatar(String avatarPath) {
        ImageLoader.displayFadeCenterCrop(avatarView, avatarPath, R.drawable.ic_avatar_normal);
    }

    public void setVerified(boolean verifiedType) {
        avatarView.setVerified(verifiedType);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }


    public void showDeleteButton() {
        deleteView.setVisibility(VISIBLE);
    }

    public void setLikeCount(String likeCntText) {
        likeButton.setText(likeCntText);
    }

    public void setCreateTime(String answerTime) {
        timeView.setText(answerTime);
    }

    /**
     * Shows the given text as a toast, e.g. the error message from a failed like or delete.
     */
    public void showToast(String errCode) {
        ToastUtils.show(
              errCode);
    }

    public void setLikeSelected(boolean selected) {
        likeButton.setSelected(selected);
    }

    public void setAnswer(Answer answer) {
        this.answer = answer;
        // A null answer is stored but leaves every view as it was for the previous answer.
        if (answer != null) {

            // A null nickname is shown as empty text.
            setNickname(answer.getNickname());

            setContent(answer.getContent());
            // The raw time and like count pass through TimeFormatter and CountFormatter before
            // display.
            setCreateTime(TimeFormatter.format(getContext(), answer.getCreateAt()));
            loadAvatar(answer.getAvatar());
            setVerified(answer.isVerified());
            setLikeCount(CountFormatter.format(answer.getLikeCnt()));
            setLikeSelected(answer.isLiked());
            // When logged out, the delete button is hidden.
            if (viewModel.isLoggedIn()) {
                // Example: a logged-in user with id 42 sees delete only on answers whose userId is
                // 42.
                if (getUserInfoLoginId() == answer.getUserId()) {//当前登录的用户有操作权限
                    showDeleteButton();
                } else {
                    hideDeleteButton();
                }
            } else {
                hideDeleteButton();
            }
        }
    }
}
