/*
 * Presenter for the main screen that turns privacy agreement, the played-guide flag, publish draft
 * state and update checks into view calls. The constructor binds it to the view. Agreeing to
 * privacy leads on to the device-guide check. A result for request 501 sets a pending flag, which
 * the next non-null works consumes by selecting tab 2. checkForUpdates registers its callback once
 * per instance, and release clears it.
 */
package com.dorratec.zyplay.app.main;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorratec.common.util.ChannelUtils;
import com.dorratec.community.data.PublishState;
import com.dorratec.community.data.database.model.PublishWorks;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.entities.VersionInfo;

import app.community.support.CommunityFactory;
import prefs.AppPreferences;
import com.dorratec.terms.PrivacySettings;
import app.repository2.UpdateManager;
import app.camera.repository.UserRepository;
import app.camera.repository.UserRepositoryImpl;

public class MainPresenterImpl implements MainContract.MainPresenter {
    public MainContract.MainView view;
    public PrivacySettings privacy;
    public UserRepository settings;
    public PublishState publishState;
    /**
     * Guards checkForUpdates so that callback registration and statistics setup happen at most
     * once per presenter instance.
     */
    public boolean statsChecked;
    /**
     * Set by onResult for request 501 and cleared when onPublishChanged next receives non-null
     * works.
     */
    public boolean publishPending;

    public MainPresenterImpl(MainContract.MainView view) {
        this.statsChecked = false;
        this.publishPending = false;
        this.settings = UserRepositoryImpl.getInstance();
        this.privacy = AppPreferences.getPrivacySettings();
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void onPublishClick() {
        // Only null means there is no current works; any non-null state opens the draft.
        if (this.publishState == null) {
            this.view.openNewPublish();
        } else {
            this.view.openPublishDraft();
        }

    }

    @Override
    public void checkPrivacyAgreement() {
        // When not yet agreed, only the dialog is shown and the device guide is not checked on
        // this path.
        if (!this.privacy.isAgreed()) {
            this.view.showAgreeDialog();
        } else {
            this.checkDeviceGuide();
        }

    }

    @Override
    public void onAgreeChanged(boolean isAgree) {
        this.privacy.setAgreed(isAgree);
    }

    @Override
    public void onPublishChanged(PublishWorks works) {
        if (works != null) {
            if (this.publishPending) {
                this.view.selectTab(2);
                this.publishPending = false;
            }

            this.publishState = works.getState();
        } else {
            // Clearing the state makes the next publish click open a new publish instead of the
            // draft.
            this.publishState = null;
        }

    }

    @Override
    public void checkDeviceGuide() {
        if (!this.settings.isPlayed()) {
            this.view.showDeviceGuide();
        }

    }

    @Override
    public void markGuideShown() {
        this.settings.setPlayed(true);
    }

    @Override
    public void checkForUpdates() {
        // Refresh runs on every call, even after the once-only block below has run.
        CommunityFactory.createCommunityRepository().refresh();
        if (!this.statsChecked) {
            UpdateManager.UpdateCallback callback = new UpdateManager.UpdateCallback() {
                @Override
                public void onUpdateResult(VersionInfo info) {
                    // On the "yyb" channel only forced updates are offered.
                    if (info != null && info.isValid() && (info.isForceUpdate() || !ChannelUtils.isChannel("yyb"))) {
                        MainPresenterImpl.this.view.showUpdate(info);
                    }

                }
            };
            // The callback stays registered on the repository until release clears it.
            this.settings.registerCaptureCallback(callback);
            this.view.initStatistics();
            this.statsChecked = true;
        }

    }

    @Override
    public void onTabSelected(FragmentManager manager, int checkedId) {
        // All four fragments are hidden before one is shown, so only the chosen tab stays visible.
        // An unmatched id commits nothing, so the hides are not applied either.
        FragmentTransaction transaction = manager.beginTransaction();
        this.view.hideDeviceFragment(transaction);
        this.view.hideMediaFragment(transaction);
        this.view.hideCommunityFragment(transaction);
        this.view.hideMeFragment(transaction);
        switch (checkedId) {
            case R.id.main_tab_media_rb:
                this.view.showMediaFragment(transaction);
                // Allowing state loss lets the switch proceed after the state is saved, but the
                // change may not survive a restore.
                transaction.commitAllowingStateLoss();
                break;
            case R.id.main_tab_community_rb:
                this.view.showCommunityFragment(transaction);
                transaction.commitAllowingStateLoss();
                break;
            case R.id.main_tab_me_rb:
                this.view.showMeFragment(transaction);
                transaction.commitAllowingStateLoss();
                break;
            case R.id.main_tab_device_rb:
                this.view.showDeviceFragment(transaction);
                transaction.commitAllowingStateLoss();
        }

    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        // resultCode and data are ignored, so a cancelled 501 result also marks publish as
        // pending.
        if (requestCode == 501) {
            this.publishPending = true;
        }

    }

    @Override
    public void release() {
        // statsChecked stays true, so a later checkForUpdates on this instance does not register
        // again.
        this.settings.clearCaptureCallback();
    }
}
