/*
 * Shows user search results as FollowUserView rows. Each row gets the current search key and its
 * UserInfo, and row clicks go to an optional ItemClickListener.
 */
package app.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorratec.accountcore.data.database.model.UserInfo;

import java.util.Objects;

import app.community.follow.FollowUserView;

import app.ui.recycler.BaseListAdapter2;
import adapter.ItemClickListener;
import app.ui.recycler.BaseViewHolder;

public class UserSearchAdapter extends BaseListAdapter2<UserInfo> {
    public ItemClickListener<UserInfo> clickListener;
    public String searchKey;

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
        // Rebinds every row so views already on screen get the new key.
        notifyDataSetChanged();
    }

    @Override
    public void onBindItem(BaseViewHolder holder, int position) {
        final UserInfo userInfo = getItem(position);
        // The cast holds because createItemView builds every row as a FollowUserView.
        FollowUserView userView = (FollowUserView) holder.itemView;
        userView.setSearchKey(searchKey);
        userView.setUserInfo(userInfo);
        // The click handler is attached only if a listener was set before this row was bound; a
        // listener set later reaches only rows bound after it.
        if(clickListener != null) {
            userView.setOnClickUserListener(view -> onUserClicked(userInfo, view));
        }
    }

    private void onUserClicked(UserInfo userInfo, View view) {
        clickListener.onItemClick(view, userInfo);
    }

    @Override
    public boolean areItemsTheSame(UserInfo oldItem, UserInfo newItem) {
        // Rows are matched by user id; areContentsTheSame then decides, through UserInfo's equals,
        // whether a matched row must be rebound.
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(UserInfo oldItem, UserInfo newItem) {
        return Objects.equals(oldItem, newItem);
    }

    public void setOnClickUserListener(ItemClickListener<UserInfo> listener) {
        clickListener = listener;
    }

    @Override
    public View createItemView(int viewType, Context context, ViewGroup parent) {
        return new FollowUserView(context);
    }
}
