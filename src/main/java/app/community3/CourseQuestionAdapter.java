/*
 * Feeds a RecyclerView with one course header row followed by one row per loaded question, so
 * adapter position p shows question p - 1. Each row's type comes from its question's replies.
 * createItemView builds the matching custom view, and bindItemView routes to a per-type binder
 * that fills it and attaches whichever click callbacks are set on the adapter. Callbacks are wired
 * only if they are set before a row is bound.
 */
package app.community3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Answer;
import com.dorratec.community.data.database.model.Course;
import com.dorratec.community.data.database.model.Question;

import java.util.Objects;

import adapter.ItemClickListener;
import adapter.ItemViewHolder;
import adapter.LoadMoreAdapter;

import community.view.AnswerItemView;
import community.view.CourseInfoView;
import community.view.QuestionEmptyView;

/**
 * Data adapter for the course header and its question items.
 */
public class CourseQuestionAdapter extends LoadMoreAdapter<Question> {
    /**
     * Row type codes; getItemType gives TYPE_COURSE to position 0 only.
     */
    public static final int TYPE_COURSE = 2;
    public static final int TYPE_ANSWER = 3;
    public static final int TYPE_QUESTION = 4;

    public ItemClickListener<Question> answerClickListener;
    public ItemClickListener<Question> moreClickListener;
    public ItemClickListener<Course> shareClickListener;
    public ItemClickListener<Integer> userClickListener;
    public Course course;

    @Override
    public boolean areItemsSame(Question oldItem, Question newItem) {
        // Boxes the old id and compares by value, so equal ids match even as separate Integer
        // objects.
        return Integer.valueOf(oldItem.getId()).equals(newItem.getId());
    }

    @Override
    public boolean areContentsSame(Question oldItem, Question newItem) {
        return Objects.equals(oldItem, newItem);
    }

    public final void bindCourseHolder(ItemViewHolder holder, int position) {
        CourseInfoView courseInfoView = (CourseInfoView) holder.itemView;
        courseInfoView.setCourseInfo(course);

        if (userClickListener != null) {
            // The lambda reads course at click time, so a later setCourse is picked up without
            // rebinding.
            holder.getView(R.id.iv_teach_avatar).setOnClickListener(view -> userClickListener.onItemClick(view, course.getUserId()));
        }
        if (shareClickListener != null) {
            holder.getView(R.id.iv_share).setOnClickListener(view -> shareClickListener.onItemClick(view, course));
        }
    }

    public final void bindQuestionHolder(ItemViewHolder holder, int position) {
        QuestionEmptyView questionEmptyView = (QuestionEmptyView) holder.itemView;
        // Skip past the header: position 1 shows question 0.
        Question question = getItem(position - 1);
        questionEmptyView.setQuestion(question);

        // Reused views keep listeners from an earlier bind, so a callback that is null now leaves
        // any old listener in place.
        if (answerClickListener != null) {
            holder.getView(R.id.btn_answer).setOnClickListener(view -> answerClickListener.onItemClick(view, question));
        }
    }

    public final void bindAnswerHolder(ItemViewHolder holder, int position) {
        AnswerItemView answerItemView = (AnswerItemView) holder.itemView;
        Question question = getItem(position - 1);
        answerItemView.setQuestion(question);

        if (userClickListener != null) {
            // Reply 0 exists and is non-null here, because getItemType returns TYPE_ANSWER only in
            // that case.
            holder.getView(R.id.iv_answer_avatar)
                    .setOnClickListener(view -> userClickListener.onItemClick(view, question.getReplys().get(0).getUserId()));
        }
        if (answerClickListener != null) {
            holder.getView(R.id.btn_answer).setOnClickListener(view -> answerClickListener.onItemClick(view, question));
        }
        if (moreClickListener != null) {
            holder.getView(R.id.tv_more).setOnClickListener(view -> moreClickListener.onItemClick(view, question));
        }
    }

    public void setCourse(Course course) {
        this.course = course;
        // A full refresh, so that the header at position 0 is bound again with the new course.
        notifyDataSetChanged();
    }

    /**
     * Set callback of clicking on "answer" button.
     *
     * @param onClickGoAnswerListener The callback.
     */
    public void setOnAnswerClickListener(ItemClickListener<Question> onClickGoAnswerListener) {
        answerClickListener = onClickGoAnswerListener;
    }

    /**
     * Set callback of clicking on "share" button of course introduce.
     *
     * @param onClickShareListener The callback.
     */
    public void setOnShareClickListener(ItemClickListener<Course> onClickShareListener) {
        shareClickListener = onClickShareListener;
    }

    /**
     * Set callback of clicking on some user's avatar.
     *
     * @param onClickUserListener The callback.
     */
    public void setOnUserClickListener(ItemClickListener<Integer> onClickUserListener) {
        userClickListener = onClickUserListener;
    }

    /**
     * Set callback of showing more question.
     *
     * @param onMoreClickListener The callback.
     */
    public void setOnMoreClickListener(ItemClickListener<Question> onMoreClickListener) {
        moreClickListener = onMoreClickListener;
    }

    @Override
    public int getItemCount() {
        // One more than the base count, for the header row.
        return super.getItemCount() + 1;
    }

    @Override
    public void dispatchDiffResult(DiffUtil.DiffResult result) {
        // Drops the diff's detailed changes and redraws every row.
        notifyDataSetChanged();
    }

    @Override
    public View createItemView(int viewType, Context context, ViewGroup parent) {
        View view;
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        switch (viewType) {
            case TYPE_COURSE:
                view = new CourseInfoView(context);
                break;
            case TYPE_ANSWER:
                view = new AnswerItemView(context, null);
                break;
            case TYPE_QUESTION:
            // Unknown types fall back to the plain question view, as bindItemView's default does.
            default:
                view = new QuestionEmptyView(context, null);
                break;
        }
        view.setLayoutParams(params);
        return view;
    }

    @Override
    public int getItemType(int position) {
        if (position == 0) {
            return TYPE_COURSE;
        }

        Question question = getItem(position - 1);
        // Example: a question whose replies are null, empty or [null] gets type 4, the plain
        // question row, while one with a non-null first reply gets TYPE_ANSWER.
        if (question.getReplys() != null && question.getReplys().size() > 0
                && question.getReplys().get(0) != null) {
            return TYPE_ANSWER;
        }

        // 4 is the value of TYPE_QUESTION.
        return 4;
    }

    @Override
    public void bindItemView(ItemViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_COURSE:
                bindCourseHolder(holder, position);
                break;
            case TYPE_ANSWER:
                bindAnswerHolder(holder, position);
                break;
            case TYPE_QUESTION:
            default:
                bindQuestionHolder(holder, position);
                break;
        }
    }
}
