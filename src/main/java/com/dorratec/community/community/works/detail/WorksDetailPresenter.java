/*
 * Decides what the works detail pager shows. It keeps the loaded works list, the index and works
 * on screen, and launch settings such as page type, comment and reply ids, and refresh and gesture
 * flags. List emissions arrive in onWorksListLoaded, which either rebuilds all pages or slides a
 * three-page window. Its successful paths end in updateCurrentWorks, which moves the shared video
 * container into the current card and switches the photo and video children. Pager, orientation
 * and video control events adjust paging, refresh and the back button.
 */
package com.dorratec.community.community.works.detail;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.community.R;
import com.dorratec.community.community.widget.works.WorksContract;
import com.dorratec.community.data.community.WorksPageType;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.community.data.resource.Status;

import data.resource.Resource;

import java.util.ArrayList;
import java.util.List;

public class WorksDetailPresenter implements WorksDetailContract.Presenter {


    public WorksDetailContract.View2 view;
    /**
     * Indica si es necesario volver a cargar los 3 Works.
     */
    public boolean needReload = true;

    /**
     * 页面中要显示的内容
     */
    public List<Works> worksList = new ArrayList<>();
    /**
     * ViewPager 当前显示的
     */
    public Works currentWorks;


    /**
     * Index into worksList of the works on screen; set to 1 whenever the pager slides its
     * three-page window.
     */
    public int currentIndex = 0;

    /**
     * Launch settings, left at -1, empty or default unless a longer constructor supplies them.
     */
    public int worksId = -1;
    public String extraParam = "";
    public WorksPageType pageType = WorksPageType.WORKS_DEFAULT;
    public boolean showComment = false;
    public int messageCommentId = -1;
    public int messageReplyId = -1;
    public int circlePublisherId = -1;

    /**
     * Estamos usando en actividad?
     */
    public boolean activityMode = false;
    public boolean refreshable = false;
    public boolean useGesture = false;
    /**
     * landscape mirrors the last handled orientation. pageChanged is set on a selection and
     * cleared once the scroll settles. initialized stops start from adding the child fragments
     * twice. lastItemCount is the page count at the last update that was not skipped.
     */
    public boolean landscape = false;
    public boolean pageChanged = false;
    public boolean initialized = false;
    public int lastItemCount = 0;


    public WorksDetailPresenter(WorksDetailContract.View2 view) {
        this.view = view;
        // Registers itself with the view, so constructing the presenter wires both directions.
        view.setPresenter(this);
    }

    public WorksDetailPresenter(WorksDetailContract.View2 view, int worksId, WorksPageType pageType) {
        this(view);
        this.worksId = worksId;
        this.pageType = pageType;
    }

    public WorksDetailPresenter(WorksDetailContract.View2 view, int worksId, String keyword, WorksPageType pageType, boolean showComment,
                                int messageCommentId, int messageReplyId, int publisherId) {
        this(view);
        this.worksId = worksId;
        this.extraParam = keyword;
        this.pageType = pageType;
        this.showComment = showComment;
        this.messageCommentId = messageCommentId;
        this.messageReplyId = messageReplyId;
        this.circlePublisherId = publisherId;
    }

    @Override
    public void start() {
        if (!initialized) {
            view.addPhotoFragment();
            view.showPhotoFragment();
            view.addVideoFragment();
            view.showVideoFragment();
            initialized = true;
        }
        // The back button shows only in activity mode. Refresh follows the refreshable flag, so
        // setRefreshable must run before start for this to take effect.
        if (!activityMode) {
            view.hideBackButton();
        } else {
            view.showBackButton();
        }
        // setup refresh layout
        view.setRefreshOffset(false, DensityUtil.dp2px(64.0F), DensityUtil.dp2px(100.0F));
        if (refreshable) {
            view.setRefreshEnabled(true);
        } else {
            view.setRefreshEnabled(false);
        }
    }

    public void setActivityMode(boolean activity) {
        activityMode = activity;
    }

    @Override
    public boolean isRefreshable() {
        return refreshable;
    }

    @Override
    public void setRefreshable(boolean refreshable) {
        this.refreshable = refreshable;
    }

    @Override
    public String getExtraParam() {
        return extraParam;
    }

    // ********* Rutas **********
    @Override
    public WorksPageType getPageType() {
        return pageType;
    }

    @Override
    public int getWorksId() {
        return worksId;
    }

    @Override
    public int getMessageCommentId() {
        return messageCommentId;
    }

    // Método que chamamos para decidir si abrimos o no la respuesta
    @Override
    public void openReplyIfNeeded() {
        // Only a positive reply id opens the reply screen, so the default -1 never does.
        if (messageReplyId > 0) {
            view.openReply();
        }
    }

    // ********* Gesture **********
    @Override
    public boolean shouldUseGesture() {
        return useGesture;
    }

    @Override
    public void setUseGesture(boolean useGesture) {
        this.useGesture = useGesture;
    }

    // ********* CircleModel Id **********
    @Override
    public int getCirclePublisherId() {
        return circlePublisherId;
    }

    // ********* Cambiamos página **********
    @Override
    public void onPageSelected(int position) {
        pageChanged = true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int offsetPixels) {
        // onPageSelected fires before the scroll ends, so the works id switches only on a callback
        // with offset 0 and 0 pixels. For example, a swipe to page 2 sets pageChanged and the
        // fractional-offset callbacks are ignored. The settled callback for position 2 then
        // updates refresh and sets the id of worksList[2].
        if (pageChanged) {
            // Positions outside worksList are ignored and pageChanged stays set.
            if (worksList == null || position >= worksList.size()) return;
            if (positionOffset == 0 && offsetPixels == 0) {
                updateRefreshForPosition(position);
                view.setWorksId(worksList.get(position).getId());
                pageChanged = false;
            }
        }
    }

    @Override
    public void onVideoVisibilityChanged(int visibility) {
        // Acts on the card at currentIndex. In landscape, showing the controls also shows the back
        // button, and hiding them hides it.
        WorksContract.DetailView detailView = view.getItem(currentIndex);
        if (detailView != null) {
            if (visibility == View.VISIBLE) {
                detailView.reloadWorks();
                if (landscape) {
                    view.showBackButton();
                    detailView.scrollToComments();
                }
            } else {
                detailView.pauseVideo();
                if (landscape) {
                    view.hideBackButton();
                    detailView.finishPage();
                }
            }
        }
    }

    // ********* Configuration **********
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        WorksContract.DetailView detailView = view.getItem(currentIndex);
        // Landscape locks paging and disables refresh through position -1. Portrait re-enables
        // paging and recomputes refresh from the real page. Other orientations leave the landscape
        // flag as it was.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscape = true;
            view.disableScroll();
            if (detailView != null) {
                detailView.scrollToComments();
                detailView.navigateBack();
            }
            updateRefreshForPosition(-1);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            landscape = false;
            view.enableScroll();
            if (detailView != null) {
                detailView.scrollToComments();
                detailView.hideComments();
            }
            updateRefreshForPosition(view.getCurrentPageIndex());
        }

        // Activity mode always shows the back button; otherwise it follows landscape.
        if (activityMode) {
            view.showBackButton();
        } else if (landscape) {
            view.showBackButton();
        } else {
            view.hideBackButton();
        }
    }

    @Override
    public void updateCurrentWorks() {
        // Nothing to do until the view holds a works id and the list has items.
        if (view.getWorksId() == 0 || worksList == null || worksList.size() <= 0) {
            return;
        }

        Works works = worksList.get(currentIndex);

        // Skips a repeat call when the page count is unchanged and the same works is already
        // current; onRefresh clears currentWorks to force the update.
        if (view.getItemCount() == lastItemCount) {
            if (currentWorks != null && currentWorks.getId() == works.getId()) {
                return;
            }
        }
        lastItemCount = view.getItemCount();

        View videoContainer = view.getVideoContainer();
        // A view can have only one parent, so the container is detached from the previous card
        // before being added to the card at currentIndex.
        if (videoContainer != null && videoContainer.getParent() != null) {
            // detach the video container from its current parent
            ((ViewGroup) videoContainer.getParent()).removeView(videoContainer);
        }

        WorksContract.DetailView detailView = view.getItem(currentIndex);
        if (detailView != null) {
            detailView.addContentView(videoContainer);
        }

        // controlar si es video o imagen
        if (works.isVideo()) {
            view.showPhotoFragment();
            view.hideVideoFragment();
            if (detailView != null) {
                detailView.reloadWorks();
            }
        } else {
            view.showVideoFragment();
            view.hidePhotoFragment();
            if (detailView != null) {
                detailView.pauseVideo();
            }
        }

        currentWorks = works;

        // showComment is one-shot: the menu opens on the first update that has a card, then the
        // flag is cleared.
        if (showComment && detailView != null) {
            showComment = false;
            detailView.showMoreMenu();
        }
    }

    // ********* Refrescar **********
    @Override
    public void onRefresh() {
        // A refresh drops currentWorks and needs a full rebuild, so the next list emission takes
        // the replace-all path.
        if (refreshable) {
            currentWorks = null;
            view.refreshData();
            needReload = true;
        }
    }

    /******** PASAR RECURSOS DE DATOS *****************/
    @Override
    public void onWorksUpdated(Resource<Works> worksResource) {
        // Ignored until the view holds a positive works id.
        if (view.getWorksId() <= 0) return;

        if (worksResource != null && worksResource.data != null) {
            for (int i = 0, count = view.getItemCount(); i < count; i++) {
                WorksContract.DetailView detailView = view.getItem(currentIndex);
                if (detailView != null) {
                    Works works = detailView.getWorks();
                    if (works != null && works.getId() == worksResource.data.getId()) {
                        detailView.setWorks(worksResource.data);
                    }
                }
            }
        }

        // An error message that parses as 10009 shows the no-works text. Any other number or an
        // unparsable message shows the network retry text.
        if (worksResource != null && worksResource.status == Status.ERROR) {
            try {
                if (Integer.parseInt(worksResource.message) == 10009) {
                    view.showMessage(R.string.comm_no_works);
                    return;
                }
                view.showMessage(R.string.comm_retry_error_network);
            } catch (Exception e) {
                view.showMessage(R.string.comm_retry_error_network);
            }
        }

    }

    @Override
    public void onWorksListLoaded(Resource<List<Works>> worksListResource) {
        // Any settled status, success or error, hides the loading indicators.
        if (worksListResource != null && worksListResource.status != Status.LOADING) {
            view.hideLoading();
        }

        // Same ids in the same order: only relocate currentIndex to the view's works id, keeping
        // the old index if that id is absent, then update the current works.
        if (worksListResource != null && isSameWorksList(worksListResource.data, worksList)) {
            for (int i = 0, count = worksList.size(); i < count; i++) {
                Works works = worksList.get(i);
                if (works.getId() == view.getWorksId()) {
                    currentIndex = i;
                    break;
                }
            }

            updateCurrentWorks();
            return;
        }

        if (worksListResource != null && worksListResource.status != Status.LOADING && worksListResource.data != null) {

            // With no current works, as after a refresh, the new list replaces the old one as is.
            if (view.getWorksId() == 0 || currentWorks == null) {
                worksList.clear();
                worksList.addAll(worksListResource.data);

            } else {

                boolean found = false;
                for (Works i : worksListResource.data) {
                    if (i.getId() == currentWorks.getId()) {
                        // if currentWorks exists in worksListResource.data, then OK
                        found = true;
                        break;
                    }
                }

                if (!found) {
                    // if currentWorks doesn't exists in worksListResource.data, then...

                    if (!worksListResource.data.isEmpty()) {
                        // The works on screen is gone from the list, so the pager's page is
                        // clamped to the new size: page 4 against a 3-item list becomes index 2.
                        // That works becomes the id, and needReload forces a full rebuild on the
                        // next load.
                        currentIndex = view.getCurrentPageIndex();
                        if (currentIndex >= worksListResource.data.size()) {
                            currentIndex = worksListResource.data.size() - 1;
                        }

                        // the pages have to be rebuilt on the next load
                        needReload = true;

                        // nullify current works to be able to load the item at the new index
                        currentWorks = null;

                        view.setWorksId(worksListResource.data.get(currentIndex).getId());

                        return;
                    } else {
                        // An empty list finishes the screen in activity mode and otherwise starts
                        // a refresh.
                        if (activityMode) {
                            // activity, no fragment
                            view.finishWithResult();
                        } else {
                            onRefresh();
                        }
                        return;
                    }
                } else {
                    worksList.clear();
                    worksList.addAll(worksListResource.data);
                }
            }

            // Full rebuild when flagged, or when the list or the pager has fewer than three
            // entries; otherwise the pager is treated as a three-page window.
            if (needReload || worksList.size() < 3 || view.getItemCount() < 3) {

                if (view.getWorksId() == 0 && worksListResource.data.size() > 0) {
                    // setWorksId
                    view.setWorksId(worksListResource.data.get(0).getId());
                }

                // Find index of new currentWorks
                for (Works works : worksListResource.data) {
                    if (works.getId() == view.getWorksId()) {
                        // If the id is not in the data, currentIndex keeps its previous value.
                        currentIndex = worksListResource.data.indexOf(works);
                        break;
                    }
                }

                view.clearItems();
                view.setWorksList(worksListResource.data);
                view.setupAdapter();
                view.setCurrentItem(currentIndex);
                needReload = false;

            } else {

                // The window slides so the user ends on page 1. From page 0, a card for data[0] is
                // inserted at 0, the old pages move to 1..3, the current item becomes 1 and old
                // page 3 is removed. From page 2, page 0 is removed, a card for data[2] goes in at
                // 2 and the current item becomes 1. On page 1 the pages are left as they are.
                currentIndex = 1;

                if (view.getCurrentPageIndex() == 0) {

                    view.replaceItem(0, worksListResource.data.get(0));
                    view.setCurrentItem(currentIndex);
                    // Remove old 3th item
                    view.remove(3);

                } else if (view.getCurrentPageIndex() == 2) {

                    view.remove(0);
                    view.replaceItem(2, worksListResource.data.get(2));
                    view.setCurrentItem(currentIndex);

                }
            }

            updateCurrentWorks();
        }

    }

    /**
     * Compares by id in order, not by object: [5, 7] and [5, 7] match, but [5, 7] and [7, 5] do
     * not. Two nulls match; a single null does not.
     */
    public final boolean isSameWorksList(List<Works> list1, List<Works> list2) {
        if (list1 == list2) {
            return true;
        }

        if (list1 == null && list2 == null) {
            return true;
        }

        if (list1 == null || list2 == null) {
            return false;
        }

        if (list1.size() != list2.size()) {
            return false;
        }

        for (int i = 0; i < list1.size(); i++) {
            if (list1.get(i).getId() != list2.get(i).getId()) {
                return false;
            }
        }

        return true;
    }

    // ********* Refresher **********
    public final void updateRefreshForPosition(int position) {
        // Refresh is allowed only on the first page of a refreshable presenter; the -1 passed in
        // landscape always disables it.
        if (refreshable && position == 0) {
            view.setRefreshEnabled(true);
        } else {
            view.setRefreshEnabled(false);
        }
    }

    @Override
    public void release() {

    }
}
