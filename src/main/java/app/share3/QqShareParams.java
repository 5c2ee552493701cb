/*
 * Collects share fields in one Bundle under fixed string keys, with separate keys for an image URL
 * and a local image URL. Setters overwrite earlier values for the same key.
 */
package app.share3;

import android.os.Bundle;

public class QqShareParams {

	public static final String APP_NAME = "appName";
	public static final String TITLE = "title";
	public static final String SUMMARY = "summary";
	public static final String TARGET_URL = "targetUrl";
	public static final String IMAGE_URL = "imageUrl";
	public static final String IMAGE_LOCAL_URL = "imageLocalUrl";
	public static final String REQ_TYPE = "req_type";

	/**
	 * Values for the req_type entry set by setReqType.
	 */
	public static final int TYPE_IMAGE_TEXT = 1;
	public static final int TYPE_APP = 5;        // app

	/**
	 * Created once per instance and handed to every caller of getBundle, so later setter calls
	 * change the Bundle those callers already hold.
	 */
	public Bundle bundle = new Bundle();

	public QqShareParams() {
	}

	public Bundle getBundle() {
		return bundle;
	}

	public void setAppName(String value) {
		bundle.putString(APP_NAME, value);
	}

	public void setImageUrl(String value) {
		bundle.putString(IMAGE_URL, value);
	}

	public void setImageLocalUrl(String value) {
		bundle.putString(IMAGE_LOCAL_URL, value);
	}

	public void setReqType(int value) {
		bundle.putInt(REQ_TYPE, value);
	}

	public void setSummary(String value) {
		bundle.putString(SUMMARY, value);
	}

	public void setTargetUrl(String value) {
		bundle.putString(TARGET_URL, value);
	}

	public void setTitle(String value) {
		bundle.putString(TITLE, value);
	}

}
