/*
 * Shows a cancellation page in a JSWebView and exposes a JavaScript bridge named appAndroid,
 * through which the page reports the outcome. onViewCreated records the origin of the starting
 * URL, tracks each page start in pageUrl, loads the URL and only then creates the LoginViewModel.
 * The bridge acts only when the current page shares the starting origin; it then logs out on
 * success codes and finishes the host activity. The web view is paused and resumed with the
 * fragment and torn down in onDestroyView.
 */
package com.dorratec.accountui.set;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import binding.AccountCancellationBinding;
import com.dorratec.accountui.R;
import com.dorratec.component.fragment.BaseBindingFragment;
import com.dorratec.component.widget.JSWebView;

import account.viewmodel.LoginViewModel;

public class AccountCancellationFragment extends BaseBindingFragment {
    public static final String ARG_URL = "url";

    public AccountCancellationBinding binding;
    public LoginViewModel viewModel;
    /**
     * Written on the main thread and read by the bridge, which WebView calls on its own background
     * thread, hence volatile.
     */
    private volatile String loadedOrigin;
    private volatile String pageUrl;

    private static String originOf(String url) {
        Uri uri = url == null ? null : Uri.parse(url);
        if (uri == null || uri.getHost() == null) {
            return null;
        }
        return uri.getScheme() + "://" + uri.getHost() + ":" + uri.getPort();
    }

    public static AccountCancellationFragment newInstance(String url) {
        AccountCancellationFragment fragment = new AccountCancellationFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_URL, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_cancellation;
    }

    @Override
    public void onBindingCreated(ViewDataBinding binding) {
        this.binding = AccountCancellationBinding.bind(binding.getRoot());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseWebView();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.webView.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments nothing is loaded and viewModel stays null.
        if (arguments == null) {
            return;
        }
        String url = arguments.getString(ARG_URL);
        loadedOrigin = originOf(url);
        pageUrl = url;
        binding.webView.setBackgroundColor(Color.WHITE);
        ((JSWebView) binding.webView).addJsInterface(new NativePageBridge());
        // This WebViewClient keeps link navigation inside this web view instead of handing it
        // to another app.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String pageStartUrl, Bitmap favicon) {
                // Updated as each page starts loading, so the bridge checks the page now shown
                // rather than the first URL.
                pageUrl = pageStartUrl;
                super.onPageStarted(view, pageStartUrl, favicon);
            }
        });
        binding.webView.loadUrl(url);
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
    }

    public final void releaseWebView() {
        if (binding != null) {
            // Blanks the page and clears history before destroy. The binding check skips all of
            // this when no view was ever bound.
            binding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            binding.webView.clearHistory();
            binding.webView.destroy();
        }
    }

    public class NativePageBridge implements JSWebView.JsInterface {
        public static final String JS_INTERFACE_NAME = "appAndroid";
        public static final int SUCCESS_CODE_A = 1;
        public static final int SUCCESS_CODE_B = 2;
        public static final int FAILURE_CODE = 3;

        public NativePageBridge() {
        }

        @Override
        public String getInterfaceName() {
            return JS_INTERFACE_NAME;
        }

        @JavascriptInterface
        @SuppressWarnings("unused")
        public void nativePage(int state) {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            String origin = originOf(pageUrl);
            if (origin == null || !origin.equals(loadedOrigin)) {
                return;
            }
            Intent intent = new Intent();
            // States 1 and 2 log out and report true, and 3 reports false. Any other value adds no
            // extra. Every path past the origin check still returns RESULT_OK and finishes.
            switch (state) {
                case SUCCESS_CODE_A:
                case SUCCESS_CODE_B:
                    viewModel.logout();
                    intent.putExtra(AccountCancellationActivity.SUCCESS_EXTRA, true);
                    break;
                case FAILURE_CODE:
                    intent.putExtra(AccountCancellationActivity.SUCCESS_EXTRA, false);
                    break;
                default:
                    break;
            }
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
