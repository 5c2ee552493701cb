/*
 * Declares how a banner image view and its presenter talk: the presenter receives a banner and
 * click events, and calls back into the view to check login, read the token, report the click, and
 * open a web page or one of four detail screens by numeric id.
 */
package com.dorratec.community.community.widget.autoImage;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.database.model.Banner;

import ui.MvpView;
import ui.Playable;

public class AutoImageContract {

    public interface View2  extends MvpView<Presenter> {

        boolean isLoggedIn();

        UserInfo getUserInfoLogin();

        void openWebPage(String refTarget, String token);

        void reportBannerClick(int bannerId);

        void openCourseDetail(int refId);

        void openWorksDetail(int refId);

        void openThemeDetail(int refId);

        void openActiveDetail(int refId);
    }

    /**
     * Playable adds start and release, which the presenter implements.
     */
    public interface Presenter extends Playable {
        void onBannerClick();

        void bindBanner(Banner banner);
    }
}
