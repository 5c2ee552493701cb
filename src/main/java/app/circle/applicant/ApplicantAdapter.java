/*
 * Renders a list of applicant users. Each row shows an avatar with a verified badge, a nickname,
 * an introduction, an agree button and a close button. Rows are inflated from one layout and
 * filled in onBindViewHolder from the UserInfo at that position. Three optional click listeners
 * receive the clicked view and the row's user. Diffing treats rows with equal ids as the same item
 * and equal objects as unchanged.
 */
package app.circle.applicant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import adapter.BaseListAdapter;
import adapter.ItemClickListener;
import adapter.ItemViewHolder;

import app.muxer.ImageLoader;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;

import java.util.Objects;

public class ApplicantAdapter extends BaseListAdapter<UserInfo> {
    public ItemClickListener<UserInfo> closeClickListener;
    public ItemClickListener<UserInfo> agreeClickListener;
    public ItemClickListener<UserInfo> userClickListener;

    public ApplicantAdapter() {
    }

    /** The int is not used (callers pass 0). */
    public ApplicantAdapter(int unused) {
    }

    @Override
    public View createView(int viewType, Context context, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the layout root keeps its layout params.
        return LayoutInflater.from(context).inflate(R.layout.view_circle_applicant, parent, false);
    }

    public void setOnClickAgreeListener(ItemClickListener<UserInfo> onClickAgreeListener) {
        this.agreeClickListener = onClickAgreeListener;
    }

    public void setOnClickCloseListener(ItemClickListener<UserInfo> onClickCloseListener) {
        this.closeClickListener = onClickCloseListener;
    }

    public void setOnClickUserListener(ItemClickListener<UserInfo> onClickUserListener) {
        this.userClickListener = onClickUserListener;
    }

    @Override
    public boolean areContentsSame(UserInfo oldItem, UserInfo newItem) {
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public boolean areItemsSame(UserInfo oldItem, UserInfo newItem) {
        // Identity is the id alone, so an updated user with the same id is matched to its old row
        // and then checked with areContentsSame.
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

        final UserInfo userInfo = getItem(position);
        AvatarImageView avatarImageView = (AvatarImageView) holder.getView(R.id.iv_avatar);
        TextView textViewContent = (TextView) holder.getView(R.id.tv_name);
        TextView textViewIntroduction = (TextView) holder.getView(R.id.tv_introduction);
        Button btAgree = (Button) holder.getView(R.id.bt_agree);
        ImageButton ibClose = (ImageButton) holder.getView(R.id.ib_close);

        // Once a user is agreed, the button stays selected, is disabled so it cannot be tapped
        // again, and shows the agreed text; otherwise it is enabled and shows the agree text.
        final boolean isAgree = userInfo.isAgree();
        btAgree.setSelected(isAgree);
        btAgree.setEnabled(!isAgree);
        if (isAgree) {
            btAgree.setText(R.string.circle_agreed);
        } else {
            btAgree.setText(R.string.circle_agree);
        }

        ImageLoader.loadImage(avatarImageView, userInfo.getAvatar(), R.drawable.ic_avatar_normal);
        avatarImageView.setVerified(userInfo.isVerified());
        textViewContent.setText(userInfo.getNickname());
        textViewIntroduction.setText(userInfo.getIntroduction());

        // Listeners are read only when a row binds, so a listener set later reaches a row only
        // after that row rebinds; each lambda captures this row's user.
        if (userClickListener != null) {
            avatarImageView.setOnClickListener(v -> userClickListener.onItemClick(avatarImageView, userInfo));
        }
        if (agreeClickListener != null) {
            btAgree.setOnClickListener(v -> agreeClickListener.onItemClick(btAgree, userInfo));
        }
        if (closeClickListener != null) {
            ibClose.setOnClickListener(v -> closeClickListener.onItemClick(ibClose, userInfo));
        }
    }
}
