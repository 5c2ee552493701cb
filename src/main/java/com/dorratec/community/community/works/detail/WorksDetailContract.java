/*
 * Declares the contract between the works detail screen and its presenter. View2 exposes the pager
 * of works cards, the photo and video child screens, the pull-to-refresh control and navigation.
 * Presenter receives pager, configuration and refresh events plus loaded data, and answers with
 * the launch settings. The presenter drives the view through View2 calls and the view forwards
 * user and lifecycle events back, so each side holds a reference to the other.
 */
package com.dorratec.community.community.works.detail;

import android.content.res.Configuration;
import android.widget.FrameLayout;

import androidx.annotation.StringRes;

import com.dorratec.community.community.widget.works.WorksContract;
import com.dorratec.community.data.community.WorksPageType;
import com.dorratec.community.data.database.model.Works;

import data.resource.Resource;

import java.util.List;

import mvp.BasePresenter;
import ui.MvpView;

/**
 * 视频详情
 */
public class WorksDetailContract {

    /**
     * Implemented by WorksDetailFragment, which applies the presenter's decisions to the pager,
     * the child fragments and the refresh layout.
     */
    public interface View2 extends MvpView<Presenter> {

        int getWorksId();

        void setWorksId(int worksId);

        int getCurrentPageIndex();


        void showLoading();

        void hideLoading();

        void showBackButton();

        void hideBackButton();

        void showPhotoFragment();

        void hidePhotoFragment();

        void showVideoFragment();

        void hideVideoFragment();


        void addPhotoFragment();

        void addVideoFragment();


        void setRefreshEnabled(boolean enabled);

        /**
         * Passes the spinner's scale flag and its start and end offsets, in pixels, straight to
         * the refresh layout.
         */
        void setRefreshOffset(boolean scale, int start, int end);


        void refreshCurrentWorks();

        void setupAdapter();


        /**
         * Callers in the presenter null-check the card returned for a position.
         */
        WorksContract.DetailView getItem(int position);

        int getItemCount();


        // create views
        WorksContract.DetailView createWorksView(Works works);

        // replace item (when 3 items)
        void replaceItem(int position, Works newWorks);

        // remove item
        void remove(int position);


        // set items
        void setWorksList(List<Works> worksList);

        // clear items
        void clearItems();


        void finishWithResult();


        // toggle ViewPager paging
        void enableScroll();

        void disableScroll();


        // GET CURRENT video container
        FrameLayout getVideoContainer();


        // move to the given page
        void setCurrentItem(int item);

        void openReply();

        void refreshData();


        void onBackPressed();


        void showMessage(String msg);

        @Override
        void showMessage(@StringRes int resId);
    }


    public interface Presenter extends BasePresenter {

        boolean isRefreshable();

        int getWorksId();

        WorksPageType getPageType();

        String getExtraParam();

        int getMessageCommentId();

        void setRefreshable(boolean refreshable);

        void setUseGesture(boolean gesture);

        int getCirclePublisherId();

        boolean shouldUseGesture();

        void onPageSelected(int position);

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void openReplyIfNeeded();

        void onVideoVisibilityChanged(int visibility);

        void onConfigurationChanged(Configuration newConfig);

        void updateCurrentWorks();


        /**
         * Both callbacks take ViewModel emissions: the list callback rebuilds or slides the pages,
         * and the single-works callback updates matching cards.
         */
        void onWorksListLoaded(Resource<List<Works>> resource);

        void onWorksUpdated(Resource<Works> works);

        void onRefresh();


    }

}
