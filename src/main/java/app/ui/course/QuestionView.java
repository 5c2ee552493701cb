/*
 * Shows a question that has no reply yet, reusing the same question layout that the answer view
 * inflates. The constructors inflate the layout and keep its child views; setQuestion then sets
 * the question text and a fixed no-answer label, makes that label non-clickable and hides the
 * reply author, avatar, time, content and like-button views that the layout provides for an
 * answer.
 */
package app.ui.course;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding2.QuestionViewBinding;

import com.dorratec.common.util.ResourceUtils;
import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;
import com.dorratec.community.data.database.model.Question;

public class QuestionView extends FrameLayout {

    public TextView questionContent;
    public Button moreButton;
    public AvatarImageView avatar;
    public TextView nickname;
    public TextView time;
    public TextView answerCount;
    public TextView moreText;
    public Button replyButton;

    public QuestionView(@NonNull Context context) {
        this(context, null);
    }

    public QuestionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        // Inflated with attachToParent true, so the layout root is added to this FrameLayout and
        // the fields below can be read immediately.
        QuestionViewBinding inflate = QuestionViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        questionContent = inflate.question;
        moreButton = inflate.answerButton;
        avatar = inflate.answerAvatar;
        nickname = inflate.name;
        time = inflate.answerTime;
        answerCount = inflate.answerContent;
        moreText = inflate.more;
        replyButton = inflate.answerLikeButton;
    }

    /**
     * Nothing here sets the hidden views back to VISIBLE, so an instance stays in its no-answer
     * state after this call.
     */
    public void setQuestion(Question question) {
        setQuestionContent(question.getContent());
        setMoreText(ResourceUtils.getString(this, R.string.school_couse_no_answer));
        // Made non-clickable, the reverse of AnswerView, which sets the same label clickable.
        moreText.setClickable(false);
        nickname.setVisibility(GONE);
        answerCount.setVisibility(GONE);
        avatar.setVisibility(GONE);
        time.setVisibility(GONE);
        replyButton.setVisibility(GONE);
    }

    public final void setMoreText(String text) {
        moreText.setText(text);
    }

    public final void setQuestionContent(String text) {
        questionContent.setText(text);
    }
}
