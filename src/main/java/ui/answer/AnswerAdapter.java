/*
 * A load-more list adapter for answers. Each row is an AnswerView built in code and filled with
 * one Answer. The row's avatar passes the answer's user ID to an optional click listener.
 */
package ui.answer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemClickListener;
import adapter.ItemViewHolder;
import adapter.LoadMoreAdapter;

import answer.AnswerView;

import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Answer;

import java.util.Objects;

public class AnswerAdapter extends LoadMoreAdapter<Answer> {
    public ItemClickListener<Integer> onClickUserListener;

    public AnswerAdapter() {
    }

    /** The int is not used (callers pass 0). */
    public AnswerAdapter(int unused) {
    }

    public void setOnClickUserListener(ItemClickListener<Integer> onClickUserListener) {
        this.onClickUserListener = onClickUserListener;
    }

    @Override
    public boolean areItemsSame(Answer oldData, Answer newData) {
        // Two rows count as the same item when their IDs match, while content equality uses equals
        // on the whole Answer.
        return oldData.getId() == newData.getId();
    }

    @Override
    public boolean areContentsSame(Answer oldData, Answer newData) {
        return Objects.equals(oldData, newData);
    }

    @Override
    public void dispatchDiffResult(DiffUtil.DiffResult diffResult) {
        // The computed diff is ignored and the whole list is rebound, so no per-item change
        // animations occur.
        notifyDataSetChanged();
    }

    @Override
    public View createItemView(int viewType, Context context, ViewGroup p) {
        // Each row fills the list's width and sizes its height to its content.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        AnswerView itemView = new AnswerView(context);
        itemView.setLayoutParams(layoutParams);
        return itemView;
    }

    @Override
    public void bindItemView(ItemViewHolder holder, int position) {
        AnswerView itemView = (AnswerView) holder.itemView;
        Answer data = getItem(position);
        itemView.setAnswer(data);
        // The listener is read at bind time, so a listener set later only reaches rows bound after
        // that.
        if (onClickUserListener != null) {
            holder.getView(R.id.iv_avatar).setOnClickListener(v -> onClickUserListener.onItemClick(v, data.getUserId()));
        }
    }
}
