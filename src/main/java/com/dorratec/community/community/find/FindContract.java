/*
 * Declares the discovery screen's contract. The view renders a featured activity's title, time,
 * hot count and image, plus the circle, hot-work and hot-course lists and the refresh indicator.
 * The presenter receives each list's loaded resource and remembers the featured activity's id and
 * title for navigation.
 */
package com.dorratec.community.community.find;

import com.dorratec.community.base.StatusContracts;
import com.dorratec.community.data.database.model.Active;
import com.dorratec.community.data.database.model.Circle;
import com.dorratec.community.data.database.model.Course;
import com.dorratec.community.data.database.model.Works;

import data.resource.Resource;

import ui.ContextProvider;

import java.util.List;

public class FindContract {
    public interface FindView extends StatusContracts.StatusView, ContextProvider {

        void setActiveTitle(String title);

        void showActiveTime(String time);

        void showHotCount(String hotCount);

        void showCircles(List<Circle> circles);

        void showActiveImage(String activeImgPath);

        void showHotWorks(List<Works> items);

        void showHotCourses(List<Course> items);

        void stopRefreshing();
    }

    public interface FindPresenter extends StatusContracts.StatusPresenter {
        void onCirclesLoaded(Resource<List<Circle>> r);

        void onActivesLoaded(Resource<List<Active>> r);

        /**
         * These two return the featured activity that the view passes on when its image is tapped.
         */
        int getActiveId();

        String getActiveTitle();

        void onHotWorksLoaded(Resource<List<Works>> listResource);

        void onHotCoursesLoaded(Resource<List<Course>> listResource);
    }
}
