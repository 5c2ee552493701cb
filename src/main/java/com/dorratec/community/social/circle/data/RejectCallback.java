/*
 * Completes the rejection of an applicant from the members list. The close button, disabled before
 * the request, is enabled again on either outcome, and a failure also shows a request-error toast
 * through the fragment.
 */
package com.dorratec.community.social.circle.data;

import android.view.View;

import app.callback.RequestCallback;

import com.dorratec.common.util.ResourceUtils;
import com.dorratec.community.R;

public class RejectCallback implements RequestCallback<String> {
    public final CircleDataFragment fragment;
    public final View view;

    public RejectCallback(CircleDataFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onSuccess(String json) {
        view.setEnabled(true);
    }

    @Override
    public void onError(Throwable e, int errorCode, String errorMessage) {
        view.setEnabled(true);
        fragment.showToast(ResourceUtils.getViewString(view, R.string.request_error));
    }
}
