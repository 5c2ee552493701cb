/*
 * Handles the outcome of an asynchronous request made from the circle data screen: on success it
 * hands an exit result back to the calling activity and closes the screen, and on error it shows a
 * generic request-error message.
 */
package com.dorratec.community.social.circle.data;

import android.content.Intent;

import com.dorratec.common.util.ResourceUtils;
import com.dorratec.community.R;
import com.dorratec.playcommon.dialog.ConfirmDialog;

import callback.DataCallback;

public class DismissCallback implements DataCallback<String> {
    final private CircleDataFragment fragment;
    final private ConfirmDialog dialog;

    public DismissCallback(final CircleDataFragment fragment, final ConfirmDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(final String data) {
        Intent intent = new Intent();
        intent.putExtra(CircleDataActivity.EXTRA_IS_FINISH,true);
        // The result must be set before finishing so the caller receives this code and extra.
        fragment.getActivity().setResult(CircleDataActivity.RESULT_CIRCLE_EXIT, intent);
        fragment.getActivity().finishAfterTransition();
    }

    @Override
    public void onError(final Throwable e, final int code, final String msg) {
        // The server's code and message are ignored.
        fragment.showMessage(ResourceUtils.getString(dialog, R.string.request_error));
    }

}
