/*
 * Drives a circle-creation screen. It checks the name and description, optionally uploads a newly
 * picked avatar through the view, and then asks the view to send the create request. Coordinates
 * come from a LocationInfo callback or from a loaded Circle. They are stored in fields, turned
 * into place text on the IO executor, and that text is pushed to the view on the main executor.
 * The longitude, latitude, avatarPath and circleAvatar fields are written by these callbacks and
 * read at submit time, so location and avatar must be set before a create call to be included. The
 * view gets setLoading(false) when a request starts and setLoading(true) again on each failure
 * path.
 */
package com.dorratec.community.social.create;

import android.location.Address;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.CompoundButton;

import androidx.core.util.Pair;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Circle;

import da.ActionCallback;
import callback.DataCallback;

import app.resource.Resource;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

import lg.LocationHelper.LocationInfo;
import network.NetworkUtil;

/**
 * 创建圈子
 */
public class CreateCirclePresenterImpl implements CreateCircleContract.CreateCirclePresenter {

    public CreateCircleContract.CreateCircleView view;
    /**
     * Last coordinates stored by reverseGeocode or onCircleLoaded; they are replaced by 0 at
     * submit time when the view reports the location as hidden.
     */
    public double longitude;
    public double latitude;
    /**
     * Avatar of a loaded circle, used by createCircleWithAvatar when no new image has been picked.
     */
    public String circleAvatar;
    /**
     * String form of the picked image Uri, or "" when the picker returned null; a non-empty value
     * means a fresh upload is needed.
     */
    public String avatarPath;

    /**
     * Registers itself with the view so the view can call back into this presenter.
     */
    public CreateCirclePresenterImpl(CreateCircleContract.CreateCircleView createCircleView) {
        this.view = createCircleView;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void release() {
    }

    @Override
    public void createCircle() {
        // validateInput shows its own toast on failure, so returning here is enough.
        if (!validateInput()) {
            return;
        }

        view.setLoading(false);
        // Only a newly picked image goes through fetchLocation. The observer keeps the second
        // element of the last emitted pair as the URL and submits it on completion, so a
        // completion with no onNext submits a null URL.
        if (!TextUtils.isEmpty(avatarPath)) {
            view.fetchLocation(avatarPath, new DisposableObserver<Pair<Float, String>>() {
                private String avatarUrl;

                @Override
                public void onNext(Pair<Float, String> pair) {
                    avatarUrl = pair.second;
                }

                @Override
                public void onError(Throwable e) {
                    view.showToast(ResourceUtils.getString(view.getNonNullContext(), R.string.request_error));
                    view.setLoading(true);
                }

                @Override
                public void onComplete() {
                    submitCircle(avatarUrl);
                }
            });
        } else {
            // Without a picked image the circle is created with an empty avatar.
            submitCircle("");
        }
    }

    @Override
    public LocationInfo getLocationListener() {

        return new LocationInfo() {

            @Override
            public void onLocationStart() {
                view.showLocating();
            }

            @Override
            public void onLocationResult(double longitude, double latitude) {
                // Geocoder lookups block, so the work moves to the IO executor; reverseGeocode
                // hands its result back to the main executor.
                AppExecutors.getInstance().ioExecutor().execute(() -> {
                    reverseGeocode(longitude, latitude);
                });
            }
        };
    }

    @Override
    public void createCircleWithAvatar() {
        if (!validateInput()) {
            return;
        }

        view.setLoading(false);
        if (!TextUtils.isEmpty(avatarPath)) {
            view.fetchLocation(avatarPath, new DisposableObserver<Pair<Float, String>>() {
                private String avatarUrl;

                @Override
                public void onNext(Pair<Float, String> pair) {
                    avatarUrl = pair.second;
                }

                @Override
                public void onError(Throwable e) {
                    view.showToast(ResourceUtils.getString(view.getNonNullContext(), R.string.request_error));
                    view.setLoading(true);
                }

                @Override
                public void onComplete() {
                    submitCircleWithAvatar(avatarUrl);
                }
            });
        } else {
            // Without a new image the existing avatar from onCircleLoaded is sent again.
            submitCircleWithAvatar(circleAvatar);
        }
    }

    /**
     * Coordinates are stored before geocoding so that a later submit uses them even if the lookup
     * fails. Any exception, including an empty result list at get(0), leaves detailPlace as "".
     */
    public final void reverseGeocode(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
        String detailPlace = "";
        try {
            // Geocoder takes latitude before longitude and returns at most one result here.
            List<Address> addresses = view.getGeocoder().getFromLocation(latitude, longitude, 1);
            Address address = addresses.get(0);
            String province = address.getCountryName();
            String cityName = address.getLocality();

            if (!TextUtils.isEmpty(province)) {
                // The first part is the country name. For example, country "A" and locality "B"
                // give "A · B". A missing country gives "B".
                detailPlace += province;
            }

            if (!TextUtils.isEmpty(cityName)) {
                detailPlace += (TextUtils.isEmpty(detailPlace) ? "" : " · ") + cityName;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        String finalDetailPlace = detailPlace;
        // View updates must run on the main thread. finalDetailPlace exists because detailPlace is
        // reassigned and so cannot be captured by the lambda.
        AppExecutors.getInstance().mainExecutor().execute(() -> {
            view.showLocating();
            updateLocationText(finalDetailPlace);
        });
    }

    /**
     * 更新位置文本
     *
     * @param locationTxt 位置文本
     */
    public final void updateLocationText(String locationTxt) {
        try {
            // Empty text, meaning the lookup failed, shows a retry string with the error state;
            // non-empty text clears the error.
            if (TextUtils.isEmpty(locationTxt)) {
                locationTxt = ResourceUtils.getString(view.getNonNullContext(), R.string.comm_get_location_again);
                view.setLocationLoading(true);
                view.showLocationError();
            } else {
                view.setLocationLoading(false);
                view.hideLocationError();
            }
            view.setLocation(locationTxt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 校验是否输入了名称和简介
     */
    public final boolean validateInput() {
        // Whitespace-only input fails. The checks run in order, and only the first failing one
        // shows its toast.
        if (TextUtils.isEmpty(view.getName().trim())) {
            view.showToast(ResourceUtils.getString(view.getNonNullContext(), R.string.circle_toast_input_name));
            return false;
        }

        if (TextUtils.isEmpty(view.getDescription().trim())) {
            view.showToast(ResourceUtils.getString(view.getNonNullContext(), R.string.circle_toast_input_des));
            return false;
        }

        // The length check uses the untrimmed description, so "  ab  " (length 6) passes although
        // its trimmed form is 2 characters.
        if (view.getDescription().length() < 5) {
            view.showToast(ResourceUtils.getString(view.getNonNullContext(), R.string.circle_toast_input_des_latest_5));
            return false;
        }
        return true;
    }

    public final void submitCircle(String avatarUrl) {
        // Tags are sent only on this path; submitCircleWithAvatar takes no tags.
        view.requestCreateCircle(
                avatarUrl,
                view.getName(),
                view.getDescription(),
                view.isLocationHidden() ? 0 : longitude,
                view.isLocationHidden() ? 0 : latitude,
                view.getSelectedTags(),
                new DataCallback<String>() {
                    @Override
                    public void onSuccess(String circleId) {
                        view.showCreateSuccess(avatarUrl, view.getName(), circleId);
                    }

                    @Override
                    public void onError(Throwable error, int code, String message) {
                        // Errors that NetworkUtil reports as handled show nothing here. Code 10081
                        // shows the name-taken state, and any other code shows the server message.
                        // Loading is reset in every case.
                        if (!NetworkUtil.isHandledError(code)) {
                            if (code == 10081) {
                                view.showNameTakenError();
                            } else {
                                view.showToast(message);
                            }
                        }
                        view.setLoading(true);
                    }
                });
    }

    public final void submitCircleWithAvatar(String avatarUrl) {
        view.requestCreateCircleWithAvatar(
                avatarUrl,
                view.getName(),
                view.getDescription(),
                view.isLocationHidden() ? 0 : longitude,
                view.isLocationHidden() ? 0 : latitude,
                new ActionCallback() {
                    @Override
                    public void onFail(String message) {
                        view.showToast(ResourceUtils.getString(view.getNonNullContext(), R.string.request_error));
                        view.setLoading(true);
                    }

                    @Override
                    public void onErrorCode(int code) {
                        // Every error code is shown as the name-taken state.
                        view.showNameTakenError();
                        view.setLoading(true);
                    }

                    @Override
                    public void onSuccess() {
                        view.finishCreate();
                    }
                });
    }

    @Override
    public void onAvatarPicked(Uri imgUrl) {
        // A null Uri becomes "", so the isEmpty checks treat it as no image picked.
        String uri = imgUrl == null ? "" : imgUrl.toString();
        avatarPath = uri;
        view.setAvatarPath(uri);
    }

    @Override
    public void onLocationToggled(CompoundButton buttonView, boolean isChecked) {
        // The switch text is read through the button's own context, and the field is shown or
        // hidden to match the checked state.
        if (isChecked) {
            view.showLocationField();
            view.setLocationSwitchText(ResourceUtils.getStringFromView(buttonView, R.string.comm_show_location));
        } else {
            view.hideLocationField();
            view.setLocationSwitchText(ResourceUtils.getStringFromView(buttonView, R.string.comm_hide_location));
        }
    }

    @Override
    public void onCircleLoaded(Resource<Circle> circle) {
        // A null resource or null data leaves the screen unchanged.
        if (null != circle && null != circle.data) {
            Circle circle1 = circle.data;
            circleAvatar = circle1.getAvatar();
            longitude = circle1.getLongitude();
            latitude = circle1.getLatitude();
            // A coordinate pair of (0, 0) is treated as no location, the same value submit sends
            // for a hidden location; any non-zero coordinate triggers a lookup.
            if (longitude != 0 || latitude != 0) {
                // reverseGeocode writes the same coordinates back to the fields and updates the
                // location text later on the main thread.
                AppExecutors.getInstance().ioExecutor().execute(() -> reverseGeocode(longitude, latitude));
            } else {
                view.setLocation(ResourceUtils.getString(view.getNonNullContext(), R.string.comm_get_location_again));
                view.hideLocationField();
            }
            // The loaded avatar, name and description fill the form, while avatarPath stays
            // untouched until a new image is picked.
            view.setAvatarPath(circleAvatar);
            view.setCircleName(circle1.getName());
            view.setDescription(circle1.getDes());
        }
    }
}
