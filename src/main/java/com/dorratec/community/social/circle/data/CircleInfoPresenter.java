/*
 * Drives the circle detail screen: handleCircleResult takes a loaded Circle resource, pushes its
 * fields to the view, records the publisher id and decides from the login id whether the viewer is
 * the owner. The owner flag then chooses between the close and exit dialogs in onActionClick and
 * between the two action labels. When the circle has coordinates, a background task
 * reverse-geocodes them and posts the place text back on the main thread. The constructor
 * registers the presenter on the view, so the status view passed in must also be a CircleDataView.
 */
package com.dorratec.community.social.circle.data;

import android.content.Context;
import android.location.Address;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.community.base.BaseStatusPresenter;
import com.dorratec.community.base.StatusContracts;
import com.dorratec.community.data.database.model.Circle;
import com.dorratec.community.data.resource.Status;

import data.resource.Resource;

import java.util.List;

public class CircleInfoPresenter extends BaseStatusPresenter implements
        CircleDataContract.CircleDataPresenter {


    public CircleDataContract.CircleDataView mView;
    /**
     * Set only by handleCircleResult and false until a circle has loaded, so onActionClick shows
     * the exit dialog before then.
     */
    public boolean isOwner;
    /**
     * Publisher id from the last result, returned as the manager id; 0 until a result arrives.
     */
    public int publisherId;

    public CircleInfoPresenter(StatusContracts.StatusView statusView) {
        super(statusView);
        mView = (CircleDataContract.CircleDataView) statusView;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void release() {
    }

    @Override
    public boolean isListEmpty() {
        return false;
    }

    @Override
    public void onActionClick() {
        if (isOwner) {
            mView.showCloseDialog();
        } else {
            mView.showExitDialog();
        }
    }

    @Override
    public int getManagerId() {
        return publisherId;
    }

    @Override
    public void handleCircleResult(@NonNull Context context, Resource<Circle> resource, int loginId) {
        if (resource != null && resource.data != null) {
            Circle circle = resource.data;
            // Stored before the owner check below, which compares it with loginId.
            publisherId = circle.getPublisher();
            mView.showAvatar(circle.getAvatar());
            mView.showName(circle.getName());
            mView.showDescription(circle.getDes());
            mView.showManagerAvatar(circle.getUserAvatar());
            mView.setVerified(circle.isVerified());
            mView.showManagerName(circle.getNickname());
            final double longitude = circle.getLongitude();
            final double latitude = circle.getLatitude();
            // Exactly 0 on both axes counts as no location, so the manager info is hidden and no
            // geocoding runs.
            if (longitude == 0 && latitude == 0) {
                mView.hideManagerInfo();
            } else {
                mView.showManagerInfo();
                // Geocoder lookups block, so they run off the main thread; reverseGeocode posts
                // its own result back.
                AppExecutors.getInstance().background().execute(() -> reverseGeocode(longitude, latitude));
            }
            mView.showInviteCode(ResourceUtil.getFormattedString(context, R.string.circle_code, circle.getId()));
            mView.hideMembers();
            // The viewer is the owner when the logged-in id equals the publisher id, e.g. loginId
            // 42 and publisher 42.
            isOwner = loginId == publisherId;
            if (isOwner) {
                // Members are observed only on SUCCESS; a resource with data but another status
                // leaves the member list hidden.
                if (resource.status == Status.SUCCESS)
                    mView.observeMembers();
                mView.showLocationViews();
                mView.setActionText(ResourceUtil.getResString(context.getResources(), R.string.circle_close));
            } else {
                mView.hideLocationViews();
                mView.setActionText(ResourceUtil.getResString(context.getResources(), R.string.circle_exit));
            }
            //已加入的圈子才显示操作按钮
            if (circle.getJoinStatus() == 1) {
                mView.showActionButton();
            } else {
                mView.hideActionButton();
            }
        }

    }

    /**
     * Builds "country · city". With no country the text is just "city". Any exception,
     * including an empty result list, leaves it "", and that is still posted.
     */
    public final void reverseGeocode(final double longitude, final double latitude) {
        String locationText = "";
        try {
            // The method takes longitude first, but getFromLocation expects latitude first, so the
            // arguments are swapped here.
            List<Address> list = mView.getGeocoder().getFromLocation(latitude, longitude, 1);
            Address address = list.get(0);
            String country = address.getCountryName();
            String city = address.getLocality();
            if (!TextUtils.isEmpty(country)) {
                locationText += country;
            }
            if (!TextUtils.isEmpty(city)) {
                locationText += (locationText.isEmpty() ? "" : " · ") + city;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // A final copy is needed because locationText is reassigned above and the lambda can only
        // capture final values.
        final String finalLocationText = locationText;
        // Posted to the main thread because the view is updated from there.
        AppExecutors.getInstance().mainThread().execute(() -> mView.showLocation(finalLocationText));
    }

}
