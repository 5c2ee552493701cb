/*
 * Shows one web page under a title bar, with the title, main URL and an optional fallback URL
 * taken from intent extras set by the static start helpers. onInit inflates the layout, binds
 * views, reads extras, then configures the WebView and loads the URL, in that order because
 * loading needs both the views and the extras. If the main URL reports an error, the page client
 * loads the fallback URL and clears history once it finishes. The chrome client fills in the
 * page's title when no title extra was given, and sends file-upload requests to a system chooser
 * whose result comes back through onActivityResult. Back, from the button or the system, steps
 * through web history before finishing.
 */
package com.dorratec.playcommon.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ci.JsInterface;

import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.playcommon.R;

import th.WebViewBinding;

import ui.BaseActivity;

public class SimpleWebViewActivity extends BaseActivity {

    public static final String TITLE_EXTRA = "TITLE";
    public static final String URL_EXTRA = "URL";
    public static final String DEFAULT_URL_EXTRA = "DEFAULT_URL";
    /**
     * startsWith with this prefix also matches "https", so https URLs pass through unchanged.
     */
    public static final String SCHEME_HTTP = "http";
    public static final String SCHEME_FILE = "file";

    public WebViewBinding binding;

    public ImageButton backButton;
    public TextView titleText;
    public FrameLayout titleBar;
    public WebView webView;

    public String url;
    public String defaultUrl;
    public String title;

    /**
     * Must run after the content view is set, because findViewById only searches the attached
     * layout.
     */
    private void bindViews() {
        backButton = findViewById(R.id.title_leftBtn);
        titleText = findViewById(R.id.title_text);
        titleBar = findViewById(R.id.title_bar);
        webView = findViewById(R.id.webview);

        backButton.setOnClickListener(this::doClickBack);
    }

    public void doClickBack(View view) {
        goBackOrFinish();
    }

    /**
     * Inflated without a parent and not attached; onInit hands the returned root view to
     * setContentViewNoStatus.
     */
    public View createContentView() {
        binding = WebViewBinding.inflate(getLayoutInflater(), null, false
        );
        return binding.rootView;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        setContentViewNoStatus(createContentView(), true);

        bindViews();
        readIntentExtras();
        initContent();
    }

    @Override
    public void onDestroyHook() {
    }

    /**
     * Any missing extra reads as null: a null url loads nothing, and an empty title leaves the
     * page's own title to be used.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        title = intent.getStringExtra(TITLE_EXTRA);
        url = intent.getStringExtra(URL_EXTRA);
        defaultUrl = intent.getStringExtra(DEFAULT_URL_EXTRA);
    }

    private void initContent() {
        // The status-bar call is made only when the title text uses the black text colour
        // resource.
        if (titleText.getCurrentTextColor() == getResources().getColor(R.color.com_color_black_text)) {
            StatusBarUtil.setLightStatusBar(this, true);
        }

        if(!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        // Settings and clients are applied before loadUrl so the first load uses them.
        configureWebView();

        // Load url
        if (url != null) {
            if (!(url.startsWith(SCHEME_HTTP) || url.startsWith(SCHEME_FILE))) {
                url = SCHEME_HTTP + "://" + url;
            }
            webView.loadUrl(url);
        }
    }

    /**
     * Skipped when the title is empty or before bindViews has run, so an empty page title keeps
     * the current text.
     */
    public final void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            if (titleBar != null) {
                titleText.setText(title);
            }
        }
    }

    @SuppressLint("all")
    private void configureWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Every load goes to the network rather than the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setBlockNetworkLoads(false);
        webSettings.setBlockNetworkImage(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);
        // File access stays on, but pages loaded from file URLs cannot read other files or reach
        // other origins through script.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.requestFocus();
        // Each touch gives the WebView focus; returning false lets the WebView still handle the
        // event itself.
        webView.setOnTouchListener((v, event) -> {
            v.requestFocus();
            return false;
        });
        // Returning true consumes long presses, so the WebView's own long-press handling never
        // runs.
        webView.setOnLongClickListener((v) -> true);
        webView.setOnClickListener((v) -> {
        });
        // From API 23 the client using the WebResourceRequest form of onReceivedError is chosen;
        // older devices get the one using failingUrl.
        webView.setWebViewClient(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                webClientApi23 : webClientLegacy);
        webView.setWebChromeClient(chromeClient);
        // Exposes a JsInterface to page script under the name given here.
        webView.addJavascriptInterface(new JsInterface(this, webView), "eyesir_js");
        // Downloads are handed to whatever app can view the URL; when none resolves, nothing
        // happens, which also avoids the exception startActivity would throw.
        webView.setDownloadListener((url1, userAgent, contentDisposition, mimetype, contentLength) -> {
            Uri uri = Uri.parse(url1);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        });
    }

    /**
     * When web history remains, back only steps back a page; the activity finishes only from the
     * first page.
     */
    public final void goBackOrFinish() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            clearWebView();
            finish();
        }
    }

    /**
     * Detaching the clients first keeps the fallback logic and the title callback from firing on
     * the blank page; clearing url stops later URL comparisons from matching.
     */
    public final void clearWebView() {
        webView.setWebViewClient(null);
        webView.setWebChromeClient(null);
        webView.loadData("<html></html>", "text/html", "utf-8");
        url = null;
    }

    /**
     * Trace: the main url fails, so onReceivedError sets errorOccurred; onPageFinished for that
     * url then loads defaultUrl and resets the flag; onPageFinished for defaultUrl clears history
     * so back cannot return to the failed page. With no defaultUrl the flag just stays set.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public final WebViewClient webClientApi23 = new WebViewClient() {

        public boolean errorOccurred = false;

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (TextUtils.equals(url, SimpleWebViewActivity.this.url) && errorOccurred) {
                if (defaultUrl != null) {
                    errorOccurred = false;
                    view.loadUrl(defaultUrl);
                }
            }
            if (TextUtils.equals(url, defaultUrl)) {
                view.clearHistory();
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only failures of the main URL count, checked by exact string equality, so failing
            // images or scripts at other URLs leave the flag unset.
            if (TextUtils.equals(request.getUrl().toString(), SimpleWebViewActivity.this.url)) {
                errorOccurred = true;
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Calling super keeps WebView's default handling of the SSL error; the flag is set
            // only when the view is on the main url.
            super.onReceivedSslError(view, handler, error);
            if (TextUtils.equals(view.getUrl(), SimpleWebViewActivity.this.url)) {
                errorOccurred = true;
            }
        }
    };

    /**
     * Same fallback sequence as webClientApi23, driven by the older onReceivedError signature that
     * passes failingUrl directly.
     */
    public final WebViewClient webClientLegacy = new WebViewClient(){

        public boolean errorOccurred = false;

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (TextUtils.equals(url, SimpleWebViewActivity.this.url) && errorOccurred) {
                if (defaultUrl != null) {
                    errorOccurred = false;
                    view.loadUrl(defaultUrl);
                }
            }
            if (TextUtils.equals(url, defaultUrl)) {
                view.clearHistory();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (TextUtils.equals(failingUrl, SimpleWebViewActivity.this.url)) {
                errorOccurred = true;
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            if (TextUtils.equals(view.getUrl(), SimpleWebViewActivity.this.url)) {
                errorOccurred = true;
            }
        }
    };

    /**
     * Kept in a field so onActivityResult can deliver chooser results to the same instance that
     * stored the callback.
     */
    public FileChooserChromeClient chromeClient = new FileChooserChromeClient();

    public class FileChooserChromeClient extends WebChromeClient {

        public static final int REQUEST_CODE_FILE_CHOOSER = 1;
        /**
         * Filled by onShowFileChooser and cleared after one delivery, so a later result cannot
         * invoke it twice.
         */
        public ValueCallback<Uri[]> filePathCallback;

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (TextUtils.isEmpty(SimpleWebViewActivity.this.title)) {
                setTitle(title);
            }
        }

        public final String joinAcceptTypes(String[] acceptTypes) {
            StringBuilder sb = new StringBuilder("");
            if (acceptTypes != null && acceptTypes.length > 0) {
                for (int i = 0; i < acceptTypes.length; ++i) {
                    if (i > 0) {
                        sb.append(",");
                    }
                    sb.append(acceptTypes[i]);
                }
            }
            String result = sb.toString();
            if (TextUtils.isEmpty(result)) {
                result = "*/*";
            }
            return result;
        }

        @Override
        public boolean onShowFileChooser(@NonNull WebView webView,
                                         @NonNull ValueCallback<Uri[]> valueCallback,
                                         @NonNull FileChooserParams fileChooserParams) {
            // Returning true tells the WebView this activity owns the chooser and will answer
            // through the stored callback.
            filePathCallback = valueCallback;

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(joinAcceptTypes(fileChooserParams.getAcceptTypes()));
            startActivityForResult(Intent.createChooser(intent, "File Chooser"),
                    REQUEST_CODE_FILE_CHOOSER);

            return true;
        }

        public void onFileChooserResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
                // A cancelled chooser or missing data gives null, which is passed on as a null
                // array.
                Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
                if (filePathCallback != null) {
                    if (result == null) {
                        filePathCallback.onReceiveValue(null);
                    } else {
                        filePathCallback.onReceiveValue(new Uri[]{result});
                    }
                    filePathCallback = null;
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded; the chrome client ignores any request code other than its
        // own.
        chromeClient.onFileChooserResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        goBackOrFinish();
    }

    /**
     * Starts without a fallback URL, so a failed load stays on the error page.
     */
    public static void start(Activity activity, String title, String url) {
        Intent intent = new Intent();
        intent.setClass(activity, SimpleWebViewActivity.class);
        intent.putExtra(TITLE_EXTRA, title);
        intent.putExtra(URL_EXTRA, url);
        activity.startActivity(intent);
    }

    /**
     * "a/b" becomes "a/b?token=T" and "a/b?x=1" becomes "a/b?x=1&token=T"; a null or empty url is
     * returned unchanged.
     */
    public static String appendToken(String url, String token) {
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("?")) {
                url += ("&token=" + token);
            } else {
                url += ("?token=" + token);
            }
        }
        return url;
    }

    /**
     * No title extra is set, so the page's own title fills the title bar.
     */
    public static void startWithToken(Activity activity, String url, String token) {
        String tokenUrl = appendToken(url, token);
        Intent intent = new Intent();
        intent.setClass(activity, SimpleWebViewActivity.class);
        intent.putExtra(URL_EXTRA, tokenUrl);
        activity.startActivity(intent);
    }

    public static void startWithDefaultUrl(Activity activity, String title, String url, String defaultUrl) {
        Intent intent = new Intent();
        intent.setClass(activity, SimpleWebViewActivity.class);
        intent.putExtra(TITLE_EXTRA, title);
        intent.putExtra(URL_EXTRA, url);
        intent.putExtra(DEFAULT_URL_EXTRA, defaultUrl);
        activity.startActivity(intent);
    }

    public static Intent createIntent(Context context, String title, String url) {
        Intent intent = new Intent();
        intent.setClass(context, SimpleWebViewActivity.class);
        intent.putExtra(TITLE_EXTRA, title);
        intent.putExtra(URL_EXTRA, url);
        // NEW_TASK lets the intent start this activity from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
