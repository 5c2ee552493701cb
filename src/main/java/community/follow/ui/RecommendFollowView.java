/*
 * A titled strip of recommended users that scrolls sideways, with each user drawn by a
 * FollowUserCompactView. A button calls the host's change listener and then scrolls back to the
 * first item. The host supplies the list, title and listeners through setters. Item clicks pass
 * from each card through the adapter to the host listener. The constructor inflates and wires
 * everything, so the setters can be called right after it.
 */
package community.follow.ui;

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
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.community.community.user.UserPageActivity;

import decoration.SpacingItemDecoration;

import java.util.List;

import adapter.ItemClickListener;
import app.ui.BaseRecyclerAdapter;
import ui.binding.RecommendFollowBinding;

public class RecommendFollowView extends RelativeLayout {


    public TextView titleView;
    public Button followButton;
    public RecyclerView recyclerView;
    public RecommendFollowAdapter adapter;

    public View.OnClickListener changeClickListener;
    public ItemClickListener<UserInfo> userClickListener;

    public RecommendFollowView(Context context) {
        this(context, null);
    }

    /**
     * Does nothing when the context is not an Activity.
     */
    public void openUserPage(int uid) {
        if (getContext() != null && getContext() instanceof Activity) {
            UserPageActivity.start(((Activity) getContext()), uid);
        }
    }

    public final void initViews() {
        RecommendFollowBinding b = RecommendFollowBinding.inflate(LayoutInflater.from(getContext()), this, true);
        titleView = b.titleView;
        followButton = b.followButton;
        recyclerView = b.recyclerView;
    }

    public final void initRecyclerView() {
        // Views must be bound before the recycler and the button are set up below.
        initViews();
        // With no item animator, replacing the list redraws at once without change animations.
        recyclerView.setItemAnimator(null);
        // Spacing between items uses the community margin drawn in a transparent colour.
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(getContext(), 0, (int) ResourceUtil.getDimension(getContext(), R.dimen.com_margin_community), ResourceUtil.getColor(getContext(), R.color.com_color_transparent));
        itemDecoration.includeLeft = true;
        itemDecoration.includeRight = true;
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        adapter = new RecommendFollowAdapter();
        // The host listener is read at click time, so it may be set after construction. The
        // adapter always holds this non-null forwarder, so every bound card gets a click listener.
        adapter.setUserClickListener((v, userInfo) -> {
            if (userClickListener != null) {
                userClickListener.onItemClick(v, userInfo);
            }
        });
        recyclerView.setAdapter(adapter);

        followButton.setOnClickListener(v -> {
            if (changeClickListener != null) {
                changeClickListener.onClick(v);
            }

            // Runs after the host is notified, so the strip starts again from its first item.
            scrollToTop();

        });
    }

    public void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }

    public void setOnClickChangeListener(View.OnClickListener changeClickListener) {
        this.changeClickListener = changeClickListener;
    }

    public void setOnClickUserListener(ItemClickListener<UserInfo> userClickListener) {
        this.userClickListener = userClickListener;
    }


    public void setRecommendFollowList(List<UserInfo> recommendFollowList) {
        // Replaces the whole list and redraws every item; the adapter this relies on is created by
        // the constructor.
        adapter.clearItems();
        adapter.addAllItems(recommendFollowList);
        adapter.notifyDataSetChanged();
    }

    public void setRecommendTitle(String recommendTitle) {
        titleView.setText(recommendTitle);
    }


    public RecommendFollowView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendFollowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRecyclerView();
    }

    public static class RecommendFollowAdapter extends BaseRecyclerAdapter<UserInfo> {

        public ItemClickListener<UserInfo> userClickListener;

        @Override
        public int getLayoutRes(int viewType) {
            // Item views are built in code by createItemView, not from a layout resource.
            return 0;
        }

        @Override
        public View createItemView(int viewType, Context context) {
            return new FollowUserCompactView(context);
        }

        @Override
        public void onBindViewHolder(SparseViewHolder holder, int position) {
            UserInfo userInfo = getItem(position);
            FollowUserCompactView view = (FollowUserCompactView) holder.itemView;
            // The card's presenter fills in avatar, name, introduction and button state from this
            // user.
            view.setUserInfo(userInfo);
            if (userClickListener != null) {
                // The position captured at bind time is looked up again when the card is clicked.
                view.setOnClickUserListener(v -> userClickListener.onItemClick(v, getItem(position)));
            }
        }

        public void setUserClickListener(ItemClickListener<UserInfo> userClickListener) {
            this.userClickListener = userClickListener;
        }

    }
}
