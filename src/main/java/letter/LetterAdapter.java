/*
 * RecyclerView adapter for a chat-style letter thread. Each letter is laid out on the left or the
 * right depending on isMe(), and an optional tip row can follow the last letter. getItemCount and
 * getItemViewType both treat that tip as one extra row at the end. onBindViewHolder fills the
 * common fields and, for the user's own letters, the sending and failed indicators. The click
 * listeners are read at bind time, so they must be set before rows are bound to take effect on
 * those rows.
 */
package letter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.muxer.ImageLoader;

import com.dorratec.common.util.TimeFormatUtil;
import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;
import com.dorratec.community.data.database.model.Letter;

import java.util.Objects;

import adapter.BaseListAdapter;
import adapter.ItemClickListener;
import adapter.ItemViewHolder;

public class LetterAdapter extends BaseListAdapter<Letter> {

    /**
     * Used for letters where isMe() is false.
     */
    public static final int TYPE_LEFT = 1001;

    /**
     * Used for letters where isMe() is true. Only these rows show send status.
     */
    public static final int TYPE_RIGHT = 1002;

    /**
     * Row type for the bottom tip. It has no Letter behind it.
     */
    public static final int TYPE_BOTTOM = 1003;

    public ItemClickListener<Letter> errorClickListener;

    public ItemClickListener<Letter> userClickListener;

    public String bottomString;

    public LetterAdapter() {
    }

    public LetterAdapter(int unused) {
    }

    @Override
    public View createView(int viewType, Context context, ViewGroup parent) {
        // Any type other than the three constants returns null.
        switch (viewType) {
        case TYPE_LEFT:
            return LayoutInflater.from(context)
                    .inflate(R.layout.view_letter_left, parent, false);
        case TYPE_RIGHT:
            return LayoutInflater.from(context)
                    .inflate(R.layout.view_letter_right, parent, false);
        case TYPE_BOTTOM:
            return LayoutInflater.from(context)
                    .inflate(R.layout.view_letter_bottom, parent, false);
        default:
        }
        return null;
    }

    // one extra row for the bottom tip when it is set
    @Override
    public int getItemCount() {
        // TextUtils.isEmpty treats both null and "" as "no tip".
        if (TextUtils.isEmpty(bottomString)) {
            return super.getItemCount();
        }
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 letters and a tip, getItemCount is 6 and position 5 is the tip. Positions 0 to 4
        // map to letters, so getItem never sees an index past the list.
        if (!TextUtils.isEmpty(bottomString) && position == getItemCount() - 1) {
            return TYPE_BOTTOM;
        }
        Letter data = getItem(position);
        if (data.isMe()) {
            return TYPE_RIGHT;
        } else {
            return TYPE_LEFT;
        }
    }

    @Override
    public boolean areContentsSame(Letter oldItem, Letter newItem) {
        // Relies on Letter's equals, so a change to any field it compares triggers a rebind.
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public boolean areItemsSame(Letter oldItem, Letter newItem) {
        // Two letters count as the same row when their ids match, even if their contents differ.
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The tip row must return before getItem, since its position has no letter.
        if (getItemViewType(position) == TYPE_BOTTOM) {
            TextView tip = holder.getView(R.id.tv_tip);
            tip.setText(bottomString);
            return;
        }
        Letter data = getItem(position);
        AvatarImageView userImageView = holder.getView(R.id.letter_iv_avatar);
        TextView timeTextView = holder.getView(R.id.letter_tv_time);
        TextView content = holder.getView(R.id.letter_tv_content);
        content.setText(data.getContent());
        ImageLoader.load(userImageView, data.getAvatar(), R.drawable.ic_avatar_normal);
        userImageView.setVerified(data.isVerified());
        timeTextView.setText(TimeFormatUtil.formatTime(data.getCreateAt()));
        // A failed letter hides its timestamp.
        timeTextView.setVisibility(data.isError() ? View.GONE : View.VISIBLE);
        if (userClickListener != null) {
            userImageView.setOnClickListener(v -> userClickListener.onItemClick(v, data));
        }
        if (getItemViewType(position) == TYPE_RIGHT) {
            // Send status is bound only for the user's own letters, since only the right-hand
            // layout is expected to hold the fail icon and progress bar.
            bindSendStatus(data, holder, position);
        }
    }

    public final void bindLeftLetter(Letter item, ItemViewHolder holder, int position) {
    }

    public final void bindSendStatus(Letter item, ItemViewHolder holder, int position) {
        ImageView failView = holder.getView(R.id.letter_ib_failed);
        ProgressBar progressBar = holder.getView(R.id.letter_pb_loading);
        failView.setVisibility(item.isError() ? View.VISIBLE : View.GONE);
        progressBar.setVisibility(item.isSending() ? View.VISIBLE : View.GONE);
        if (errorClickListener != null) {
            // The handler captures the letter bound at this time. It reports the tap and at once
            // shows the progress bar in place of the fail icon, before any result comes back.
            failView.setOnClickListener(v -> {
                errorClickListener.onItemClick(v, item);
                failView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            });
        }
    }

    public void setBottomString(String bottomString) {
        this.bottomString = bottomString;
        // A full refresh is needed because adding or removing the tip changes both the item count
        // and the type of the last row.
        notifyDataSetChanged();
    }

    public void setErrorClickListener(ItemClickListener<Letter> onClickErrorListener) {
        this.errorClickListener = onClickErrorListener;
    }

    public void setUserClickListener(ItemClickListener<Letter> onClickUserListener) {
        this.userClickListener = onClickUserListener;
    }

}
