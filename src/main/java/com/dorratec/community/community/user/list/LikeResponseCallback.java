/*
 * Receives the result of a course like request on behalf of a UserCourseFragment; a successful
 * response is ignored.
 */
package com.dorratec.community.community.user.list;

import app.net.ApiCallback;
import com.dorratec.community.data.api.entity.CountBaseEntity;

/**
 * 数据请求点赞课程回调
 */
public class LikeResponseCallback extends ApiCallback<CountBaseEntity> {
    public final UserCourseFragment owner;

    public LikeResponseCallback(final UserCourseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(CountBaseEntity response) {
    }

    @Override
    public void onError(Throwable t, int code, String msg) {
        // requireContext throws if the fragment is no longer attached when the error arrives.
        owner.showToast(getErrorMessage(owner.requireContext(), code, msg));
    }
}
