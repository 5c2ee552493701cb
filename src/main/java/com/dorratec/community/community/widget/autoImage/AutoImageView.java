/*
 * Image view that displays a banner, acts as the View2 of an AutoImagePresenter, and sends every
 * tap to that presenter. Login state, the user token and click reporting come from a
 * WorksViewModel looked up for the hosting activity. Navigation starts the matching activity only
 * when the context is an Activity. setBanner must be called before a tap can open anything.
 */
package com.dorratec.community.community.widget.autoImage;

import viewmodel.ViewModelLocator;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.community.active.detail.ActiveDetailActivity;
import com.dorratec.community.community.theme.ThemeDetailActivity;
import com.dorratec.community.community.works.WorksDetailActivity;
import com.dorratec.community.data.community.WorksPageType;
import com.dorratec.community.data.database.model.Banner;
import com.dorratec.community.school.course.CourseDetailActivity;
import com.dorratec.playcommon.web.SimpleWebViewActivity;

import viewmodel.WorksViewModel;

public class AutoImageView extends AppCompatImageView implements AutoImageContract.View2 {
    public AutoImageContract.Presenter presenter;

    public WorksViewModel loginService;

    public AutoImageView(Context context) {
        this(context, null);
    }

    public AutoImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The presenter must exist before the click listener, which calls it on every tap.
        initPresenter();
        initClickListener();
    }


    private void initPresenter() {
        // The presenter's constructor calls setPresenter with itself, so this assignment stores
        // the same object a second time.
        presenter = new AutoImagePresenter(this);
        // Requires a FragmentActivity context; any other context makes this cast throw while the
        // view is being constructed.
        loginService = ViewModelLocator.get((FragmentActivity) getContext(), WorksViewModel.class);
    }

    private void initClickListener() {
        setOnClickListener(view -> {
            presenter.onBannerClick();
        });
    }

    @Override
    public void showMessage(int msgId) {
    }

    @Override
    public void setPresenter(@NonNull AutoImageContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Stores the banner in the presenter, and the next tap reads it from there; until this is
     * called, taps do nothing.
     */
    public void setBanner(Banner banner) {
        presenter.bindBanner(banner);
    }

    @Override
    public boolean isLoggedIn() {
        return loginService.isLogin();
    }

    @Override
    public UserInfo getUserInfoLogin() {
        return loginService.getLoginUserInfo();
    }

    @Override
    public void openWebPage(String url, String token) {
        // Each open method silently does nothing unless the context is an Activity; the instanceof
        // test is false for null as well.
        if (getContext() != null && getContext() instanceof Activity) {
            SimpleWebViewActivity.startWithToken((Activity) getContext(), url, token);
        }
    }

    @Override
    public void reportBannerClick(int bannerId) {
        loginService.reportBannerClick(bannerId);
    }

    @Override
    public void openCourseDetail(int refId) {
        if (getContext() != null && getContext() instanceof Activity) {
            CourseDetailActivity.launch((Activity) getContext(), refId);
        }
    }

    @Override
    public void openWorksDetail(int refId) {
        if (getContext() != null && getContext() instanceof Activity) {
            // Opens the works page with the default page type and an empty last argument.
            WorksDetailActivity.start((Activity) getContext(), refId, WorksPageType.WORKS_DEFAULT, "");
        }
    }

    @Override
    public void openThemeDetail(int refId) {
        if (getContext() != null && getContext() instanceof Activity) {
            ThemeDetailActivity.start((Activity) getContext(), refId, "");
        }
    }

    @Override
    public void openActiveDetail(int refId) {
        if (getContext() != null && getContext() instanceof Activity) {
            ActiveDetailActivity.start3((Activity) getContext(), refId, "");
        }
    }
}
