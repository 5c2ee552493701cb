/*
 * Feeds Answer rows into a RecyclerView through BaseListAdapter2. createItemView builds one
 * AnswerItemView per row. bindItemView fills that view with the Answer at the given position and,
 * when a user listener is set, makes an avatar tap report that answer's user id. The diff
 * callbacks treat two answers as the same item when their ids match and as unchanged when they are
 * equal, but onDiffResult redraws the whole list.
 */
package app.answer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.recycler.BaseListAdapter2;
import app.ui.recycler.BaseViewHolder;
import adapter.ItemClickListener;

import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Answer;

import java.util.Objects;

import app.answer2.AnswerItemView;

public class AnswerListAdapter extends BaseListAdapter2<Answer> {

    public ItemClickListener<Integer> userClickListener;

    @Override
    public View createItemView(int type, Context context, ViewGroup parent) {
        ViewGroup.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        AnswerItemView view = new AnswerItemView(context);
        view.setLayoutParams(layoutParams);
        return view;
    }

    @Override
    public void bindItemView(BaseViewHolder holder, int position) {

        AnswerItemView view = (AnswerItemView) holder.itemView;
        final Answer answer = getItem(position);
        view.setAnswer(answer);

        // The listener is checked at bind time, so rows bound before setOnUserClickListener runs
        // get no avatar handler until they are bound again.
        if (null != userClickListener) {
            final View iv = holder.findView(R.id.iv_avatar);
            iv.setOnClickListener(clickView -> onUserAvatarClick(answer, clickView));
        }
    }

    private void onUserAvatarClick(Answer answer, View view) {
        userClickListener.onItemClick(view, answer.getUserId());
    }

    @Override
    public boolean areItemsTheSame(Answer oldItem, Answer newItem) {
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(Answer oldItem, Answer newItem) {
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public void onDiffResult(DiffUtil.DiffResult result) {
        // Every row is redrawn instead of applying the individual changes in the diff result.
        notifyDataSetChanged();
    }

    public void setOnUserClickListener(ItemClickListener<Integer> listener) {
        this.userClickListener = listener;
    }
}
