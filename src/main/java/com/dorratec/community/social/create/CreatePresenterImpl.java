/*
 * Drives the create and edit circle screen: it validates input, uploads a newly chosen avatar, and
 * then sends a create or update request through the view. State is kept in public fields: the
 * chosen and existing avatar paths, plus coordinates. onCircleLoaded and resolveAddress write the
 * coordinates, and the request builders read them. Reverse geocoding runs on the background
 * executor, and its text goes back to the view on the main-thread executor. A pair of exactly zero
 * coordinates means no location, both when a loaded circle is read and when a hidden location is
 * sent.
 */
package com.dorratec.community.social.create;

import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.CompoundButton;

import androidx.core.util.Pair;

import app.callback.MessageCallback;
import app.callback.RequestCallback;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Circle;
import com.dorratec.community.social.create.CreateCircleContract.CreatePresenter;
import com.dorratec.community.social.create.CreateCircleContract.CreateView;

import app.ui2.PunishHandler;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

import map.location.LocationManager2;

import data.resource.Resource;

public class CreatePresenterImpl implements CreatePresenter {

    /**
     * PresenterLocationCallback also reaches the view through this field.
     */
    public CreateView view;

    /**
     * Set by onAvatarSelected, and empty when the picker returns null. If it is non-empty, an
     * upload must run before either submit.
     */
    public String pendingAvatarPath;
    /**
     * The avatar of the loaded circle, which submitUpdate sends when no new image was picked.
     */
    public String avatarPath;

    /**
     * Written on the main thread by onCircleLoaded and on a background thread by resolveAddress.
     * Read when a request is built.
     */
    public double longitude;
    public double latitude;

    public CreatePresenterImpl(CreateView view) {
        this.view = view;
        // Registers this presenter with the view during construction, so no separate wiring step
        // is needed.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void release() {

    }

    @Override
    public void submitUpdate() {
        // If validation fails, nothing else happens, because validateInput has already shown the
        // message.
        if (!validateInput()) return;

        view.setLoading(false);

        if (!TextUtils.isEmpty(pendingAvatarPath)) {
            // Only the latest String from onNext is kept, and onComplete sends it. If nothing was
            // emitted, null is sent.
            view.uploadAvatar(pendingAvatarPath, new DisposableObserver<Pair<Float, String>>() {
                public String avatar;

                @Override
                public void onNext(Pair<Float, String> floatStringPair) {
                    avatar = floatStringPair.second;
                }

                @Override
                public void onError(Throwable e) {
                    // After an upload error no update request is sent, and the view gets the
                    // generic request_error text.
                    view.showMessage(ResourceUtil.getString(view.getNonNullContext(), R.string.request_error));
                    view.setLoading(true);
                }

                @Override
                public void onComplete() {
                    updateCircle(avatar);
                }
            });
        } else {
            updateCircle(avatarPath);
        }
    }

    @Override
    public LocationManager2.LocationCallback createLocationCallback() {
        return new PresenterLocationCallback(this);
    }

    @Override
    public void onAvatarSelected(Uri uri) {
        // A null Uri becomes an empty string, so the submit methods skip the upload.
        pendingAvatarPath = uri == null ? "" : uri.toString();
        view.setAvatarPath(pendingAvatarPath);
    }

    @Override
    public void onLocationSwitched(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            view.showLocationPicker();
            view.setLocationSwitchText(ResourceUtil.getViewString(buttonView, R.string.comm_show_location));
        } else {
            view.hideLocationPicker();
            view.setLocationSwitchText(ResourceUtil.getViewString(buttonView, R.string.comm_hide_location));
        }
    }

    @Override
    public void onCircleLoaded(Resource<Circle> resource) {
        // A null resource or null data leaves the view unchanged.
        if (resource != null && resource.data != null) {
            Circle circle = resource.data;

            this.avatarPath = circle.getAvatar();
            this.longitude = circle.getLongitude();
            this.latitude = circle.getLatitude();

            // Only the exact pair (0, 0) counts as no location. For example, (0, 0) shows the
            // comm_get_location_again text and hides the picker, while (2.35, 48.85) is geocoded
            // in the background.
            if (!(this.longitude == 0D && this.latitude == 0D)) {
                AppExecutors.getInstance().background().execute(() -> resolveAddress(longitude, latitude));
            } else {
                view.setLocation(ResourceUtil.getString(view.getNonNullContext(), R.string.comm_get_location_again));
                view.hideLocationPicker();
            }

            view.setAvatarPath(avatarPath);
            view.setCircleName(circle.getName());
            view.setDescription(circle.getDes());
        }
    }

    @Override
    public void submitCreate() {
        if (!validateInput()) return;

        view.setLoading(false);

        if (!TextUtils.isEmpty(pendingAvatarPath)) {
            view.uploadAvatar(pendingAvatarPath, new DisposableObserver<Pair<Float, String>>() {
                public String avatar;

                @Override
                public void onNext(Pair<Float, String> floatStringPair) {
                    avatar = floatStringPair.second;
                }

                @Override
                public void onError(Throwable e) {
                    view.showMessage(ResourceUtil.getString(view.getNonNullContext(), R.string.request_error));
                    view.setLoading(true);
                }

                @Override
                public void onComplete() {
                    createCircle(avatar);
                }
            });
        } else {
            // Unlike submitUpdate, creating without a newly picked image sends an empty avatar
            // rather than a stored path.
            createCircle("");
        }
    }

    /**
     * Called on the background executor by onCircleLoaded and PresenterLocationCallback. It stores
     * the coordinates first, so a later submit sends them even if geocoding fails.
     */
    void resolveAddress(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;

        String locationTxt = "";
        try {
            Geocoder geocoder = view.getGeocoder();
            // Geocoder takes latitude before longitude, and asks here for at most one address.
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            // 逆向编码解析地址
            Address locality = addresses.get(0);
            String countryName = locality.getCountryName();
            String countyName = locality.getLocality();
            if (!TextUtils.isEmpty(countryName)) locationTxt += countryName;
            // For example, "France" and "Paris" give "France · Paris". With no country, the text
            // is just the locality.
            if (!TextUtils.isEmpty(countyName)) locationTxt += (locationTxt.isEmpty() ? "" : " · ") + countyName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppExecutors.getInstance().mainThread().execute(() -> view.showLocationLoading());
        // A final copy is needed so that the lambda can capture the text.
        final String location = locationTxt;
        AppExecutors.getInstance().mainThread().execute(() -> applyLocationText(location));
    }

    public final void applyLocationText(String result) {
        try {
            // Empty text is replaced by comm_get_location_again and the hint is shown. Otherwise
            // the hint is hidden.
            if (TextUtils.isEmpty(result)) {
                result = ResourceUtil.getString(view.getNonNullContext(), R.string.comm_get_location_again);
                view.setLocationHintVisible(true);
                view.showLocationHint();
            } else {
                view.setLocationHintVisible(false);
                view.hideLocationHint();
            }
            view.setLocation(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void createCircle(final String avatarPath) {
        view.requestCreateCircle(
                avatarPath,
                view.getName(),
                view.getDescription(),
                view.isLocationHidden() ? 0 : longitude,
                view.isLocationHidden() ? 0 : latitude,
                view.getTags(),
                new RequestCallback<String>() {

                    @Override
                    public void onSuccess(String data) {
                        view.showCircleCreated(avatarPath, view.getName(), data);
                    }

                    @Override
                    public void onError(Throwable t, int code, String message) {
                        // Punish codes show no message here, but setLoading(true) is still called
                        // for every error.
                        if (!PunishHandler.isPunishCode(code)) {
                            // Error code 10081 is sent to showDuplicateName instead of showing the
                            // server message.
                            if (code == 10081) {
                                view.showDuplicateName();
                            } else {
                                view.showMessage(message);
                            }
                        }
                        view.setLoading(true);
                    }
                }
        );
    }

    public final void updateCircle(final String avatarPath) {
        // net request
        view.requestUpdateCircle(
                avatarPath,
                view.getName(),
                view.getDescription(),
                view.isLocationHidden() ? 0 : longitude,
                view.isLocationHidden() ? 0 : latitude,
                new MessageCallback() {
                    @Override
                    public void showText(String text) {
                        // The text passed in is not shown; the view gets the request_error string
                        // instead.
                        view.showMessage(ResourceUtil.getString(view.getNonNullContext(), R.string.request_error));
                        view.setLoading(true);
                    }

                    @Override
                    public void showTextRes(int resId) {
                        view.showDuplicateName();
                        view.setLoading(true);
                    }

                    @Override
                    public void onSuccess() {
                        view.showCreated();
                    }
                }
        );
    }


    /**
     * 校验输入
     */
    public final boolean validateInput() {
        // Name and description are checked after trim, so input made only of spaces fails.
        if (TextUtils.isEmpty(view.getName().trim())) {
            view.showMessage(ResourceUtil.getString(view.getNonNullContext(), R.string.circle_toast_input_name));
            return false;
        }

        if (TextUtils.isEmpty(view.getDescription().trim())) {
            view.showMessage(ResourceUtil.getString(view.getNonNullContext(), R.string.circle_toast_input_des));
            return false;
        }

        // The length is taken before trimming. For example, "  ab  " passes the empty check and
        // has length 6, so it passes this check too.
        if (view.getDescription().length() < 5) {
            view.showMessage(ResourceUtil.getString(view.getNonNullContext(), R.string.circle_toast_input_des_latest_5));
            return false;
        }

        return true;
    }
}
