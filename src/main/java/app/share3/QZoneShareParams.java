/*
 * Collects share fields in one Bundle under fixed string keys. Each setter overwrites any earlier
 * value for its key, and getBundle returns the same Bundle instance rather than a copy.
 */
package app.share3;

import android.os.Bundle;

import java.util.ArrayList;

public class QZoneShareParams {

	public static final String APP_NAME = "appName";

	public static final String TITLE = "title";
	public static final String SUMMARY = "summary";
	public static final String TARGET_URL = "targetUrl";
	public static final String IMAGE_URL = "imageUrl";

	public static final String REQ_TYPE = "req_type";

	/**
	 * Value for the req_type entry written by setReqType.
	 */
	public static final int TYPE_IMAGE_TEXT = 1;

	public Bundle bundle = new Bundle();

	public QZoneShareParams() {

	}

	public Bundle getBundle() {
		return bundle;
	}

	public void setAppName(String value) {
		bundle.putString(APP_NAME, value);
	}

	/**
	 * Stores a list under the imageUrl key, unlike QqShareParams, which stores a single string
	 * under the same key.
	 */
	public void setImageUrls(ArrayList<String> values)  {
		bundle.putStringArrayList(IMAGE_URL, values);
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
