/*
 * Adapts a list of private-message letters for a RecyclerView, choosing a left or right bubble
 * layout by whether the current user sent the letter, plus an optional footer row. When bottomTxt
 * is non-empty the item count grows by one and the last position is treated as the footer, which
 * binds only the tip text. Right-hand rows also show a sending spinner or a failed icon; tapping
 * the failed icon calls the error listener and switches the row to the sending state, and avatar
 * taps go to the user listener.
 */
package app.ui.letter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.media3.ImageLoader;
import app.ui.recycler.BaseListAdapter;
import app.ui.recycler.BaseViewHolder;
import adapter.ItemClickListener;

import com.dorratec.common.util.TimeFormatter;
import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;
import com.dorratec.community.data.database.model.Letter;

import java.util.Objects;

public class LetterAdapter extends BaseListAdapter<Letter> {

    public final static int VIEW_TYPE_LEFT = 1001;
    public final static int VIEW_TYPE_RIGHT = 1002;
    public final static int VIEW_TYPE_BOTTOM = 1003;
    public ItemClickListener<Letter> userClickListener;
    public ItemClickListener<Letter> errorClickListener;
    /**
     * Footer text; a non-empty value adds one row after the letters, and it should be changed
     * through setBottomText so the list is redrawn.
     */
    public String bottomTxt;

    @Override
    public boolean areItemsSame(Letter oldItem, Letter newItem) {
        // Identity is the letter id, so a letter whose content changed but whose id stayed the
        // same is rebound in place instead of removed and reinserted.
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsSame(Letter oldItem, Letter newItem) {
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public View onCreateView(int viewType, Context context, ViewGroup parent) {
        switch (viewType) {
            case VIEW_TYPE_BOTTOM:
                return LayoutInflater.from(context).inflate(R.layout.view_letter_bottom, parent, false);
            case VIEW_TYPE_LEFT:
                return LayoutInflater.from(context).inflate(R.layout.view_letter_left, parent, false);
            case VIEW_TYPE_RIGHT:
                return LayoutInflater.from(context).inflate(R.layout.view_letter_right, parent, false);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        // 如果是到底了类型，就显示默认文字提示
        if (getItemViewType(position) == VIEW_TYPE_BOTTOM) {
            TextView tvTip = holder.findView(R.id.tv_tip);
            tvTip.setText(bottomTxt);
            return;
        }
        // Only letter rows reach this point, so position is inside the letter list; the footer
        // position lies one past its end.
        final Letter item = getItem(position);

        AvatarImageView ivAvatar = holder.findView(R.id.letter_iv_avatar);
        TextView tvTime = holder.findView(R.id.letter_tv_time);
        TextView tvContent = holder.findView(R.id.letter_tv_content);

        tvContent.setText(item.getContent());
        ImageLoader.displayFadeCenterCrop(ivAvatar, item.getAvatar(), R.drawable.ic_avatar_normal);
        ivAvatar.setVerified(item.isVerified());
        tvTime.setText(TimeFormatter.formatTime(item.getCreateAt()));
        // A failed letter hides its timestamp; on the right side the failed icon takes its place.
        tvTime.setVisibility(item.isError() ? View.GONE : View.VISIBLE);
        if (userClickListener != null) {
            // The listener is checked at bind time, so one set later only reaches rows bound after
            // that.
            ivAvatar.setOnClickListener(v -> onUserClick(item, v));
        }

        if (getItemViewType(position) == VIEW_TYPE_RIGHT) {
            bindRightItem(item, holder, position);
        } else {
            bindLeftItem(item, holder, position);
        }
    }

    /**
     * Left rows need nothing beyond the shared avatar, time and content binding done in
     * onBindViewHolder.
     */
    public final void bindLeftItem(Letter item, BaseViewHolder holder, int position) {

    }

    public final void bindRightItem(final Letter item, BaseViewHolder holder, int position) {
        final ImageView ibFailed = holder.findView(R.id.letter_ib_failed);
        final ProgressBar pbLoading = holder.findView(R.id.letter_pb_loading);

        ibFailed.setVisibility(item.isError() ? View.VISIBLE : View.GONE);
        // Both indicators are set from the item's own flags on every bind, which undoes any state
        // left by a previous row in a recycled holder.
        pbLoading.setVisibility(item.isSending() ? View.VISIBLE : View.GONE);
        if (errorClickListener != null) {
            ibFailed.setOnClickListener(v -> onErrorClick(item, ibFailed, pbLoading, v));
        }
    }

    /**
     * Shows the spinner in place of the failed icon straight away so the row looks like it is
     * resending; the next bind resets both from the item's error and sending flags.
     */
    private void onErrorClick(Letter item, ImageView ibFailed, ProgressBar pbLoading, View v) {
        errorClickListener.onItemClick(v, item);
        ibFailed.setVisibility(View.GONE);
        pbLoading.setVisibility(View.VISIBLE);
    }

    private void onUserClick(final Letter item, View v) {
        userClickListener.onItemClick(v, item);
    }

    @Override
    public int getItemViewType(int position) {
        // 如果底部文字不为空，将最后一项算成底部提示
        if (!TextUtils.isEmpty(bottomTxt) && position == getItemCount() - 1) {
            // With three letters and a footer text, getItemCount returns 4 and position 3 gets
            // VIEW_TYPE_BOTTOM, so getItem is never asked for index 3.
            return VIEW_TYPE_BOTTOM;
        }

        return getItem(position).isMe() ? VIEW_TYPE_RIGHT : VIEW_TYPE_LEFT;
    }

    public void setUserClickListener(ItemClickListener<Letter> listener) {
        userClickListener = listener;
    }

    public void setErrorClickListener(ItemClickListener<Letter> listener) {
        errorClickListener = listener;
    }

    public void setBottomText(String bottomString) {
        this.bottomTxt = bottomString;
        // A full refresh is used because adding or removing the footer changes the item count.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return TextUtils.isEmpty(bottomTxt) ? super.getItemCount() : super.getItemCount() + 1;
    }
}
