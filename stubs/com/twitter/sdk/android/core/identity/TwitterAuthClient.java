// Stand-in for Twitter Kit for Android (not on Maven Central), written from the app's callers:
// signs a user in. The Twitter app and its sign-in service cannot be had here, so authorize() answers failure
// ("not installed") at once, which the app's callers report as a failed sign-in or share.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {
    public TwitterAuthClient() {
    }

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        if (callback != null) {
            callback.failure(new TwitterException("Twitter is not installed"));
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
