/*
 * Reacts to account-state events from BaseStateReceiver and calls each super handler first. An
 * invalid token clears the local session. If an activity is on top and the network is connected,
 * it then either flags the splash screen as pending or shows an error dialog. Punishments go to
 * PunishHandler with the top activity, and both login and session changes push the current user id
 * to Analytics.
 */
package com.dorratec.zyplay.app.receiver;

import androidx.fragment.app.FragmentActivity;

import com.dorratec.common.util.NetworkUtils;
import com.dorratec.community.dialog.UserErrorDialog;
import com.dorratec.community.me.account.view.UserDeletedDialog;
import com.dorratec.net.Punish;
import com.dorratec.zyplay.app.splash.SplashActivity;

import account.AccountRepository;
import appstack.ActivityStack;
import analytics.Analytics;
import appcontext.AppContextHolder;
import app.ui2.PunishHandler;
import session.UserSession;
import reporting.StatisticsManager;
import app.userstate.BaseStateReceiver;

public class UserStateReceiver extends BaseStateReceiver {

    /**
     * Set instead of showing a dialog when the token fails while SplashActivity is on top. Nothing
     * in this class clears it.
     */
    public static boolean splashPending = false;

    public UserStateReceiver() {
        super(0);
    }

    @Override
    public void onTokenInvalid(int errCode) {
        super.onTokenInvalid(errCode);
        // The session is cleared before the early returns below, so it happens even with no top
        // activity or no network.
        resetUserSession();
        FragmentActivity topActivity = ActivityStack.getInstance().getTopActivity();
        if (null == topActivity) {
            return;
        }

        if (!NetworkUtils.isConnected(AppContextHolder.getInstance().getContext())) {
            return;
        }

        if (topActivity instanceof SplashActivity) {
            splashPending = true;
        } else if (!UserDeletedDialog.isDialogShowing()) {
            UserErrorDialog.show(topActivity);
        }

    }

    @Override
    public void onPunished(int code, String errMsg, Punish punish) {
        super.onPunished(code, errMsg, punish);
        PunishHandler.handlePunishError(ActivityStack.getInstance().getTopActivity(), code, errMsg, punish);
    }

    @Override
    public void onLogin() {
        super.onLogin();
        Analytics.Holder.INSTANCE.setUserId(AccountRepository.getInstance().getUserId());
    }

    @Override
    public void onSessionChanged() {
        super.onSessionChanged();
        Analytics.Holder.INSTANCE.setUserId(AccountRepository.getInstance().getUserId());
    }

    /**
     * Logs out, clears the cached user info, then reports the logout. The id passed to
     * reportLogout is read after logout() has run.
     */
    public final void resetUserSession() {
        AccountRepository.getInstance().logout();
        UserSession.getInstance().setUserInfo(null);
        StatisticsManager.InstanceHolder.getInstance().reportLogout(AccountRepository.getInstance().getUserId(), 1);
    }

}
