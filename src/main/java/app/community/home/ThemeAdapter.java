/*
 * Feeds the community home list with theme items from its base LoadMoreAdapter, plus up to three
 * extra rows. These are a banner carousel at position 0, a recommended-follow row after at most
 * five leading rows, and a bottom ad at the second-to-last position. Each extra row exists only
 * while its data is non-null, and empty lists are stored as null. getItemType picks the row kind
 * by position, createItemView builds the matching view and bindItemView fills it, while
 * toDataPosition maps list positions back to theme indices. Each setter and each diff result
 * redraws the whole list.
 */
package app.community.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.Windows;
import com.dorratec.community.R;
import com.dorratec.community.community.widget.autoImage.AutoImageView;
import com.dorratec.community.data.database.model.Banner;
import com.dorratec.community.data.database.model.Theme;
import com.dorratec.image.Images;
import com.dorratec.playcommon.widget.viewgroup.GalleryViewPager;

import adapter.ItemClickListener;
import adapter.ItemViewHolder;
import adapter.LoadMoreAdapter;

import community.follow.ui.RecommendFollowView;

import java.util.Objects;

import java.util.List;

import app.community.theme.ThemeView;

public class ThemeAdapter extends LoadMoreAdapter<Theme> {
    public static final int TYPE_BANNER = 2;
    public static final int TYPE_FOLLOW = 3;
    public static final int TYPE_AD = 4;
    /**
     * Passed to setCycleTime as the carousel's cycle interval.
     */
    public static final long BANNER_DELAY_MS = 2000;
    public List<Banner> bannerList;
    public Banner bottomAd;    // 底部广告
    public List<UserInfo> recommendFollowList; // 推荐关注列表
    public ItemClickListener<UserInfo> onClickUserListener;
    public View.OnClickListener onClickChangeListener;

    /**
     * Reports Integer.MAX_VALUE pages and wraps every page position onto the banner list, so the
     * carousel can keep scrolling in one direction.
     */
    public static class BannerPagerAdapter extends PagerAdapter {

        public List<Banner> urlList;

        public BannerPagerAdapter(List<Banner> urlList) {
            super();
            this.urlList = urlList;
        }

        public void setUrlList(List<Banner> urlList) {
            this.urlList = urlList;
        }

        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // For three banners, page 7 maps to banner 1. urlList must be non-empty; setBanners
            // stores empty lists as null, and this adapter is only built for a non-null list.
            position %= urlList.size();
            AutoImageView iv = new AutoImageView(container.getContext(), null);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Images.load(iv,urlList.get(position).getImage(),R.drawable.shape_rectangle_gray_bg);
            iv.setBanner(urlList.get(position));
            container.addView(iv);
            // The view itself is the page key, which isViewFromObject and destroyItem both depend
            // on.
            return iv;
        }
    }

    @Override
    public boolean areItemsSame(@NonNull Theme oldItem, @NonNull Theme newItem) {
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsSame(@NonNull Theme oldItem, @NonNull Theme newItem) {
        return Objects.equals(oldItem, newItem);
    }

    private int getCappedItemCount() {
        // Counts the theme rows plus the banner row, capped at 5, and gives the position of the
        // follow row. With a banner and 8 themes it is min(9, 5) = 5; with no banner and 3 themes
        // it is 3.
        return getDataSize() + (bannerList != null ? 1 : 0) >= 5 ? 5 : getDataSize() + (bannerList != null ? 1 : 0);
    }

    @Override
    public Theme getItem(int position) {
        return super.getItem(toDataPosition(position));
    }

    private int toDataPosition(int position) {
        // With a banner, a follow list and a cap of 5, position 3 maps to theme 2. Position 5 is
        // the follow row, and position 6 maps to 6 - 1 - 1 = theme 4.
        return position - (bannerList != null ? 1 : 0)
                - (recommendFollowList != null && position > getCappedItemCount() ? 1 : 0);
    }

    public final void bindBottomAd(@NonNull ItemViewHolder holder, int position) {
        // Reached only for the TYPE_AD position, which getItemType gives only while bottomAd is
        // non-null.
        AutoImageView iv = (AutoImageView) holder.itemView;
        Images.load(iv,bottomAd.getImage(),R.drawable.shape_rectangle_gray_bg);
        iv.setBanner(bottomAd);
    }

    public final void bindBanner(@NonNull ItemViewHolder holder, int position) {
        GalleryViewPager theme = (GalleryViewPager) holder.itemView;
        // A new BannerPagerAdapter is made on every bind, and the real banner count is passed next
        // to its unbounded page count.
        theme.setCycle(true);
        theme.setCycleTime(BANNER_DELAY_MS);
        theme.setGalleryAdapter(new BannerPagerAdapter(bannerList),bannerList.size());
    }

    public final void bindFollowList(@NonNull ItemViewHolder holder, int position) {
        RecommendFollowView theme = (RecommendFollowView) holder.itemView;
        theme.setRecommendFollowList(recommendFollowList);
        theme.setOnClickChangeListener(onClickChangeListener);
        theme.setOnClickUserListener(onClickUserListener);
    }

    public final void bindTheme(@NonNull ItemViewHolder holder, int position) {
        ThemeView theme = (ThemeView) holder.itemView;
        // Goes through the overridden getItem, so the list position is turned into a theme index
        // first.
        Theme theme1 = getItem(position);
        theme.setThemeData(theme1);
    }

    public void setBottomAd(Banner bottomAd) {
        // Null removes the ad row.
        this.bottomAd = bottomAd;
        notifyDataSetChanged();
    }

    public void setBanners(List<Banner> bannerList) {
        // Null and empty lists both remove the banner row, which keeps BannerPagerAdapter's modulo
        // from ever seeing size 0.
        if (bannerList == null || bannerList.isEmpty()) this.bannerList = null;
        else this.bannerList = bannerList;
        notifyDataSetChanged();
    }

    public void setOnClickChangeListener(View.OnClickListener onClickChangeListener) {
        this.onClickChangeListener = onClickChangeListener;
    }

    public void setOnClickUserListener(ItemClickListener<UserInfo> onClickUserListener) {
        this.onClickUserListener = onClickUserListener;
    }

    public void setRecommendFollowList(List<UserInfo> recommendFollowList) {
        // Null and empty lists both remove the follow row.
        if (recommendFollowList == null || recommendFollowList.isEmpty()) this.recommendFollowList = null;
        else this.recommendFollowList = recommendFollowList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, 10 base items with banner, ad and follow rows present give 13.
        return super.getItemCount() + (bannerList != null ? 1 : 0) + (bottomAd != null ? 1 : 0) + (recommendFollowList != null ? 1 : 0);
    }

    @Override
    public void dispatchDiffResult(DiffUtil.DiffResult diffResult) {
        // Drops the per-item changes computed by the diff and redraws everything, since those
        // changes take no account of the banner, follow and ad rows around the themes.
        notifyDataSetChanged();
    }

    @Override
    public View createItemView(int itemType, Context context, ViewGroup parent) {
        ViewGroup.MarginLayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int w = Windows.getScreenSize(context).getWidth();
        View view;
        switch (itemType) {
            case TYPE_BANNER:
                view = new GalleryViewPager(context, null);
                // The banner is 47% of the screen width tall: on a 1080 px screen, (int) (1080 *
                // 0.47) = 507.
                params.height = (int) (w * 0.47f);
                break;
            case TYPE_FOLLOW:
                view = new RecommendFollowView(context);
                break;
            case TYPE_AD:
                view = new AutoImageView(context, null);
                int padding = (int) ResourceUtil.getDimension(view.getContext(),R.dimen.com_margin_community);
                params.setMargins(padding, padding, padding, padding);
                // Half of the width left after the side margins: with a 1080 px screen and a 30 px
                // margin, (1080 - 60) / 2 = 510.
                int adH = ((w - padding * 2) / 2);
                params.height = adH;
                break;
            default:
                view = new ThemeView(context);
                break;
        }
        view.setLayoutParams(params);
        return view;
    }

    @Override
    public int getItemType(int position) {
        // The checks run in order, so position 0 is always the banner while banners exist. With a
        // banner, a follow list and 8 themes, the follow row falls at position 5.
        if (bannerList != null && position == 0) return TYPE_BANNER;
        else if (bottomAd != null && position == getItemCount() - 2) return TYPE_AD;
        else if (recommendFollowList != null && position == getCappedItemCount()) return TYPE_FOLLOW;
        else return 0;
    }

    @Override
    public void bindItemView(@NonNull ItemViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_BANNER:
                bindBanner(holder,position);
                break;
            case TYPE_FOLLOW:
                bindFollowList(holder, position);
                break;
            case TYPE_AD:
                bindBottomAd(holder, position);
                break;
            default:
                bindTheme(holder, position);
                break;
        }
    }
}
