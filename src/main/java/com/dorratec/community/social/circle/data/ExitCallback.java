/*
 * Receives the result of the leave request started from the exit confirmation dialog. Success does
 * nothing here; an error shows a request-error toast through the fragment, with its text looked up
 * through the dialog.
 */
package com.dorratec.community.social.circle.data;

import app.callback.RequestCallback;

import com.dorratec.common.util.ResourceUtils;
import com.dorratec.community.R;
import com.dorratec.playcommon.dialog.ConfirmDialog;

/**
 * This is a raw RequestCallback, so onSuccess receives Object.
 */
public class ExitCallback implements RequestCallback {

    public final CircleDataFragment fragment;
    public final ConfirmDialog dialog;

    public ExitCallback(CircleDataFragment fragment, ConfirmDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public void handleResponse(String response) {
    }

    @Override
    public void onError(Throwable e, int errorCode, String errorMessage) {
        fragment.showToast(ResourceUtils.getFragmentString(dialog, R.string.request_error));
    }

    @Override
    public void onSuccess(Object result) {
        // The result must be a String, or this cast throws ClassCastException.
        String json = (String) result;
    }

}
