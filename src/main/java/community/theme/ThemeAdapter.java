/*
 * Builds a RecyclerView list of themes with up to three extra rows: a banner carousel at the top,
 * a recommended-follow row after the first few entries, and a bottom ad image near the end.
 * getItemCount adds one row for each extra present, getItemType picks the row kind from the
 * position, createItemView builds the matching view, and bindItem sends each row to its bind
 * method. Theme rows read their data through getItem. getItem converts the adapter position with
 * toDataPosition, which skips the banner row and, past the header, the follow row. Each setter
 * replaces one extra and redraws the whole list.
 */
package community.theme;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.common.util.Windows;
import com.dorratec.community.R;
import com.dorratec.community.community.widget.autoImage.AutoImageView;
import com.dorratec.community.data.database.model.Banner;
import com.dorratec.community.data.database.model.Theme;
import com.dorratec.image.Images;
import com.dorratec.playcommon.widget.viewgroup.GalleryViewPager;

import java.util.List;
import java.util.Objects;

import app.community.follow.RecommendFollowView;
import app.community.theme.ThemeView;
import app.ui.recycler.BaseListAdapter2;
import app.ui.recycler.BaseViewHolder;
import adapter.ItemClickListener;

public class ThemeAdapter extends BaseListAdapter2<Theme> {
    /**
     * View type codes for the extra rows. getItemType returns 0 for every theme row, so these
     * codes must stay different from 0.
     */
    public static final int VIEW_TYPE_BANNER =  2;
    public static final int VIEW_TYPE_FOLLOW = 3;
    public static final int VIEW_TYPE_BOTTOM_AD =  4;

    /**
     * Delay between automatic banner page turns, 2000 ms, handed to the pager in bindBanner.
     */
    public static final long BANNER_INTERVAL_MS = 2 * 1000;

    /**
     * Null whenever there is nothing to show. setTopBanners and setRecommendFollows store null
     * instead of an empty list, so the counting and position code only has to test for null.
     */
    public List<Banner> topBanners;
    public Banner bottomAd;
    public List<UserInfo> recommendFollows;

    public ItemClickListener<UserInfo> onClickUserListener ;
    public View.OnClickListener onClickChangeListener ;

    /**
     * Turns an adapter position into an index in the theme data. It subtracts one for the banner
     * row when banners exist, and one more for the follow row only for positions past
     * getHeaderCount(). With banners, follows and 10 themes the header count is 5, so position 4
     * maps to index 3 and position 6 maps to index 4. The bottom ad row is never subtracted.
     */
    public final int toDataPosition(int position) {
        return position - (topBanners == null ? 0:1) -(recommendFollows == null ? 0: (position>getHeaderCount()?1:0));
    }

    // 头部数量
    public final int getHeaderCount() {
        // Gives the position of the follow row: getDataCount() plus the banner row, capped at 5.
        // With banners and 3 themes it is 4, so the follow row sits at position 4. With banners
        // and 10 themes it is 5.
        return getDataCount()+(topBanners==null?0:1)>=5?5:getDataCount()+(topBanners==null?0:1) ;
    }

    /**
     * Unlike the other two setters, this stores the banner as given, so any non-null value adds a
     * row.
     */
    public void setBottomAd(Banner banner) {
        bottomAd = banner;
        notifyDataSetChanged();
    }

    public void setTopBanners(List<Banner> topBanners) {
        if (topBanners == null || topBanners.isEmpty()) {
            this.topBanners = null;
        } else {
            this.topBanners = topBanners;
        }
        notifyDataSetChanged();
    }

    public void setRecommendFollows(List<UserInfo> users) {
        if(users == null||users.isEmpty() ){
            recommendFollows = null;
        }else {
            recommendFollows = users;
        }
        notifyDataSetChanged();
    }

    /**
     * Adds one row to the base count for each of the banner list, bottom ad and follow list that
     * is non-null.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount() + (topBanners == null ? 0 : 1)
                + (bottomAd == null ? 0 : 1) + (recommendFollows == null ? 0 : 1);
    }

    @Override
    public View createItemView(int viewType, Context context, ViewGroup parent) {
        View view;
        // Every row fills the parent's width. Only the banner and bottom ad rows get a fixed
        // height, and both heights come from the screen width.
        ViewGroup.MarginLayoutParams params = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        final int screenWidth = Windows.getScreenSize(context).getWidth();
        switch (viewType) {
            case VIEW_TYPE_BANNER: {
                GalleryViewPager viewPager = new GalleryViewPager(context, null);
                view = viewPager;
                // The banner is 47% of the screen width, truncated: a 1080-pixel screen gives 507.
                params.height = (int) (screenWidth * .47f);
                break;
            }
            case VIEW_TYPE_FOLLOW: {
                view = new RecommendFollowView(context);
                break;
            }
            case VIEW_TYPE_BOTTOM_AD:
            {
                AutoImageView imageView = new AutoImageView(context,null);
                view = imageView;
                int margin = (int)ResourceUtils.getDimension(view, R.dimen.com_margin_community) ;
                params.setMargins(margin,margin,margin,margin);

                // The ad fills the width left after both side margins and is half as tall. A
                // 1080-pixel screen with a 24-pixel margin gives 1032 wide and 516 high.
                int vw =  screenWidth-margin*2 ;
                params.height = vw/2 ;
                break;
            }
            default:
                view = new ThemeView(context);
                break;
        }
        view.setLayoutParams(params);
        return view;
    }

    @Override
    public int getItemType(int position) {
        // The checks run in the order banner, bottom ad, follow. So position 0 is the banner
        // whenever banners exist, and the ad takes the second-to-last position. Any other position
        // returns 0, which createItemView and bindItem treat as a theme row.
        if (topBanners != null && position == 0) {
            return VIEW_TYPE_BANNER;
        }else if(bottomAd!= null && position ==getItemCount()-2){
            return VIEW_TYPE_BOTTOM_AD;
        }else if(recommendFollows != null && position == getHeaderCount()){
            return VIEW_TYPE_FOLLOW;
        }
        return 0;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        // Each bind method casts holder.itemView to the view class that createItemView builds for
        // the same type code.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_BANNER: {
                bindBanner(holder, position);
                break;
            }
            case VIEW_TYPE_FOLLOW:
            {
                bindRecommend(holder,position);
                break;
            }
            case VIEW_TYPE_BOTTOM_AD:
            {
                bindBottomAd(holder,position);
                break;
            }
            default:
                bindTheme(holder, position);
                break;
        }
    }

    public final void bindBottomAd(BaseViewHolder holder, int position) {
        AutoImageView imageView = (AutoImageView)holder.itemView;
        Images.load(imageView,bottomAd.getImage() , R.drawable.shape_rectangle_gray_bg);
        imageView.setBanner(bottomAd);
    }

    public final void bindBanner(BaseViewHolder holder, int position) {
        GalleryViewPager viewPager = (GalleryViewPager) holder.itemView;
        // Turns on cycling every BANNER_INTERVAL_MS and installs a new BannerPagerAdapter over the
        // current topBanners on every bind. This type is only returned when topBanners is
        // non-null, and setTopBanners never stores an empty list.
        viewPager.setCycle(true);
        viewPager.setCycleTime(BANNER_INTERVAL_MS);
        viewPager.h(new BannerPagerAdapter(topBanners), topBanners.size());
    }
    public final void bindRecommend(BaseViewHolder holder, int position) {

        RecommendFollowView recommendFollowView = (RecommendFollowView)(holder.itemView);
        // The list and both listeners are passed again on every bind. Listeners set after a row is
        // bound take effect at its next bind.
        recommendFollowView.setRecommendFollowList(recommendFollows);
        recommendFollowView.setOnClickChangeListener(onClickChangeListener);
        recommendFollowView.setOnClickUserListener(onClickUserListener);
    }

    public final void bindTheme(BaseViewHolder holder, int position) {
        ThemeView themeView = (ThemeView) holder.itemView;
        themeView.setThemeData(getItem(position));
    }

    @Override
    public Theme getItem(int position) {
        // Converts the position so that bindTheme, which passes the adapter position, reads the
        // right theme.
        return super.getItem(toDataPosition(position));
    }

    /**
     * Endless pager: it reports Integer.MAX_VALUE pages and wraps each position back onto the
     * banner list.
     */
    public static class BannerPagerAdapter extends PagerAdapter {
        public List<Banner> banners;
        public BannerPagerAdapter(List<Banner> urlList) {
            this.banners = urlList;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Wraps the pager position into the list: with 3 banners, position 7 shows banner 1.
            // The list must be non-empty, because the modulo needs a non-zero size.
            int id = position % banners.size();
            // A new view is built for every page. destroyItem removes it from the container again.
            // isViewFromObject compares by identity because the view itself is the returned key.
            AutoImageView imageView = new AutoImageView(container.getContext(),null);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Images.load(imageView, banners.get(id).getImage(), R.drawable.shape_rectangle_gray_bg);
            imageView.setBanner(banners.get(id));
            container.addView(imageView);
            return imageView;
        }

        public void setBanners(List<Banner> urlList){
            // Swaps the list without telling the pager to refresh.
            this.banners = urlList;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    public void setOnClickChangeListener(View.OnClickListener listener){
        onClickChangeListener = listener;
    }

    public void setOnClickUserListener(ItemClickListener<UserInfo> listener){
        onClickUserListener = listener;
    }

    @Override
    public void onDiffResult(DiffUtil.DiffResult diffResult) {
        // The computed diff is ignored. Every row is redrawn, so any change to the theme list also
        // rebinds the banner, follow and ad rows.
        notifyDataSetChanged();
    }

    @Override
    public boolean areContentsTheSame(Theme oldItem, Theme newItem) {
        // Null-safe, and depends on how Theme defines equals.
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(Theme oldItem, Theme newItem) {
        // Two themes count as the same row when their getId values compare equal with ==.
        return oldItem.getId() == newItem.getId();
    }
}
