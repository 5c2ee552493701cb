/*
 * Adapts a string data callback to a result fragment: successful data is dropped, and any error
 * makes the fragment show the request-error message.
 */
package com.dorratec.community.social.search;

import com.dorratec.common.util.ResourceUtils;
import com.dorratec.community.R;

import callback.DataCallback;

public class ResultCallback implements DataCallback<String> {
    public final ResultFragment resultFragment;


    public ResultCallback(final ResultFragment resultFragment) {
        this.resultFragment = resultFragment;
    }

    @Override
    public void onSuccess(String data) {
    }

    @Override
    public void onError(Throwable error, int code, String message) {
        // The throwable, code and message are not passed on, so every failure shows the same text.
        resultFragment.showMessage(R.string.request_error);
    }
}
