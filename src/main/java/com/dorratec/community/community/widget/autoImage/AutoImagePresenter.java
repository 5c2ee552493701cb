/*
 * Decides where a banner tap leads. bindBanner stores the banner. onBannerClick reports the tap,
 * then tries the banner's ref type and ref id, and falls back to the banner URL with the user
 * token only if that opens nothing. The presenter keeps no other state, and its lifecycle methods
 * do nothing.
 */
package com.dorratec.community.community.widget.autoImage;

import android.text.TextUtils;

import com.dorratec.community.data.database.model.Banner;

public class AutoImagePresenter implements AutoImageContract.Presenter {
    public static final String SCHOOL_POST = "school_post";
    public static final String SHARE_POST = "share_post";
    public static final String SHARE_ACTIVITY = "share_activity";
    public static final String SHARE_CAT = "share_cat";

    public AutoImageContract.View2 view;

    public Banner banner;

    public AutoImagePresenter(AutoImageContract.View2 view) {
        this.view = view;
        // Registers itself with the view, so the view's presenter field points here once this
        // constructor returns.
        view.setPresenter(this);
    }

    @Override
    public void onBannerClick() {
        // With no banner bound, a tap does nothing, not even the report.
        if (banner != null) {
            // Reporting comes first and happens whether or not any navigation follows.
            view.reportBannerClick(banner.getId());
            // 先检查是否有对应的作品或者详情
            if (openRefTarget()) {
                return;
            }
            // 否则打开webUrl
            if (!TextUtils.isEmpty(banner.getUrl())) {
                // An empty URL opens nothing. A logged-out user gets an empty token instead of a
                // call to getUserInfoLogin.
                view.openWebPage(
                        banner.getUrl(),
                        view.isLoggedIn() ? view.getUserInfoLogin().getToken() : "");
            }
        }
    }

    /**
     * Expects banner to be non-null, which holds because it is only called after the check in
     * onBannerClick. Returns false for an empty ref type, a non-numeric ref id or an unknown type.
     * For example, type share_post with refId "abc" fails parsing, returns false, and the caller
     * falls back to the URL.
     */
    public final boolean openRefTarget() {
        if (TextUtils.isEmpty(banner.getRefType())) {
            return false;
        }

        int refId = 0;
        try {
            refId = Integer.parseInt(banner.getRefId());
        } catch (Exception e) {
            return false;
        }

        switch (banner.getRefType()) {
            case SCHOOL_POST:
                view.openCourseDetail(refId);
                return true;
            case SHARE_CAT:
                view.openThemeDetail(refId);
                return true;
            case SHARE_ACTIVITY:
                view.openActiveDetail(refId);
                return true;
            case SHARE_POST:
                view.openWorksDetail(refId);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void bindBanner(Banner banner) {
        this.banner = banner;
    }

    @Override
    public void start() {
    }

    @Override
    public void release() {

    }

}
