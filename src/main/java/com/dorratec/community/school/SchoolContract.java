/*
 * Pairs the school screen's view and presenter interfaces: the presenter receives banner and
 * course-type resources and drives the view, which shows or hides the banner section, rebuilds the
 * course tabs and pager, and reports whether the pager is empty.
 */
package com.dorratec.community.school;

import com.dorratec.community.base.StatusContracts;
import com.dorratec.community.data.database.model.Banner;
import com.dorratec.community.data.database.model.CourseType;

import data.resource.Resource;

import java.util.List;

public class SchoolContract {

    public interface View2 extends StatusContracts.StatusView {
        void hideRefreshing();

        void hideContent2();

        void setupPager();

        void showContent2();

        boolean isPagerEmpty();

        void clearTabs();

        void showBanners(List<Banner> banners);

        void addCourseTab(CourseType type, int tagId);
    }

    public interface Presenter extends StatusContracts.StatusPresenter {
        void onBannersLoaded(Resource<List<Banner>> resource);

        void onCourseTypesLoaded(Resource<List<CourseType>> resource);
    }
}
