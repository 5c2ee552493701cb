/*
 * A titled, horizontally scrolling strip of recommended users with one button. The nested
 * RecommendFollowAdapter fills the list with UserItemView cards. Each card runs its own follow
 * presenter, so following happens inside the card. Taps on a card's avatar, nickname or
 * introduction pass from the card to the adapter, then to this view, then to the listener from
 * setOnClickUserListener. The button first notifies the listener from setOnClickChangeListener,
 * then scrolls the strip back to its first item.
 */
package app.community.follow;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.community.R;
import com.dorratec.community.community.user.UserPageActivity;

import java.util.List;

import adapter.BaseRecyclerAdapter;
import app.binding2.RecommendUserlistBinding;
import adapter.ItemClickListener;
import decoration.SpacingItemDecoration;

public class RecommendFollowView extends RelativeLayout {
    public RecyclerView recyclerView;
    public Button followButton;
    public TextView titleView;
    public RecommendFollowAdapter adapter;

    public View.OnClickListener clickListener;
    public ItemClickListener<UserInfo> userClickListener;

    public RecommendFollowView(Context context) {
        this(context,null);
    }

    public RecommendFollowView(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);

    }

    public RecommendFollowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    public final void initViews(){
        bindViews();
        // With no item animator, replacing the whole list runs without change animations.
        recyclerView.setItemAnimator(null);
        // Spacing between cards uses the community margin dimension in a transparent color, laid
        // out horizontally to match the layout manager below.
        SpacingItemDecoration divider = new SpacingItemDecoration(getContext(), LinearLayoutManager.HORIZONTAL,
                (int)ResourceUtils.getDimension(RecommendFollowView.this,R.dimen.com_margin_community),
                ResourceUtils.getColor(RecommendFollowView.this, R.color.com_color_transparent));
        divider.includeStart = true;
        divider.includeEnd = true;
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));

        adapter = new RecommendFollowAdapter();
        // The adapter forwards to dispatchUserClick, not to userClickListener directly, so a
        // listener set later through setOnClickUserListener still takes effect.
        adapter.setUserClickListener((view, userInfo) -> dispatchUserClick(view,userInfo));
        recyclerView.setAdapter(adapter);
        followButton.setOnClickListener(v -> onButtonClick(v));
    }

    public final void bindViews(){
        RecommendUserlistBinding viewBinding = RecommendUserlistBinding.inflate(LayoutInflater.from(getContext()),this,true);
        titleView = viewBinding.recommendName;
        followButton = viewBinding.recommendButton;
        recyclerView = viewBinding.recommendRecyclerview;
    }

    public void setRecommendTitle(String title){
        titleView.setText(title);

    }

    /**
     * Replaces the whole contents: old items are cleared, the new ones added, and a full
     * notifyDataSetChanged rebinds every visible card.
     */
    public void setRecommendFollowList(List<UserInfo> userInfoList){
        adapter.clearItems();
        adapter.addItems(userInfoList);
        adapter.notifyDataSetChanged();
    }

    public void scrollToTop(){
        recyclerView.scrollToPosition(0);
    }

    /**
     * The listener runs first, so if it loads a new list, the scroll to position 0 happens after
     * that call returns.
     */
    private void onButtonClick(View view){
        if(clickListener != null) clickListener.onClick(view);

        scrollToTop();
    }

    public void setOnClickChangeListener(OnClickListener listener){
        this.clickListener = listener;

    }

    public void setOnClickUserListener(ItemClickListener<UserInfo> listener){
        this.userClickListener = listener;
    }

    private void dispatchUserClick(View view,UserInfo userInfo){
        if(userClickListener != null) userClickListener.onItemClick(view,userInfo);
    }

    /**
     * Starts the user page only when the context is an Activity; otherwise nothing happens.
     */
    public void openUserPage(int userId){
        if(getContext() != null && getContext() instanceof Activity){
            UserPageActivity.start((Activity) getContext(),userId);
        }
    }

    public static class RecommendFollowAdapter extends BaseRecyclerAdapter<UserInfo>{
        public ItemClickListener<UserInfo> userClickListener;

        @Override
        public View createView(int viewType, Context context) {
            return new UserItemView(context);
        }

        /**
         * Each card gets its data through setUserInfo, which drives that card's own presenter. The
         * click lambda captures the bound position and looks the item up at tap time. It is
         * attached only if the adapter had a listener when the card was bound.
         */
        @Override
        public void onBindViewHolder(BaseViewHolder holder, final int position) {
            UserInfo userInfo = getItem(position);
            UserItemView view = (UserItemView) holder.itemView;
            view.setUserInfo(userInfo);


            if(null != userClickListener)
                view.setOnClickUserListener(v -> notifyUserClick(position,v));
        }

        @Override
        public int getLayoutId(int viewType) {
            return 0;
        }

        private void notifyUserClick(int position,View view){
            userClickListener.onItemClick(view,getItem(position));
        }

        public void setUserClickListener(ItemClickListener<UserInfo> listener){
            userClickListener = listener;
        }
    }
}
