/*
 * Fills a circle detail view from a loaded Resource<Circle> and decides which controls the current
 * user sees. handleCircleInfo pushes the circle's fields to the view, records the publisher id and
 * the ownership flag, and, when coordinates are set, hands reverse geocoding to the work executor.
 * resolveAddress then posts the place text back through the main executor. isOwner and publisherId
 * are set by handleCircleInfo and read later by onActionClicked and getManagerId, so until a
 * circle with data has been handled they keep their defaults of false and 0.
 */
package com.dorratec.community.social.circle.data;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.community.R;
import com.dorratec.community.base.BaseStatusPresenter;
import com.dorratec.community.base.StatusContract;
import com.dorratec.community.data.database.model.Circle;
import com.dorratec.community.data.resource.Status;

import java.util.List;

import app.resource.Resource;

public class CirclePresenter extends BaseStatusPresenter implements CircleDataContract.Presenter {
    /**
     * The view passed to the constructor cast to the narrower circle contract, so construction
     * throws ClassCastException if that view does not implement View2.
     */
    public CircleDataContract.View2 view13;

    public boolean isOwner;
    public int publisherId;

    /**
     * Registers itself as the view's presenter right away, so the view can call back before any
     * data arrives.
     */
    public CirclePresenter(StatusContract.StatusView2 view) {
        super(view);
        view13 = (CircleDataContract.View2) view;
        view13.setPresenter(this);
    }

    @Override
    public int getManagerId() {
        // Gives 0 until handleCircleInfo has run with non-null data.
        return publisherId;
    }

    @Override
    public void start() {
    }

    @Override
    public void handleCircleInfo(@NonNull Context context, Resource<Circle> resource, int userId) {
        // A null resource or null data changes nothing, so the view keeps whatever it showed
        // before.
        if (resource != null && resource.data != null) {
            Circle circle = resource.data;
            //发布者id
            publisherId = circle.getPublisher();
            view13.setAvatar(circle.getAvatar());
            view13.setName(circle.getName());
            view13.setDescription(circle.getDes());
            view13.setManagerAvatar(circle.getUserAvatar());
            view13.setVerified(circle.isVerified());
            view13.setManagerName(circle.getNickname());
            double lng = circle.getLongitude();
            double lat = circle.getLatitude();
            // Only the exact pair (0, 0) counts as having no location; for example (0, 12.5) still
            // shows the info views and starts a lookup.
            if (lng == 0 && lat == 0) {
                view13.hideInfoViews();
            } else {
                view13.showInfoViews();
                // The geocoder lookup runs on the work executor rather than the calling thread.
                AppExecutors.getInstance().workExecutor().execute(() -> {
                    resolveAddress(lng, lat);
                });
            }
            view13.setCode(ResourceUtils.getFormattedString(context, R.string.circle_code, circle.getId()));
            view13.hideListContent();
            // Ownership is decided only by comparing the given user id with the circle's publisher
            // id.
            boolean currentUserIsPublisher = userId == publisherId;
            isOwner = currentUserIsPublisher;
            if (isOwner) {
                // Members are observed only for a SUCCESS resource, while the edit buttons appear
                // for the owner whatever the status.
                if (resource.status == Status.SUCCESS) {
                    view13.observeMembers();
                }
                view13.showEditButtons();
                view13.setActionText(ResourceUtils.getString(context, R.string.circle_close));
            } else {
                view13.hideEditButtons();
                view13.setActionText(ResourceUtils.getString(context, R.string.circle_exit));
            }

            // A join status of exactly 1 shows the action button; any other value hides it.
            if (circle.getJoinStatus() == 1) {
                view13.showActionButton();
            } else {
                view13.hideActionButton();
            }
        }
    }

    @Override
    public void onActionClicked() {
        // Relies on isOwner from the last handled circle, so before any data it always asks to
        // confirm an exit.
        if (isOwner) {
            view13.confirmClose();
        } else {
            view13.confirmExit();
        }
    }

    @Override
    public boolean hasData() {
        return false;
    }

    /**
     * The geocoder takes latitude first, the reverse of this method's parameter order.
     */
    public final void resolveAddress(double longitude, double latitude) {
        // Stays empty when nothing usable is found, and an empty string is still sent to the view.
        String result = "";
        try {
            Geocoder geocoder = view13.getGeocoder();
            List<Address> addressList = geocoder.getFromLocation(latitude, longitude, 1);
            Address address = addressList.get(0);
            String countryName = address.getCountryName();
            String locality = address.getLocality();
            if (!TextUtils.isEmpty(countryName)) {
                result = countryName;
            }
            if (!TextUtils.isEmpty(locality)) {
                // Joins the two parts with a middle dot, for example "France" and "Paris" give
                // "France · Paris", while a locality alone gives "Paris".
                result = result.isEmpty() ? locality : result + " \u00b7 " + locality;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String finalResult = result;
        // Posts the text back through the main executor, on success and on failure alike.
        AppExecutors.getInstance().mainExecutor().execute(() -> showLocation(finalResult));
    }

    private void showLocation(String result) {
        view13.setLocation(result);
    }

    @Override
    public void release() {

    }
}
