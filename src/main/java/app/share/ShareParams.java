/*
 * Collects share fields into one Bundle under fixed string keys; each setter writes one value, and
 * getBundle returns the live Bundle rather than a snapshot.
 */
package app.share;

import android.os.Bundle;

/**
 * 分享参数封装
 */
public class ShareParams {

    public static final String KEY_TITLE = "title";

    public static final String KEY_SUMMARY = "summary";

    public static final String KEY_TARGET_URL = "targetUrl";

    public static final String KEY_IMAGE_URL = "imageUrl";

    public static final String KEY_REQ_TYPE = "req_type";

    public static final String KEY_APP_NAME = "appName";

    public static final String KEY_IMAGE_LOCAL_URL = "imageLocalUrl";

    public static final int TYPE_IMAGE_TEXT = 1;

    public static final int TYPE_APP = 5;

    /**
     * Created along with the object; each value stays until the same setter overwrites it.
     */
    public Bundle bundle = new Bundle();

    public Bundle getBundle() {
        return bundle;
    }

    public void setAppName(String appName) {
        bundle.putString(KEY_APP_NAME, appName);
    }

    public void setImageUrl(String imageUrl) {
        // Unlike ShareImageParams, imageUrl holds a single String here, so readers of this key
        // must expect a String.
        bundle.putString(KEY_IMAGE_URL, imageUrl);
    }

    public void setImageLocalUrl(String imageLocalUrl) {
        // The local image path has its own key, apart from imageUrl, so both can be set at once.
        bundle.putString(KEY_IMAGE_LOCAL_URL, imageLocalUrl);
    }

    public void setReqType(int reqType) {
        bundle.putInt(KEY_REQ_TYPE, reqType);
    }

    public void setSummary(String summary) {

        bundle.putString(KEY_SUMMARY, summary);
    }

    public void setTargetUrl(String targetUrl) {

        bundle.putString(KEY_TARGET_URL, targetUrl);
    }

    public void setTitle(String title) {

        bundle.putString(KEY_TITLE, title);
    }

}
