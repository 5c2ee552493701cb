/*
 * Shows user rows in a load-more list, each drawn by a FollowUserView that receives the current
 * search key and the user. The base adapter compares old and new items by user id for identity and
 * by equals for content, and clicks on a row reach onClickUserListener together with the bound
 * user.
 */
package app.user.works;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorratec.accountcore.data.database.model.UserInfo;

import java.util.Objects;

import community.follow.ui.FollowUserView;

import adapter.ItemClickListener;
import adapter.ItemViewHolder;
import adapter.LoadMoreAdapter;

public class UserInfoAdapter extends LoadMoreAdapter<UserInfo> {

  public ItemClickListener<UserInfo> onClickUserListener;

  public String searchKey;

  public UserInfoAdapter() {}

  public void setOnClickUserListener(ItemClickListener<UserInfo> onClickUserListener) {
    this.onClickUserListener = onClickUserListener;
  }

  /**
   * Rebinds every row so the new key reaches each FollowUserView.
   */
  public void setSearchKey(String searchKey) {
    this.searchKey = searchKey;
    notifyDataSetChanged();
  }

  @Override
  public View createItemView(int viewType, Context context, ViewGroup parent) {
    return new FollowUserView(context);
  }

  /**
   * The search key is set before the user. The click lambda captures this position's user, so a
   * recycled view reports the item it currently shows.
   */
  @Override
  public void bindItemView(ItemViewHolder itemViewHolder, int position) {
    UserInfo userInfo = getItem(position);
    FollowUserView itemView = (FollowUserView) itemViewHolder.itemView;
    itemView.setSearchKey(searchKey);
    itemView.setUserInfo(userInfo);
    if (onClickUserListener != null) {
      itemView.setOnClickUserListener((v) -> {
        onClickUserListener.onItemClick(v, userInfo);
      });
    }
  }

  /**
   * The same id counts as the same row even if other fields changed; areContentsSame then decides
   * whether the row must be redrawn.
   */
  @Override
  public boolean areItemsSame(UserInfo oldItem, UserInfo newItem) {
    return oldItem.getId() == newItem.getId();
  }

  @Override
  public boolean areContentsSame(UserInfo oldItem, UserInfo newItem) {
    return Objects.equals(oldItem, newItem);
  }

  // The argument is not used; same as the no-argument constructor.
  public UserInfoAdapter(int unused) {}
}
