// Stand-in for the QQ Connect SDK (com.tencent.tauth; not on Maven Central), written from the app's callers:
// how a QQ sign-in or share reports back.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
