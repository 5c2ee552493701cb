/*
 * Receives the outcome of one course share and reports it through the fragment. An error shows a
 * toast built from the given string resource. A completed share increases that course's share
 * count and shows a success toast. Cancel and dismiss do nothing.
 */
package com.dorratec.community.school.course.list;

import androidx.annotation.StringRes;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Course;

import app.share4.SharePlatformHelper;

public class ShareCallback implements SharePlatformHelper.ShareCallback {
    public final Course course;
    public final CourseDetailFragment fragment;

    public ShareCallback(CourseDetailFragment fragment, Course course) {
    this.fragment = fragment;
        this.course = course;
    }

    @Override
    public void onError2(final @StringRes int errorRes) {
        fragment.showToast(ResourceUtil.getString(fragment, errorRes));
    }

    @Override
    public void onCancel2() {
    }

    @Override
    public void onComplete2() {
        fragment.shareViewModel.increaseShareCount(course.getId());
        fragment.showToast(ResourceUtil.getString(fragment, R.string.share_suceess));
    }

    @Override
    public void onDismiss() {
    }
}
