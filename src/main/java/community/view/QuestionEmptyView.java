/*
 * Shows a question that has no answers yet, reusing the QuestionItemBinding layout of the answer
 * row and hiding the answer parts. Construction only inflates and binds the views; setQuestion
 * sets the question text and a fixed no-answer message.
 */
package community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;
import com.dorratec.community.data.database.model.Question;

import ui.binding.QuestionItemBinding;

public class QuestionEmptyView extends FrameLayout {
    public TextView contentView;

    public Button actionButton;

    public AvatarImageView avatarView;

    public TextView ratingView;

    public TextView dateView;

    public TextView countView;

    public TextView moreView;

    public Button shareButton;
    public QuestionEmptyView(@NonNull Context context) {
        this(context, null);
    }

    public QuestionEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Fields take other names than the binding ids: contentView is titleView, ratingView is
     * nicknameView, dateView is timeView, countView is contentView and shareButton is likeButton.
     */
    public final void initViews() {
        QuestionItemBinding questionItemBinding = QuestionItemBinding
                .inflate(LayoutInflater.from(getContext()), this, true);
        contentView = questionItemBinding.titleView;
        actionButton = questionItemBinding.actionButton;
        avatarView = questionItemBinding.avatarView;
        ratingView = questionItemBinding.nicknameView;
        dateView = questionItemBinding.timeView;
        countView = questionItemBinding.contentView;
        moreView = questionItemBinding.moreView;
        shareButton = questionItemBinding.likeButton;
    }

    public final void setMoreText(String text) {
        moreView.setText(text);
    }

    public final void setContent(String text) {
        contentView.setText(text);
    }

    public void setQuestion(Question question) {
        setContent(question.getContent());
        // Unlike the answer row, the more text is a fixed string with no count, and moreView is
        // made non-clickable.
        setMoreText(ResourceUtil.getString(getContext(),R.string.school_couse_no_answer));
        moreView.setClickable(false);
        // GONE also removes these views from layout, so the answer's name, content, avatar, time
        // and like slots take no space.
        ratingView.setVisibility(GONE);
        countView.setVisibility(GONE);
        avatarView.setVisibility(GONE);
        dateView.setVisibility(GONE);
        shareButton.setVisibility(GONE);

    }
}
