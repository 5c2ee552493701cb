/*
 * Reacts to the string result of a request for a CircleListFragment: success does nothing, and
 * failure shows the request-error string as a toast through that fragment.
 */
package com.dorratec.community.social.circlelist;

import com.dorratec.common.util.ResourceUtils;
import com.dorratec.community.R;

import callback.Callback2;

public class RequestCallback implements Callback2<String> {

    public final CircleListFragment owner;

    public RequestCallback(final CircleListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String result) {

    }

    @Override
    public void onError(Throwable t, int code, String message) {
        // Every failure shows the same text, whatever the code and message.
        owner.showToast(ResourceUtils.getString(owner, R.string.request_error));
    }
}
