/*
 * Decides what the main screen shows: privacy consent, then the first-use guide, then tab
 * switching, where the publish button leads, and a one-time update check. It reads consent from a
 * settings store and reads the guide flag and update callback from a session manager. It keeps the
 * latest publish state, plus a flag set by the publish result so that the next publish update
 * jumps to the community tab.
 */
package com.dorratec.zyplay.app.main;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.repository2.UpdateManager;

import app.repository3.RepositoryFactory;

import app.repository.UserSessionManager;
import app.repository.UserSessionManagerImpl;

import com.dorratec.community.data.PublishState;
import com.dorratec.community.data.database.model.PublishWorks;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.entities.VersionInfo;

import settings.SettingsStore;
import settings.SettingsStoreImpl;

public class MainPresenter implements MainContract.Presenter {
    public MainContract.View2 view;
    public UserSessionManager updater;
    public SettingsStore privacySettings;
    public PublishState publishState;
    public boolean updateChecked = false;
    public boolean pendingPublish = false;

    /**
     * Registers itself with the view during construction, so the view's presenter field is set
     * before any view method runs.
     */
    public MainPresenter(MainContract.View2 view) {
        updater = UserSessionManagerImpl.getInstance();
        privacySettings = SettingsStoreImpl.getInstance();
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void setPrivacyAgreed(boolean agree) {
        privacySettings.setPlayState(agree);
    }

    @Override
    public void onPublishStateChanged(PublishWorks works) {
        // onActivityResult sets pendingPublish on request code 501; the next non-null works then
        // selects tab 2, the community tab, once. A null value clears the state, so the next click
        // opens publishing for a result.
        if (works != null) {
            if (pendingPublish) {
                view.selectTab(2);
                pendingPublish = false;
            }
            publishState = works.getState();
        } else {
            publishState = null;
        }
    }

    @Override
    public void onPublishClick() {
        // With no publish state, publishing starts for a result; with a state, the editor opens
        // instead.
        if (publishState == null) {
            view.openPublishWorks();
        } else {
            view.openPublishEditor();
        }
    }

    @Override
    public void checkLogin() {
        // Without consent the privacy dialog is shown, and its dismissal calls checkGuide later;
        // with consent the guide check runs now.
        if (!privacySettings.isRegistered()) {
            view.showPrivacyDialog();
        } else {
            checkGuide();
        }
    }

    @Override
    public void checkGuide() {
        // The guide is requested every time isPlayed returns false.
        if (!updater.isPlayed()) {
            view.showGuide();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 501) {
            pendingPublish = true;
        }
    }

    @Override
    public void switchTab(FragmentManager fm, int tabId) {
        // All four fragments are hidden in one transaction before the selected one is shown. An id
        // outside the four cases commits nothing, so the hides never apply.
        final FragmentTransaction ft = fm.beginTransaction();

        view.hideDevice(ft);
        view.hideMedia(ft);
        view.hideCommunity(ft);
        view.hideMe(ft);

        switch (tabId) {
            case R.id.main_tab_device_rb:
                view.showDevice(ft);
                ft.commitAllowingStateLoss();
                break;
            case R.id.main_tab_media_rb:
                view.showMedia(ft);
                ft.commitAllowingStateLoss();
                break;
            case R.id.main_tab_community_rb:
                view.showCommunity(ft);
                ft.commitAllowingStateLoss();
                break;
            case R.id.main_tab_me_rb:
                view.showMe(ft);
                ft.commitAllowingStateLoss();
                break;
        }
    }

    @Override
    public void markGuideShown() {
        updater.setPlayed(true);
    }


    @Override
    public void checkUpdate() {
        RepositoryFactory.createCommunityRepository().refresh();

        // Guards registration so the update callback and push service start once per presenter,
        // even though this runs on every resume. Only a non-null, valid result reaches showUpdate.
        if (!updateChecked) {
            //版本更新检测
            updater.registerCallback(new UpdateManager.UpdateCallback() {
                @Override
                public void onUpdateResult(VersionInfo info) {
                    if (info != null) {
                        if (info.isValid()) {
                            info.isForceUpdate();
                            view.showUpdate(info);
                        }
                    }
                }
            });

            view.initPushService();

            updateChecked = true;
        }
    }

    @Override
    public void release() {
        updater.clearCallback();
    }
}
