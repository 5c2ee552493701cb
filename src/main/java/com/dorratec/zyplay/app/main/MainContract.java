/*
 * Defines both sides of the main screen's MVP pair. MainActivity implements View2 to show or hide
 * each tab fragment within a caller's transaction and to open dialogs and screens. The Presenter
 * receives user actions and lifecycle events and decides what the view shows.
 */
package com.dorratec.zyplay.app.main;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorratec.community.data.database.model.PublishWorks;
import com.dorratec.zyplay.app.data.db.entities.VersionInfo;

import ui.MvpView;
import ui.Playable;

public class MainContract {

    /**
     * The show and hide methods only add operations to the given transaction; the caller must
     * commit it.
     */
    public interface View2 extends MvpView<Presenter> {

        /**
         * 显示DeviceFragment
         */
        void showDevice(FragmentTransaction ft);

        /**
         * 显示MediaFragment
         */
        void showMedia(FragmentTransaction ft);

        /**
         * 显示CommunityFragment
         */
        void showCommunity(FragmentTransaction ft);

        /**
         * 显示MeFragment
         */
        void showMe(FragmentTransaction ft);

        void showGuide();

        void selectTab(int tabPosition);

        void initPushService();

        void showUserDeleted();

        /**
         * 隐藏DeviceFragment
         */
        void hideDevice(FragmentTransaction ft);

        /**
         * 隐藏MediaFragment
         */
        void hideMedia(FragmentTransaction ft);

        /**
         * 隐藏CommunityFragment
         */
        void hideCommunity(FragmentTransaction ft);

        /**
         * 隐藏MeFragment
         */
        void hideMe(FragmentTransaction ft);

        void showUpdate(VersionInfo info);

        void openPublishEditor();

        void openPublishWorks();

        void showPrivacyDialog();
    }


    public interface Presenter extends Playable {
        void onPublishStateChanged(PublishWorks works);

        void onPublishClick();

        void checkLogin();

        void setPrivacyAgreed(boolean agree);

        void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);


        /**
         * Takes a radio-button id rather than a tab position; the view's selectTab converts
         * positions to ids.
         */
        void switchTab(FragmentManager fm, int tabId);

        void checkGuide();

        void markGuideShown();

        void checkUpdate();
    }
}
