// Stand-in for Twitter Kit for Android (not on Maven Central), written from the app's callers:
// how an asynchronous call reports back.
package com.twitter.sdk.android.core;

public abstract class Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
