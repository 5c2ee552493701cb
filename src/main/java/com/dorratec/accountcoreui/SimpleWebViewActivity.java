/*
 * Shows a titled page in a JSWebView and can swap to a fallback URL when the requested page fails
 * or does not finish in time. The static start methods pack the title, URL, optional default URL,
 * timeout and cache flag into intent extras. onCreate inflates the bound layout, sets the title,
 * copies the extras into fields and only then configures and loads the web view, since
 * setupWebView and both clients read those fields. An error on the requested URL raises a flag
 * that the client acts on in onPageFinished by loading defaultUrl. The optional timer does the
 * same when the page is still incomplete at expiry.
 */
package com.dorratec.accountcoreui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.dorratec.accountcore.AccountConfig;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.common.util.TimerUtils;
import com.dorratec.component.widget.JSWebView;

import app.base.SkinActivity;

import res.ResourceUtils;

import binding.SimpleWebviewActBinding;

public class SimpleWebViewActivity extends SkinActivity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_DEFAULT_URL = "DEFAULT_URL";
    public static final String EXTRA_TIMEOUT = "TIMEOUT";
    public static final String EXTRA_WEBVIEW_CACHE = "EXTRA_WEBVIEW_CACHE";

    public String defaultUrl;
    public String currentUrl;
    public long timeoutMillis;
    /**
     * Defaults to true, the same default that readIntentExtras passes to getBooleanExtra.
     */
    public boolean cacheEnabled = true;

    /**
     * Stays null when no timer was scheduled, and is reset to null once a clean load of currentUrl
     * cancels it.
     */
    public TimerUtils.ScheduledTask timeoutTask;

    /** The name other callers give startFromActivity. */
    public static void start(Activity activity, String title, String url) {
        startFromActivity(activity, title, url);
    }

    /** The name other callers give startFromContext (a context that is an Activity takes the other form). */
    public static void start(Context context, String title, String url) {
        // Only a non-Activity context takes the FLAG_ACTIVITY_NEW_TASK path, because Android
        // requires that flag when starting an activity from outside an activity.
        if (context instanceof Activity) {
            startFromActivity((Activity) context, title, url);
        } else {
            startFromContext(context, title, url);
        }
    }

    /**
     * Adds no task flag, so the page opens in the caller's task.
     */
    public static void startFromActivity(Activity activity, String title, String url) {
        Intent i = new Intent();
        i.setClass(activity, SimpleWebViewActivity.class);
        i.putExtra(EXTRA_TITLE, title);
        i.putExtra(EXTRA_URL, url);
        activity.startActivity(i);
    }

    public static void startFromContext(Context context, String title, String url) {
        Intent intent = new Intent(context, SimpleWebViewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 拉起WebViewActivity
        context.startActivity(intent);
    }

    public static void startWithDefaultUrl(Context context, String title, String url,
                                           String defaultUrl) {
        // A timeout of 0 means startTimeout schedules nothing, so only the error path can switch
        // to defaultUrl.
        startWithTimeout(context, title, url, defaultUrl, 0);
    }

    public static void startWithTimeout(Context context, String title, String url,
                                        String defaultUrl, long timeoutMillis) {
        startWithOptions(context, title, url, defaultUrl, timeoutMillis, true);
    }

    public static void startWithOptions(Context context, String title, String url,
                                        String defaultUrl, long timeoutMillis, boolean useCache) {
        Intent intent = new Intent(context, SimpleWebViewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_DEFAULT_URL, defaultUrl);
        intent.putExtra(EXTRA_TIMEOUT, timeoutMillis);
        intent.putExtra(EXTRA_WEBVIEW_CACHE, useCache);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initTitle and setupWebView, because both look up
        // views by id.
        setContentView(createContentView());
        initTitle();
        readIntentExtras();
        setupWebView();
    }

    public View createContentView(){
        SimpleWebviewActBinding binding = SimpleWebviewActBinding.inflate(getLayoutInflater());
        // Supplies the layout's click and isBlackBg binding variables.
        binding.setClick(new BackClickListener());
        binding.setIsBlackBg(AccountConfig.isBlackBg());
        return binding.getRoot();
    }

    public final void initTitle() {
        TextView tvTitle = findViewById(R.id.tv_title);
        // A black-background configuration gets a gray status bar with light-status-bar mode off;
        // otherwise the bar is white with light-status-bar mode on.
        StatusBarUtil.setStatusBarColor(getWindow(),
                ResourceUtils.resolveColor(this, AccountConfig.isBlackBg() ? R.color.color_set_gray : R.color.com_color_white));
        StatusBarUtil.setLightStatusBar(getWindow(), !AccountConfig.isBlackBg());

        String title = getIntent().getStringExtra(EXTRA_TITLE);
        // A missing or empty title leaves whatever text the layout already has.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    public final void readIntentExtras() {
        Intent intent = getIntent();

        currentUrl = intent.getStringExtra(EXTRA_URL);
        // A missing URL becomes "", so loadUrl and the TextUtils.equals comparisons in the clients
        // receive a non-null string.
        currentUrl = currentUrl == null ? "" : currentUrl;

        // May stay null; a null or empty value disables the timer, and a null value also disables
        // the error fallback.
        defaultUrl = intent.getStringExtra(EXTRA_DEFAULT_URL);

        timeoutMillis = intent.getLongExtra(EXTRA_TIMEOUT, 0);

        // An absent extra keeps caching on, the same as the field default.
        cacheEnabled = intent.getBooleanExtra(EXTRA_WEBVIEW_CACHE, true);
    }

    public final void setupWebView() {
        JSWebView webView = findViewById(R.id.web);

        WebSettings settings = webView.getSettings();
        // LOAD_NO_CACHE makes the web view skip its cache entirely when the caller passed useCache
        // false.
        settings.setCacheMode(cacheEnabled ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);

        // API 23 and later get the client that overrides the WebResourceRequest form of
        // onReceivedError; older devices get the four-argument form.
        webView.setWebViewClient(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? createWebViewClient() : createLegacyWebViewClient());
        webView.loadUrl(currentUrl);

        // The timer also requires a positive timeout, which startTimeout checks.
        if (!TextUtils.isEmpty(defaultUrl)) {
            timeoutTask = startTimeout(webView);
        }
    }

    public final WebViewClient createLegacyWebViewClient() {
        return new WebViewClient() {

            // Per-client flag set by the error callbacks and consumed by the next onPageFinished
            // for currentUrl.
            private boolean hadError = false;

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Example: currentUrl fails, so hadError becomes true; when it finishes,
                // defaultUrl is loaded and the flag cleared. When defaultUrl then finishes, the
                // history is cleared. A clean finish of currentUrl instead cancels the pending
                // timer.
                if (TextUtils.equals(url, currentUrl)) {
                    // 当前网页
                    if (hadError && defaultUrl != null) {
                        hadError = false;
                        view.loadUrl(defaultUrl);
                    } else {

                        TimerUtils.cancel(timeoutTask);
                        timeoutTask = null;
                    }
                } else if (TextUtils.equals(url, defaultUrl)) {
                    // 其他页
                    // 当前url为默认页
                    view.clearHistory();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Errors for other URLs, such as subresources or defaultUrl itself, are ignored,
                // so a failing fallback cannot trigger another reload.
                if (TextUtils.equals(failingUrl, currentUrl)) {
                    hadError = true;
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The base implementation cancels the request; the flag is set only while the view
                // still shows currentUrl.
                super.onReceivedSslError(view, handler, error);
                if (TextUtils.equals(view.getUrl(), currentUrl)) {
                    hadError = true;
                }
            }
        };
    }

    @TargetApi(Build.VERSION_CODES.M)
    public final WebViewClient createWebViewClient() {
        return new WebViewClient() {

            // Same flag lifecycle as in the legacy client.
            private boolean hadError = false;

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Same decision as in the legacy client; only the error callback signature
                // differs.
                if (TextUtils.equals(url, currentUrl)) {
                    // 当前网页
                    if (hadError && defaultUrl != null) {
                        hadError = false;
                        view.loadUrl(defaultUrl);
                    } else {

                        TimerUtils.cancel(timeoutTask);
                        timeoutTask = null;
                    }
                } else if (TextUtils.equals(url, defaultUrl)) {
                    // 其他页
                    // 当前url为默认页
                    view.clearHistory();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // The request URI is compared as a string, so it must match the loaded URL
                // exactly.
                if (TextUtils.equals(request.getUrl().toString(), currentUrl)) {
                    hadError = true;
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                if (TextUtils.equals(view.getUrl(), currentUrl)) {
                    hadError = true;
                }
            }
        };
    }

    /**
     * Timer callback: does nothing if the view has moved off currentUrl or shows progress 100;
     * otherwise it abandons the stalled load and shows defaultUrl.
     */
    private void reloadIfStalled(WebView webView) {
        if (TextUtils.equals(webView.getUrl(), currentUrl)) {
            if (webView.getProgress() == 100) { // 已经加载出来了
                return;
            }
            webView.stopLoading();
            webView.loadUrl(defaultUrl);
        }
    }

    public final TimerUtils.ScheduledTask startTimeout(WebView webView) {
        // A zero or negative timeout schedules nothing and returns null, leaving timeoutTask null.
        if (timeoutMillis <= 0) {
            return null;
        } else {
            return TimerUtils.schedule(timeoutMillis, this, () -> reloadIfStalled(webView));
        }
    }

    public class BackClickListener{
        /**
         * Uses finishAfterTransition so any exit transition runs before the activity closes.
         */
        public void onBackClick(View view){
            ActivityCompat.finishAfterTransition(SimpleWebViewActivity.this);
        }
    }

}
