// Stand-in for Twitter Kit for Android (not on Maven Central), written from the app's callers:
// the result of a successful call.
package com.twitter.sdk.android.core;

public class Result<T> {
    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
