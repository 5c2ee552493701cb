/*
 * Handles results of a request for the circle list fragment. A successful string result is
 * ignored, and any error shows the request_error message through the fragment.
 */
package com.dorratec.community.social.circlelist;

import com.dorratec.common.util.ResourceUtils;
import com.dorratec.community.R;

import callback.DataCallback;

public class CircleListCallback implements DataCallback<String> {
    public final CircleListFragment fragment;

    public CircleListCallback(CircleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String s) {
    }

    @Override
    public void onError(Throwable throwable, int code, String msg) {
        fragment.showMessage(R.string.request_error);
    }
}
