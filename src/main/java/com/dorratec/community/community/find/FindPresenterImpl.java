/*
 * Turns the discovery screen's four data streams into view calls. Each handler stops the refresh
 * spinner once its resource is no longer LOADING and forwards non-null data to the view. Only the
 * activity list also reports its status to the base class and binds its first activity, storing
 * that activity's id and title for getActiveId and getActiveTitle. bindActive derives the time
 * label from the start and end times.
 */
package com.dorratec.community.community.find;

import android.text.TextUtils;

import com.dorratec.common.util.NumberFormatUtils;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.TimeUtil;
import com.dorratec.community.R;
import com.dorratec.community.base.BaseStatusPresenter;
import com.dorratec.community.base.StatusContracts;
import com.dorratec.community.data.database.model.Active;
import com.dorratec.community.data.database.model.Circle;
import com.dorratec.community.data.database.model.Course;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.community.data.resource.Status;

import data.resource.Resource;

import java.util.List;

public class FindPresenterImpl extends BaseStatusPresenter implements FindContract.FindPresenter {

    public FindContract.FindView view5;

    /**
     * Starts true and is set to false the first time the activity list arrives in a non-loading
     * state; isListEmpty returns this flag directly.
     */
    public boolean hasMore = true;

    public int activeId;
    public String activeTitle;

    /**
     * The view must be a FindView or the cast fails; registering here gives the view its presenter
     * as soon as this object exists.
     */
    public FindPresenterImpl(StatusContracts.StatusView v) {
        super(v);
        view5 = (FindContract.FindView) v;
        view5.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void release() {

    }

    @Override
    public void onCirclesLoaded(Resource<List<Circle>> r) {
        if (r != null) {
            if (r.status != Status.LOADING) {
                view5.stopRefreshing();
            }
            if (r.data != null) {
                view5.showCircles(r.data);
            }
        }
    }

    @Override
    public void onActivesLoaded(Resource<List<Active>> listResource) {
        if (listResource == null) return;
        if (listResource.status != Status.LOADING) {
            view5.stopRefreshing();
            hasMore = false;
        }
        // Only the activity list feeds the base presenter's status handling; circle, work and
        // course results never call onStatusChanged.
        onStatusChanged(listResource.status);

        // Only index 0 is shown; an empty or null list leaves the previous banner and the stored
        // id and title in place.
        if (listResource.data != null && listResource.data.size() > 0) {
            bindActive(listResource.data.get(0));
        }
    }

    public final void bindActive(Active active) {
        if (active == null) return;
        activeId = active.getId();
        activeTitle = active.getTitle();
        view5.showActiveImage(active.getImage());
        view5.setActiveTitle(active.getTitle());
        String time;
        // There are three cases. Not yet started gives the about-to-begin text. Started with a
        // non-empty deadline gives that deadline in the active_deadline format. Started with an
        // empty deadline gives the ended text.
        if (TimeUtil.isPast(active.getStartAt())) {
            // activity
            String deadline = TimeUtil.getDeadline(view5.getNonNullContext(), active.getEndAt());
            if (!TextUtils.isEmpty(deadline)) {
                time = ResourceUtil.formatString(view5.getNonNullContext(),
                        R.string.active_deadline, deadline);
            } else {
                // end
                time = ResourceUtil.getString(view5.getNonNullContext(), R.string.active_end);
            }
        } else {
            // about to begin
            time = ResourceUtil.getString(view5.getNonNullContext(), R.string.active_about_to_begin);
        }
        view5.showActiveTime(time);
        view5.showHotCount(NumberFormatUtils.formatCount(active.getHot()));
    }

    @Override
    public int getActiveId() {
        return activeId;
    }

    @Override
    public String getActiveTitle() {
        return activeTitle;
    }

    @Override
    public void onHotWorksLoaded(Resource<List<Works>> worksResource) {
        // The two null checks are separate, so a non-loading resource with null data still stops
        // the spinner.
        if (worksResource != null && worksResource.status != Status.LOADING) {
            view5.stopRefreshing();
        }
        if (worksResource != null && worksResource.data != null) {
            view5.showHotWorks(worksResource.data);
        }
    }

    @Override
    public void onHotCoursesLoaded(Resource<List<Course>> listResource) {
        if (listResource != null && listResource.status != Status.LOADING) {
            view5.stopRefreshing();
        }
        if (listResource != null && listResource.data != null) {
            view5.showHotCourses(listResource.data);
        }
    }

    @Override
    public boolean isListEmpty() {
        return hasMore;
    }
}
