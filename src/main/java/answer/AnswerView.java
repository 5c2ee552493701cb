/*
 * Compound view that shows one answer (avatar, nickname, time, content, like count) and lets the
 * user reply or like it. The constructors inflate the binding, wire the owner-tag click to reply
 * and the like-button click to toggleLike, then get a WorksViewModel for the hosting activity.
 * setAnswer stores the answer and fills every view from it. reply and toggleLike read that stored
 * answer, so setAnswer must be given a non-null answer before either click is handled.
 */
package answer;

import com.dorratec.community.R;

import viewmodel.ViewModelLocator;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.callback.MessageCallback;
import app.errors.BaseNetCallback;
import app.muxer.ImageLoader;

import com.dorratec.common.util.NumberFormatUtils;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.common.util.TimeFormatUtil;
import com.dorratec.community.base.view.AvatarImageView;
import com.dorratec.community.data.api.entity.CountBaseEntity;
import com.dorratec.community.data.database.model.Answer;
import com.dorratec.community.me.account.login.LoginActivity;

import app.works.WorksViewModel;

import binding.AnswerViewBinding;

public class AnswerView extends LinearLayout {

    public WorksViewModel viewModel;

    public AvatarImageView avatarView;

    public TextView nicknameView;

    public TextView timeView;

    public TextView contentView;

    public TextView ownerTag;

    public Button likeButton;

    public Answer answer;

    public AnswerView(Context context) {
        this(context, null);
    }

    public AnswerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Views are inflated first and the view model is fetched second. This order is fine because
     * the click listeners read viewModel only when they fire, not when they are created.
     */
    public AnswerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        initViewModel();
    }

    /**
     * Sends the answer's id and parent id to the view model. Only error text from the callback is
     * shown, as a toast.
     */
    public void reply() {
        viewModel.reply(getContext(), answer.getId(), answer.getParentId(),
                new MessageCallback() {
                    @Override
                    public void showText(String message) {
                        showMessage(message);
                    }

                    @Override
                    public void showTextRes(int resId) {

                    }

                    @Override
                    public void onSuccess() {

                    }
                });
    }

    public void toggleLike() {
        // Bails out unless the view sits in a FragmentActivity, because the login path below casts
        // the context to Activity.
        if (getContext() == null || !(getContext() instanceof FragmentActivity)) {
            return;
        }
        if (viewModel.isLoggedIn()) {
            // The current liked flag is passed along with the id so the view model can tell which
            // way to toggle. Only failures reach the UI: the error message becomes a toast.
            viewModel.likeAnswer(getContext(), answer.getId(), answer.isLiked(),
                    new BaseNetCallback(0) {

                        public void handleResponse(CountBaseEntity response) {

                        }

                        @Override
                        public void onError(Throwable e, int code, String msg) {
                            showMessage(msg);
                        }

                        @Override
                        public void onSuccess(Object response) {
                            CountBaseEntity entity = (CountBaseEntity) response;
                        }
                    });
        } else {
            // A signed-out user is sent to login, and no like request is made.
            LoginActivity.start((Activity) getContext());
        }
    }

    public void hideOwnerTag() {
        ownerTag.setVisibility(GONE);
    }

    /**
     * Final so that a subclass cannot replace it while the constructor is calling it. The context
     * cast throws ClassCastException if the view is created outside a FragmentActivity.
     */
    public final void initViewModel() {
        viewModel = ViewModelLocator.get((FragmentActivity) getContext(), WorksViewModel.class);
    }

    /**
     * Final for the same constructor-safety reason as initViewModel. Passing attachToParent true
     * makes the inflated layout a child of this LinearLayout.
     */
    public final void initViews() {
        AnswerViewBinding binding = AnswerViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        avatarView = binding.avatarView;
        nicknameView = binding.nicknameView;
        timeView = binding.timeView;
        contentView = binding.contentView;
        ownerTag = binding.ownerTagView;
        likeButton = binding.likeButton;
        ownerTag.setOnClickListener(v -> reply());
        likeButton.setOnClickListener(v -> toggleLike());
    }

    /**
     * setAnswer calls this only after isLoggedIn() has returned true.
     */
    public int getUserInfoLoginId() {
      return viewModel.getUserInfo().getId();
    }



    public void setNickname(String answerName) {
        nicknameView.setText(answerName);
    }

    public void setAvatar(String avatarPath) {
        ImageLoader.load(avatarView, avatarPath, R.drawable.ic_avatar_normal);
    }

    public void setVerified(boolean isVerified) {
        avatarView.setVerified(isVerified);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public void showOwnerTag() {
        ownerTag.setVisibility(VISIBLE);
    }

    public void setLikeCount(String likeCnt) {
        likeButton.setText(likeCnt);
    }

    public void setTime(String answerTime) {
        timeView.setText(answerTime);
    }

    public void showMessage(String message) {
        ToastUtil.showToast(message);
    }


    public void setLikeSelected(boolean isSel) {
        likeButton.setSelected(isSel);
    }

    /**
     * A null answer is still stored, which clears the field, but the views keep whatever they
     * showed before.
     */
    public void setAnswer(Answer answer) {
        this.answer = answer;
        if (answer == null) {
            return;
        }
        // A null nickname is shown as empty text.
        setNickname(answer.getNickname());
        setContent(answer.getContent());
        // The creation time is shown relative to now through the view's context.
        setTime(TimeFormatUtil.formatRelativeTime(getContext(), answer.getCreateAt()));
        setAvatar(answer.getAvatar());
        setVerified(answer.isVerified());
        // The raw like count is formatted for display by NumberFormatUtils.formatCountUpperK
        // before it goes on the button.
        setLikeCount(NumberFormatUtils.formatCountUpperK(answer.getLikeCnt()));
        setLikeSelected(answer.isLiked());
        // When not logged in, the owner tag is hidden.
        if (viewModel.isLoggedIn()){
        // The owner tag appears only on answers written by the signed-in user. For example, with
        // user id 42 it shows on answers whose userId is 42 and hides on all others.
        if (getUserInfoLoginId() == answer.getUserId()) {
            showOwnerTag();
        } else {
            hideOwnerTag();
        } } else {
            hideOwnerTag();
        }
    }

}
