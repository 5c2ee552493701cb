/*
 * Configures a WebView for script-driven pages as soon as it is constructed, and bridges calls in
 * both directions. Java calls into the page by building a "javascript:name(args)" string with
 * buildJsCall and evaluating it, through evaluateJs or callJs. Pages call back into Java through
 * objects registered with addJsInterface under the name each object supplies.
 */
package com.dorratec.component.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import java.util.Objects;

public class JSWebView extends WebView {

    /**
     * Delegates to the two-argument constructor, so initSettings runs exactly once for every
     * constructor.
     */
    public JSWebView(Context context) {
        this(context, null);
    }

    public JSWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    public JSWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettings();
    }

    public JSWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initSettings();
    }

    @SuppressLint("JavascriptInterface")
    public void addJsInterface(@NonNull JsInterface jsInterface) {
        // Pages reach it as window.<its interface name>; a null interface fails here rather than
        // inside the WebView.
        super.addJavascriptInterface(Objects.requireNonNull(jsInterface), jsInterface.getInterfaceName());
    }

    /**
     * Like evaluateJavascript, this must run on the UI thread; the callback receives the script's
     * result as a string.
     */
    public void evaluateJs(String function, ValueCallback<String> callback, Object... objects) {
        super.evaluateJavascript(buildJsCall(function, objects), callback);
    }

    /**
     * Passes a null callback, so the script's result is discarded.
     */
    public void callJs(String function, Object... objects) {
        evaluateJs(function, null, objects);
    }

    /**
     * The underlying setting is static, so it applies to every WebView in the process, not just
     * this one.
     */
    public void setDebuggingEnabled(boolean enabled) {
        JSWebView.setWebContentsDebuggingEnabled(enabled);
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    public final void initSettings() {
        WebSettings settings = getSettings();
        //本页面有Js的调用逻辑 必须支持js
        settings.setJavaScriptEnabled(true);
        //本地Cache的使用
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //手机上的Js有window.open动作，是否对此进行响应
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //内置放大缩小控件
        settings.setBuiltInZoomControls(false);
        //允许DomStorage
        settings.setDomStorageEnabled(true);
        // 禁止新页面
        settings.setSupportMultipleWindows(false);
        // 不请求初始焦点
        settings.setNeedInitialFocus(false);
        //允许数据库
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        //支持缩放，默认为true。
        settings.setSupportZoom(true);
        //设置此属性，可任意比例缩放。大视图模式
        settings.setUseWideViewPort(true);
        //自动适配
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        //滚动条样式
        this.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        //关键一步 使网页具有聚焦效果
        this.requestFocus();

        // Installs a plain WebChromeClient, so browser-level page events go to its default
        // handlers.
        setWebChromeClient(new WebChromeClient());
    }

    @NonNull
    public final String buildJsCall(String function, Object... objects) {
        // Example: buildJsCall("show", "it's", 3) yields javascript:show('it\'s',3). String
        // arguments are wrapped in single quotes. Other arguments are written unquoted through
        // toString(), although any single quotes in them are still escaped. A null argument throws
        // NullPointerException, and calling with no arguments yields javascript:show().
        StringBuilder builder = new StringBuilder("javascript:").append(function).append("(");
        String prefix = "";
        for (Object o : objects) {
            builder.append(prefix);
            if (o instanceof String) builder.append("'");
            // backslashes in string arguments are escaped so they cannot cancel the quote escaping
            String text = o instanceof String ? o.toString().replace("\\", "\\\\") : o.toString();
            builder.append(text.replace("'", "\\'"));
            if (o instanceof String) builder.append("'");
            // Switches to a comma after the first argument, so a comma appears only between
            // arguments.
            prefix = ",";
        }
        builder.append(")");
        return builder.toString();
    }

    public interface JsInterface {

        /** The name pages reach the interface under (window.<name>). */
        String getInterfaceName();
    }
}
