/*
 * Defines the contract between the circle data screen and its presenter. The view side, which
 * CircleDataFragment implements, offers show and hide methods for each block of the screen, plus
 * dialogs and a Geocoder. The presenter turns a circle Resource and the current user id into calls
 * on that view, answers action button clicks and supplies the manager id used to open the
 * manager's page.
 */
package com.dorratec.community.social.circle.data;

import android.content.Context;
import android.location.Geocoder;

import androidx.annotation.NonNull;

import com.dorratec.community.base.StatusContracts;
import com.dorratec.community.data.database.model.Circle;

import data.resource.Resource;

import ui.ContextProvider;

public class CircleDataContract {

    public interface CircleDataView extends StatusContracts.StatusView, ContextProvider {

        void showName(String name);

        void showDescription(String desc);

        void showLocation(String location);

        void showAvatar(String avatar);

        void showManagerAvatar(String avatar);

        void showManagerName(String name);

        void showActionButton();

        void hideActionButton();

        void showMembers();

        void hideMembers();

        void setVerified(boolean verified);

        void observeMembers();

        void setActionText(String text);

        void showInviteCode(String code);

        void showManagerInfo();

        void hideManagerInfo();

        void showExitDialog();

        void showCloseDialog();

        Geocoder getGeocoder();

        void showLocationViews();

        void hideLocationViews();

    }

    public interface CircleDataPresenter extends StatusContracts.StatusPresenter {

        void onActionClick();

        int getManagerId();

        void handleCircleResult(@NonNull Context context, Resource<Circle> circleResource, int userId);

    }
}
