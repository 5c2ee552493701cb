/*
 * Reports the outcome of the main page load to the detail activity's view model. A committed page
 * is marked finished after a one-second delay before the activity re-checks readiness. A
 * main-frame error records the error and clears the finished flag, while failures of sub-resources
 * are ignored.
 */
package com.dorratec.community.community.active.detail;

import android.os.Handler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ActiveDetailWebViewClient extends WebViewClient {
    private final ActiveDetailActivity activity;

    public ActiveDetailWebViewClient(ActiveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);
        // new Handler() binds to the calling thread's looper, which is the UI thread for
        // WebViewClient callbacks. If a commit follows a main-frame error, the error flag is still
        // set, so refreshIfReadyInstance shows the error state.
        new Handler().postDelayed(() -> {
            activity.viewModel.setWebLoadFinish(true);
            activity.refreshIfReadyInstance();
        }, 1000);
    }

    @Override
    public void onReceivedError(WebView paramWebView, WebResourceRequest paramWebResourceRequest, WebResourceError paramWebResourceError) {
        super.onReceivedError(paramWebView, paramWebResourceRequest, paramWebResourceError);
        if (paramWebResourceRequest.isForMainFrame()) {
            activity.viewModel.setWebLoadError(true);
            activity.viewModel.setWebLoadFinish(false);
        }
    }


}
