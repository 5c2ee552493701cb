/*
 * Handles the result of the join button's circle-info request in ResultFragment: success does
 * nothing, and an error shows a request-error toast on that fragment.
 */
package com.dorratec.community.social.search;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;

import app.callback.RequestCallback;

public class SearchResultCallback implements RequestCallback<String> {
    public final ResultFragment fragment;

    public SearchResultCallback(ResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
    }

    @Override
    public void onError(Throwable t, int code, String message) {
        fragment.showToast(ResourceUtil.getFragmentString(fragment, R.string.request_error));
    }
}
