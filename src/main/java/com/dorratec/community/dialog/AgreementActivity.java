/*
 * Hosts one agreement web page and is started for a result by startAgreement with a title, a URL
 * and the BOTTOM flag. When the flag is set, a bottom button starts disabled and is enabled once
 * the web content is within 100 pixels of its end, checked on each scroll and after each draw.
 * Tapping the bottom button returns RESULT_OK, which AgreePrivateDialog counts as read. The back
 * button returns RESULT_CANCELED, and a third button finishes the whole task affinity.
 */
package com.dorratec.community.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.app.ActivityCompat;

import com.dorratec.accountcoreui.SimpleWebViewActivity;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.playcommon.R;
import com.dorratec.playcommon.web.ScrollWebView;

import binding.ActivityAgreementBinding;

/**
 * 用户协议宿主页
 */
public class AgreementActivity extends SimpleWebViewActivity {

    /**
     * Intent extra key read with a default of false, so starts that omit it get no bottom button
     * handling at all.
     */
    public static final String extraBottom = "BOTTOM";

    public ActivityAgreementBinding binding;

    public static void startAgreement(Activity activity, String title, String url, int request) {
        Intent intent = new Intent();
        intent.setClass(activity, AgreementActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra(extraBottom, true);
        activity.startActivityForResult(intent, request);
    }

    @Override
    public View createContentView() {
        // Fills binding, which setupBottomButtons and onDestroy both read.
        binding = ActivityAgreementBinding.inflate(getLayoutInflater(), null, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupBottomButtons();
    }

    /**
     * 设置底部按钮
     */
    public final void setupBottomButtons() {
        boolean showButton = getIntent().getBooleanExtra(extraBottom, false);
        if (!showButton) {
            return;
        }
        binding.bottomButton.setEnabled(false);
        binding.bottomButton.setBackground(getResources().getDrawable(R.drawable.web_bottom_disable_bg, null));
        binding.bottomButton.setTextColor(ResourceUtil.getColorCompat(getResources(), R.color.web_bottom_text_disable_color, null));
        binding.bottomButton.setText(ResourceUtil.getResourceString(getResources(), R.string.web_bottom_text));
        binding.bottomButton.setVisibility(View.VISIBLE);
        binding.webView.setOnCustomScrollChangeListener((scrollX, scrollY, oldX, oldY) -> checkScrollToBottom(this, scrollX, scrollY, oldX, oldY));
        // Content that fits in the view never scrolls, so the check also runs after each draw.
        binding.webView.getViewTreeObserver().addOnDrawListener(() -> {
            // The check runs only while the button is still disabled. Because the old and new
            // scroll values passed are the same, the check simply reads the live scroll state.
            if (!binding.bottomButton.isEnabled()) {
                binding.webView.post(() -> checkScrollToBottom(this, binding.webView.getScrollX(),
                        binding.webView.getScrollY(), binding.webView.getScrollX(), binding.webView.getScrollY()));
            }
        });
        binding.bottomButton.setOnClickListener(v -> {
            // Only this button returns RESULT_OK, so reaching the end of the page is what marks it
            // read for the caller.
            setResult(Activity.RESULT_OK);
            ActivityCompat.finishAfterTransition(this);
        });
        binding.backButton.setOnClickListener(v -> {
            setResult(Activity.RESULT_CANCELED);
            ActivityCompat.finishAfterTransition(this);
        });
        // Finishes this activity and the ones below it that share its affinity, without setting a
        // result here.
        binding.finishAllButton.setOnClickListener(v -> ActivityCompat.finishAffinity(this));
    }

    public static void checkScrollToBottom(AgreementActivity activity, int scrollX, int scrollY, int oldX, int oldY) {
        // getContentHeight is in CSS pixels, so multiplying by the scale gives screen pixels to
        // compare with the view height and scroll. Example: content 1000 at scale 2.0 gives 2000;
        // view height 1200 plus scrollY 720 gives 1920, a gap of 80, which is under 100, so the
        // button is enabled.
        float webViewContentHeight = activity.binding.webView.getContentHeight() * activity.binding.webView.getScale();
        int webViewHeight = activity.binding.webView.getHeight();
        int currentY = activity.binding.webView.getScrollY();
        // Enabling is one-way: nothing here disables the button again if the user scrolls back up.
        if (Math.abs(webViewContentHeight - (webViewHeight + currentY)) < 100) {
            activity.binding.bottomButton.setEnabled(true);
            activity.binding.bottomButton.setBackground(activity.getResources().getDrawable(R.drawable.web_bottom_enable_bg, null));
            activity.binding.bottomButton.setTextColor(ResourceUtil.getColorCompat(activity.getResources(), R.color.web_bottom_text_enable_color, null));
        }
    }

    @Override
    public void onDestroy() {
        // The web view is removed from its parent before destroy, so it is not destroyed while
        // still attached.
        ScrollWebView webView = binding.webView;
        ViewParent parent = webView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(webView);
        }
        webView.destroy();
        super.onDestroy();
    }
}
