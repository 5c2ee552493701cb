/*
 * Handles the request sent after the close confirmation. On success the host activity gets
 * RESULT_CODE_FINISH with IS_FINISH_KEY set to true and finishes with its exit transition. On
 * failure a request-error toast is shown, with its text looked up through the dialog.
 */
package com.dorratec.community.social.circle.data;

import android.content.Intent;

import app.callback.RequestCallback;

import com.dorratec.common.util.ResourceUtils;
import com.dorratec.community.R;
import com.dorratec.playcommon.dialog.ConfirmDialog;

public class CloseCallback implements RequestCallback<String> {

    public final CircleDataFragment fragment;
    public final ConfirmDialog dialog;

    public CloseCallback(CircleDataFragment fragment, ConfirmDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(String json) {
        Intent data = new Intent();
        data.putExtra(CircleDataActivity.IS_FINISH_KEY, true);
        // getActivity is used without a null check, so the fragment must still be attached when
        // this runs.
        fragment.getActivity().setResult(CircleDataActivity.RESULT_CODE_FINISH, data);
        fragment.getActivity().finishAfterTransition();
    }

    @Override
    public void onError(Throwable e, int errorCode, String errorMessage) {
        fragment.showToast(ResourceUtils.getFragmentString(dialog, R.string.request_error));
    }
}
