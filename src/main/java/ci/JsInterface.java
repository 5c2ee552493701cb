package ci;

import android.app.Activity;
import android.webkit.WebView;

/**
 * The object that SimpleWebViewActivity hands to its pages as "eyesir_js": the page's bridge to the
 * screen that shows it. The pages served here call nothing on it.
 */
public class JsInterface {
    public final Activity activity;
    public final WebView webView;

    public JsInterface(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }
}
