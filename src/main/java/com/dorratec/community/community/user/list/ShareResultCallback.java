/*
 * Reports the outcome of sharing one course from a UserCourseFragment: an error toasts the
 * supplied string resource, completion raises that course's share count and toasts success, and
 * cancel or dismiss do nothing.
 */
package com.dorratec.community.community.user.list;

import androidx.annotation.StringRes;

import app.share4.SharePlatformHelper;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Course;

/**
 * 课程分享回调
 */
public class ShareResultCallback implements SharePlatformHelper.ShareCallback {
    public final UserCourseFragment owner;
    public final Course course;

    public ShareResultCallback(final UserCourseFragment owner, final Course course) {
        this.owner = owner;
        this.course = course;
    }

    @Override
    public void onError2(@StringRes int errorId) {
        owner.showToast(ResourceUtils.getFragmentString(owner, errorId));
    }

    @Override
    public void onComplete2() {
        // The count is keyed by the id of the course passed to the constructor, so each instance
        // belongs to one course.
        UserCourseFragment.getShareViewModel(owner).increaseShareCount(course.getId());
        owner.showToast(ResourceUtils.getFragmentString(owner, R.string.share_suceess));
    }

    @Override
    public void onCancel2() {
    }

    @Override
    public void onDismiss() {

    }
}
