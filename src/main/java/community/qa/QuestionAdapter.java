/*
 * Shows a course header followed by the question list in a RecyclerView, with adapter position 0
 * reserved for the header and position p mapping to list item p - 1. getItemType picks the header,
 * answer or question type, createItemView builds the matching custom view, and bindItem hands off
 * to one bind method per type. The four public listener fields are read at bind time, and a click
 * handler is attached only when its listener is set, so listeners need to be assigned before rows
 * are bound. courseInfo is shared by the header binding and the teacher and share click handlers.
 */
package community.qa;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.course.AnswerView;
import app.ui.course.CourseInfoView;
import app.ui.course.QuestionView;
import app.ui.recycler.BaseListAdapter2;
import app.ui.recycler.BaseViewHolder;
import adapter.ItemClickListener;

import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Answer;
import com.dorratec.community.data.database.model.Course;
import com.dorratec.community.data.database.model.Question;

import java.util.Objects;

public class QuestionAdapter extends BaseListAdapter2<Question> {

    public static final int TYPE_COURSE = 2;
    public static final int TYPE_ANSWER = 3;
    public static final int TYPE_QUESTION = 4;

    /**
     * Read again at click time by the teacher and share handlers; assigning the field directly
     * does not redraw the list, while setCourseInfo2 also triggers a full refresh.
     */
    public Course courseInfo;

    /**
     * Receives a user id: the course's for the teacher avatar, and the first reply's for an answer
     * avatar.
     */
    public ItemClickListener<Integer> onUserListener;
    public ItemClickListener<Course> onShareListener;
    public ItemClickListener<Question> onGoAnswerListener;
    public ItemClickListener<Question> onAnswerListener;

    @Override
    public void onDiffCalculated(DiffUtil.DiffResult diffResult) {
        // A full refresh is used instead of dispatching the diff, because the diff's positions
        // count list items only and would be one short of the adapter positions behind the header.
        notifyDataSetChanged();
    }

    public void setCourseInfo2(Course courseInfo) {
        this.courseInfo = courseInfo;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // An empty list still yields a count of 1, so the header always shows.
        return super.getItemCount() + 1; //extra for course header
    }

    @NonNull
    @Override
    public View createItemView(int viewType, Context context, ViewGroup parent) {
        // Rows fill the parent's width and wrap their content height.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        View itemView;

        switch (viewType) {
            case TYPE_COURSE:
                itemView = new CourseInfoView(context);
                break;
            case TYPE_ANSWER:
                itemView = new AnswerView(context, null);
                break;
            // TYPE_QUESTION and any unknown type both get a QuestionView.
            default:
                itemView = new QuestionView(context, null);
        }
        itemView.setLayoutParams(params);
        return itemView;

    }

    @Override
    public int getItemType(int position) {
        // Example: with three questions, position 0 is the header and position 3 reads question
        // index 2.
        if (position == 0) {
            return TYPE_COURSE;
        } else {
            Question question = getItem(position - 1);
            // A question counts as answered only when its reply list exists, is non-empty and its
            // first entry is not null; later replies are not checked.
            if (question.getReplys() != null && question.getReplys().size() > 0) {
                if (question.getReplys().get(0) != null) {
                    return TYPE_ANSWER;
                } else {
                    return TYPE_QUESTION;
                }
            } else {
                return TYPE_QUESTION;
            }

        }

    }

    @Override
    public void bindItem(@NonNull BaseViewHolder holder, int position) {
        // The cases mirror the constants getItemType returns; a row's view class has to match its
        // type, or the casts in the bind methods throw ClassCastException.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_COURSE:
                bindCourseHeader(holder, position);
                break;
            case TYPE_ANSWER:
                bindAnswerItem(holder, position);
                break;
            default:
                bindQuestionItem(holder, position);
                break;
        }
    }

    public final void bindCourseHeader(BaseViewHolder holder, int position) {
        CourseInfoView infoView = (CourseInfoView) holder.itemView;
        infoView.setCourseInfo(courseInfo);

        if (onUserListener != null) {
            holder.findView(R.id.iv_teach_avatar).setOnClickListener(this::onTeacherAvatarClick);
        }

        if (onShareListener != null) {
            holder.findView(R.id.iv_share).setOnClickListener(this::onShareClick);
        }

    }

    public final void bindQuestionItem(BaseViewHolder holder, int position) {
        QuestionView itemView = (QuestionView) holder.itemView;
        // Subtracting one undoes the header offset added in getItemCount.
        Question question = getItem(position - 1);

        itemView.setQuestion(question);

        if (onGoAnswerListener != null) {

            // The lambda captures this row's question, so each bind with a listener set replaces
            // the handler and a recycled view reports its current question.
            holder.findView(R.id.btn_answer).setOnClickListener(view -> onGoAnswerClick(question, view));
        }
    }

    public final void bindAnswerItem(BaseViewHolder holder, int position) {
        AnswerView itemView = (AnswerView) holder.itemView;
        Question question = getItem(position - 1);
        itemView.setQuestion(question);

        if (onUserListener != null) {
            holder.findView(R.id.iv_answer_avatar).setOnClickListener(view -> onAnswerAvatarClick(question, view));
        }
        if (onGoAnswerListener != null) {
            holder.findView(R.id.btn_answer).setOnClickListener(view -> onAnswerButtonClick(question, view));
        }
        if (onAnswerListener != null) {
            holder.findView(R.id.tv_more).setOnClickListener(view -> onMoreClick(question, view));
        }
    }

    private void onTeacherAvatarClick(View view) {
        onUserListener.onItemClick(view, courseInfo.getUserId());
    }

    private void onShareClick(View view) {
        onShareListener.onItemClick(view, courseInfo);
    }

    private void onGoAnswerClick(Question question, View view) {
        onGoAnswerListener.onItemClick(view, question);
    }

    private void onMoreClick(Question question, View view) {
        onAnswerListener.onItemClick(view, question);
    }

    private void onAnswerAvatarClick(Question question, View view) {
        // Casts the first reply to Answer; getItemType sends a question to the answer row only
        // when that reply is not null.
        onUserListener.onItemClick(view, ((Answer) question.getReplys().get(0)).getUserId());
    }

    private void onAnswerButtonClick(Question question, View view) {
        onGoAnswerListener.onItemClick(view, question);
    }

    @Override
    public boolean areContentsTheSame(Question oldItem, Question newItem) {
        // Content equality relies on Question.equals, while identity is decided by id in
        // areItemsTheSame, where Objects.equals treats two null ids as the same item.
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(Question oldItem, Question newItem) {
        return Objects.equals(oldItem.getId(), newItem.getId());
    }

    public void setOnAnswerListener(ItemClickListener<Question> onClickAnswerListener) {
        this.onAnswerListener = onClickAnswerListener;
    }

    public void setOnGoAnswerListener(ItemClickListener<Question> onClickGoAnswerListener) {
        this.onGoAnswerListener = onClickGoAnswerListener;
    }

    public void setOnShareListener(ItemClickListener<Course> onClickShareListener) {
        this.onShareListener = onClickShareListener;
    }

    public void setOnUserListener(ItemClickListener<Integer> onClickUserListener) {
        this.onUserListener = onClickUserListener;
    }

}
