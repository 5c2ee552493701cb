/*
 * Shows a login page in a WebView and closes as soon as navigation reaches one of the callback
 * pages. A finished page whose URL starts with a code prefix notifies CameraContract and returns
 * RESULT_OK. One starting with a result prefix returns RESULT_CANCELED and reports failure to the
 * login listener. Back steps through WebView history; the back icon, or back with no history left,
 * cancels.
 */
package com.dorratec.live.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.dorratec.live.R;

public class LiveLoginActivity extends AppCompatActivity {
	public static final String EXTRA_LOGIN_URL = "INTENT_EXTRA_LOGIN_URL";
	public static final String RESTREAM_CODE_URL_PREFIX = "https://service.vendor.example/thirdparty/restream/callback?code";
	public static final String RESTREAM_RESULT_URL_PREFIX = "https://service.vendor.example/thirdparty/restream/callback?result";
	public static final String KUAISHOU_CODE_URL_PREFIX = "https://service.vendor.example/thirdparty/kuaishou/callback?code";
	public static final String KUAISHOU_RESULT_URL_PREFIX = "https://service.vendor.example/thirdparty/kuaishou/callback?result";
	public static final String BLANK_URL = "about:blank";
	public WebView webView;

	private void applyImmersiveWindow() {
		if (getWindow() != null) {
			getWindow().getDecorView().setSystemUiVisibility(
					// statusBar 或 navBar 显隐时基础布局保持稳定
					View.SYSTEM_UI_FLAG_LAYOUT_STABLE
							// 基础布局延伸到 statusBar 下方
							| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							// 基础布局延伸到 navBar 下方
							| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
			getWindow().setStatusBarColor(Color.TRANSPARENT);
		}
	}

	/**
	 * Started for a result, so the caller receives RESULT_OK or RESULT_CANCELED under its
	 * requestCode.
	 */
	public static void launchLogin(Activity activity, int requestCode, String loginUrl) {
		Intent intent = new Intent(activity, LiveLoginActivity.class);
		intent.putExtra(EXTRA_LOGIN_URL, loginUrl);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_live_login);
		applyImmersiveWindow();
		// Enabled from the start, so every back press goes through WebView history first.
		final OnBackPressedCallback callback = new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				if (webView.canGoBackOrForward(-1))
					webView.goBackOrForward(-1);
				else {
					setResult(RESULT_CANCELED);
					finish();
				}
			}
		};
		getOnBackPressedDispatcher().addCallback(this, callback);
		// webView must be assigned before setupWebView runs; the back callback reads it only when
		// back is pressed.
		webView = findViewById(R.id.web);
		View ivBack = findViewById(R.id.iv_back);
		setupWebView();
		ivBack.setOnClickListener(v -> {
			setResult(RESULT_CANCELED);
			finish();
		});
	}

	public final void setupWebView() {
		// Transparent background so the window behind shows while pages load.
		webView.setBackgroundColor(0);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Checked only once a page has finished loading; the prefix match ignores the
				// parameter's value and any parameters after it.
				if (url.startsWith(RESTREAM_CODE_URL_PREFIX) || url.startsWith(KUAISHOU_CODE_URL_PREFIX)) {
					CameraContract.getInstance().onLoginCodeReceived();
					setResult(RESULT_OK);
					finish();
				} else if (url.startsWith(RESTREAM_RESULT_URL_PREFIX) || url.startsWith(KUAISHOU_RESULT_URL_PREFIX)) {
					setResult(RESULT_CANCELED);
					CameraContract.getInstance().loginListener.onLoginFailed();
					finish();
				}
			}
		});
		String loginUrl = getIntent().getStringExtra(EXTRA_LOGIN_URL);
		// A missing extra loads a blank page rather than passing null to loadUrl.
		if (loginUrl == null)
			loginUrl = BLANK_URL;
		webView.loadUrl(loginUrl);
	}
}
