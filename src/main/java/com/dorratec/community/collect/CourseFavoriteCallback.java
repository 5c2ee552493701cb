/*
 * Turns the outcome of a course fave toggle from the collect list into a toast on the owning
 * fragment.
 */
package com.dorratec.community.collect;

import app.callback.MessageCallback;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Course;

public class CourseFavoriteCallback implements MessageCallback {
    public final CollectListFragment fragment;
    public final Course course;

    public CourseFavoriteCallback(CollectListFragment fragment, Course course) {
        this.fragment = fragment;
        this.course = course;
    }

    @Override
    public void showText(String message) {
        // The incoming message is discarded in favour of the generic network-retry string.
        fragment.showToast(ResourceUtil.getString(fragment, R.string.comm_retry_error_network));
    }

    @Override
    public void showTextRes(int resId) {

    }

    @Override
    public void onSuccess() {
        // The text is the reverse of isFaved(): a course reading true shows the unfaved message,
        // and false shows the faved one.
        if (course.isFaved()) {
            fragment.showToast(ResourceUtil.getString(fragment, R.string.school_unfaved_course));
        } else {
            fragment.showToast(ResourceUtil.getString(fragment, R.string.school_faved_course));
        }
    }
}
