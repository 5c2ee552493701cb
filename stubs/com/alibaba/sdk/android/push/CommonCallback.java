// Stand-in for Alibaba Cloud Mobile Push (com.alibaba.sdk.android.push; not on Maven Central), written from the
// app's callers: how a push call reports back.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
