/*
 * Turns banner and course-type results into view calls for the school screen and tracks whether
 * either set has content. Its constructor attaches it to the view, and isListEmpty reports true
 * while both banners and tabs are empty, as recomputed after each result.
 */
package com.dorratec.community.school;

import com.dorratec.community.base.StatusContracts;
import com.dorratec.community.base.BaseStatusPresenter;
import com.dorratec.community.data.database.model.Banner;
import com.dorratec.community.data.database.model.CourseType;
import com.dorratec.community.data.resource.Status;

import data.resource.Resource;

import java.util.List;

public class SchoolPresenter extends BaseStatusPresenter implements SchoolContract.Presenter {

    public SchoolContract.View2 view8;
    public boolean isFirstLoad = true;
    public boolean bannersEmpty = true;
    public boolean tabsEmpty = true;

    public SchoolPresenter(StatusContracts.StatusView view) {
        super(view);
        view8 = (SchoolContract.View2) view;
        view8.setPresenter(this);
    }

    @Override
    public boolean isListEmpty() {
        return isFirstLoad;
    }

    @Override
    public void onBannersLoaded(Resource<List<Banner>> resource) {
        if (resource == null) return;
        // Any finished result, success or not, ends the refresh spinner; a loading result leaves
        // it running.
        if (resource.status != Status.LOADING) view8.hideRefreshing();
        if (isFirstLoad && resource.status == Status.SUCCESS)
            isFirstLoad = false;
        // Null or empty data, in any status including loading, hides the banner section.
        if (resource.data != null && resource.data.size() > 0) {
            view8.showContent2();
            view8.showBanners(resource.data);
            bannersEmpty = false;
        } else {
            view8.hideContent2();
            bannersEmpty = true;
        }
        onStatusChanged(resource.status);
    }

    @Override
    public void onStatusChanged(Status status) {
        // Both flags start true, so the screen counts as empty until either a non-empty banner
        // list or a pager with children arrives.
        isFirstLoad = bannersEmpty && tabsEmpty;
        super.onStatusChanged(status);
    }

    @Override
    public void onCourseTypesLoaded(Resource<List<CourseType>> resource) {
        if (resource == null) return;
        if (resource.status != Status.LOADING) view8.hideRefreshing();
        if (resource.status == Status.SUCCESS) {
            // Only a successful result rebuilds the tabs; on other statuses the existing tabs
            // stay.
            view8.clearTabs();
            if (resource.data != null) {
                resource.data.forEach(ct -> {
                    // Positions start at 1 after the all-courses tab: the first type gets 1, the
                    // second 2.
                    view8.addCourseTab(ct, resource.data.indexOf(ct) + 1);
                });
            }
            view8.setupPager();
        }
        tabsEmpty = view8.isPagerEmpty();
        onStatusChanged(resource.status);
    }

    @Override
    public void start() {

    }

    @Override
    public void release() {

    }
}
