/*
 * Maps settings-screen actions onto the shared SettingsStore singleton and reflects the store's
 * state back through the view. start pushes the agreed and push flags and the login-dependent
 * visibility. The cache actions read the size again after each change, and logout hides the
 * account options and reports the event.
 */
package com.dorratec.zyplay.app.me.set;

import android.content.Context;

import account.AccountRepository;
import reporting.StatisticsManager;
import settings.SettingsStore;
import settings.SettingsStoreImpl;

public class SettingPresenterImpl implements SettingContract.SettingPresenter {

    public SettingContract.SettingView view;
    public SettingsStore cacheModel;

    public SettingPresenterImpl(SettingContract.SettingView view) {
        this.view = view;
        // Registers itself with the view during construction, so the view already holds this
        // presenter before start or any action is called.
        view.setPresenter(this);
        cacheModel = SettingsStoreImpl.getInstance();
    }

    @Override
    public void setUsage(boolean isUse) {
        cacheModel.resetUsage(isUse);
    }

    @Override
    public void setSwitchEnabled(boolean enable) {
        cacheModel.setPushEnabled(enable);
    }

    @Override
    public void loadCacheSize(Context context) {
        view.showCacheSize(cacheModel.getCacheSize(context));
    }

    @Override
    public void clearCache(Context context) {

        cacheModel.clearCache(context);
        // The size is read only after clearCache returns, so the view shows the value after
        // clearing.
        view.showCacheSize(cacheModel.getCacheSize(context));
    }

    @Override
    public void logout() {
        cacheModel.logout();
        view.setLogoutVisible(false);
        view.setBindOptionVisible(false);
        //report
        StatisticsManager.Companion.getInstance().reportLogout(AccountRepository.getInstance().getUserId(), 1);
    }

    @Override
    public void start() {
        view.setUsageChecked(cacheModel.isAgreed());
        view.setEnabledChecked(cacheModel.isPushEnabled());
        // One login check drives both the logout button and the bind option, so the two always
        // appear or hide together.
        boolean isLogin = cacheModel.isLogin();
        view.setLogoutVisible(isLogin);
        view.setBindOptionVisible(isLogin);
    }

    @Override
    public void release() {

    }


}
