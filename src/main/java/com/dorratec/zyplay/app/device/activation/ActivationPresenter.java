/*
 * Holds the activation screen's current state, decides what back does in each state, and supplies
 * the account label from the stored user info. The constructor registers the presenter with the
 * view, start resets to the initial state, and the fragment calls setState whenever it switches
 * layouts.
 */
package com.dorratec.zyplay.app.device.activation;

import android.text.TextUtils;

import com.dorratec.accountcore.data.database.model.UserInfo;

import account.AccountRepository;

public class ActivationPresenter implements ActivationContract.Presenter {

    /**
     * The view this presenter drives; the constructor also hands this presenter to it.
     */
    public ActivationContract.View2 view;
    /**
     * Starts at the initial page; the fragment updates it through setState as layouts change.
     */
    public ACTIVATION_STATE state = ACTIVATION_STATE.ACTIVATION_STATE_PREPARE;

    public ActivationPresenter(ActivationContract.View2 view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * Back finishes the activity on the initial, success and failure pages, returns from the
     * account page to the initial page, and during activation asks for confirmation instead of
     * leaving.
     */
    @Override
    public void onBack() {
        switch (state) {
            case ACTIVATION_STATE_PREPARE:
            case ACTIVATION_STATE_SUCCESS:
            case ACTIVATION_STATE_FAIL:
                view.finishActivity();
                break;
            case ACTIVATION_STATE_ACCOUNT:
                state = ACTIVATION_STATE.ACTIVATION_STATE_PREPARE;
                view.showInitialPage();
                break;
            case ACTIVATION_STATE_STATE:
                view.showExitDialog();
                break;
        }
    }

    @Override
    public String getAccountName() {
        // Prefers a non-empty mobile, then a non-empty mail, then the nickname; for example, an
        // empty mobile with a set mail returns the mail. When no user is saved, it returns an
        // empty string.
        UserInfo info = AccountRepository.getInstance().getUserInfo();
        if (info == null)
            return "";
        if (info.getMobile() != null && !TextUtils.isEmpty(info.getMobile()))
            return info.getMobile();
        else if (info.getMail() != null && !TextUtils.isEmpty(info.getMail()))
            return info.getMail();
        return info.getNickname();
    }

    @Override
    public void setState(ACTIVATION_STATE state) {
        this.state = state;
    }

    @Override
    public void start() {
        // Resets the state as well as the page, so a restart begins at the initial page.
        state = ACTIVATION_STATE.ACTIVATION_STATE_PREPARE;
        view.showInitialPage();
    }

    @Override
    public void release() {

    }

    public enum ACTIVATION_STATE {
        ACTIVATION_STATE_PREPARE, //初始页面
        ACTIVATION_STATE_ACCOUNT, //账号信息
        ACTIVATION_STATE_STATE, //激活状态
        ACTIVATION_STATE_SUCCESS, //激活成功
        ACTIVATION_STATE_FAIL;//激活失败

        /**
         * Returns a new array of all five states in declaration order.
         */
        public static ACTIVATION_STATE[] allStates() {
            return new ACTIVATION_STATE[]{ACTIVATION_STATE_PREPARE, ACTIVATION_STATE_ACCOUNT,
                    ACTIVATION_STATE_STATE,
                    ACTIVATION_STATE_SUCCESS,
                    ACTIVATION_STATE_FAIL};
        }
    }
}
