/*
 * Drives the circle create and edit page. It validates the form, optionally uploads a picked
 * avatar, then asks the page to create a plain or tagged circle and maps the callback to success,
 * name-taken or error UI. Coordinates come either from a loaded circle or from the location
 * listener; both paths geocode on the I/O executor, store longitude and latitude in the public
 * fields, and post the formatted address to the main thread. The create calls later read those
 * fields, sending 0 for both when the page reports the location hidden.
 */
package com.dorratec.community.social.create;

import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.CompoundButton;

import app.location.LocationManager2;
import app.resource.Resource;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.dorratec.common.util.AppExecutors;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Circle;
import callback.ActionCallback;
import callback.Callback2;
import upload.UploadManager;
import errors.ErrorCodes;

import java.util.List;

public class CreateCirclePresenter implements CircleCreateContract.View2 {
    public CircleCreateContract.Presenter view;
    /**
     * Remote avatar of a loaded circle; submitCircle falls back to it when no local image was
     * picked.
     */
    public String circleAvatarUrl;//编辑圈子的时候用
    /**
     * Set by onAvatarPicked; when empty, submit makes no upload.
     */
    public String localAvatarPath;


    /**
     * Shared by the location paths, which write them on the I/O thread, and the create calls,
     * which read them.
     */
    public double longitude;
    public double latitude;

    public CreateCirclePresenter(CircleCreateContract.Presenter view) {
        this.view = view;
        // Registers with the page at construction, so the page object must already exist and
        // accept the presenter.
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void submitCircle() {
        if (!validateInput()) {
            return;
        }

        // Disabled before any request so a second tap cannot start another; every failure callback
        // in this flow turns it back on.
        view.setSubmitEnabled(false);
        if (!TextUtils.isEmpty(localAvatarPath)) {
            view.uploadAvatar(localAvatarPath, new UploadManager.UploadCallback() {
                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onSuccess(String fileUrl) {
                    createCircle(fileUrl);
                }

                @Override
                public void onFailure(ClientException clientExcepion, ServiceException serviceException) {
                    view.showToast(ResourceUtils.getString(view.getNonNullContext(), R.string.request_error));
                    view.setSubmitEnabled(true);
                }
            });
        } else {
            // No local pick: reuses circleAvatarUrl, which stays null until onCircleLoaded sets
            // it.
            createCircle(circleAvatarUrl);
        }
    }

    /**
     * Runs on the I/O executor from both callers; the coordinates are stored first, so a later
     * create uses them even if geocoding fails.
     */
    public final void resolveAddress(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
        String country = "";
        String addressString = "";
        try {
            //位置解析类
            Geocoder geocoder = view.getGeocoder();
            //根据经纬度解析地址
            List<Address> geoAddress = geocoder.getFromLocation(latitude, longitude, 1);
            // An empty result list throws here, and the catch below leaves the address empty,
            // which leads to the retry state.
            Address address = geoAddress.get(0);

            country = address.getCountryName();
            String subLocality = address.getLocality();

            if (!TextUtils.isEmpty(country)) {
                addressString = country;
            }
            if (!TextUtils.isEmpty(subLocality)) {
                // Joins the parts with a middle dot: country X and locality Y give "X · Y", while
                // a missing country gives just "Y".
                addressString += (TextUtils.isEmpty(addressString) ? "" : " · ") + subLocality;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String finalAddressString = addressString;

        // UI work is posted to the main thread because this method runs on a background executor.
        AppExecutors.getInstance().mainThread().execute(() -> {
            view.showLocationLoading();
            showLocation(finalAddressString);
        });
    }


    public final void createTaggedCircle(String avatar) {
        view.createTaggedCircle(avatar,
                view.getName(),
                view.getDescription(),
                view.isLocationHidden() ? 0d : longitude,
                view.isLocationHidden() ? 0d : latitude,
                view.getTags(),
                new Callback2<String>() {
                    @Override
                    public void onSuccess(String circleId) {
                        view.showCreateSuccessDialog(avatar, view.getName(), circleId);
                    }

                    @Override
                    public void onError(Throwable throwable, int code, String msg) {
                        // Codes that ErrorCodes.isCommonError accepts show nothing here; among the
                        // rest, 10081 selects showNameTaken and any other code shows the returned
                        // message.
                        if (!ErrorCodes.isCommonError(code)) {
                            if (code == 10081) {
                                view.showNameTaken();
                            } else {
                                view.showToast(msg);
                            }
                        }
                        // Re-enabled for every error so the user can correct the form and
                        // resubmit.
                        view.setSubmitEnabled(true);
                    }
                }
        );
    }

    public final void createCircle(String avatar) {
        view.createCircle(avatar,
                view.getName(),
                view.getDescription(),
                view.isLocationHidden() ? 0d : longitude,
                view.isLocationHidden() ? 0d : latitude,
                new ActionCallback() {
                    @Override
                    public void onSuccess() {
                        view.showCreateSuccess();
                    }

                    @Override
                    public void onError(int res) {
                        view.showNameTaken();
                        view.setSubmitEnabled(true);
                    }

                    @Override
                    public void onFailure(String res) {
                        view.showToast(ResourceUtils.getString(view.getNonNullContext(), R.string.request_error));
                        view.setSubmitEnabled(true);
                    }
                }
        );
    }

    /**
     * Re-resolves the coordinates already stored from a loaded circle; passed as a method
     * reference to the I/O executor.
     */
    private void resolveCurrentAddress() {
        resolveAddress(longitude, latitude);
    }

    public final void showLocation(String addrStr) {
        try {
            // hasAddress is true when the string is empty, which selects the retry branch: the
            // retry text replaces the address and loading is set to true.
            boolean hasAddress = TextUtils.isEmpty(addrStr);
            if (hasAddress) {
                addrStr = ResourceUtils.getString(view.getNonNullContext(), R.string.comm_get_location_again);
                view.setLocationLoading(true);
                view.showLocationRetry();
            } else {
                view.setLocationLoading(false);
                view.onLocationFound();
            }
            view.setLocation(addrStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks in order and stops at the first failure with a toast: name not blank, description not
     * blank, then description at least 5 characters counted untrimmed, so " abc " (length 5)
     * passes while "abcd" fails.
     */
    public final boolean validateInput() {
        if (TextUtils.isEmpty(view.getName().trim())) {
            view.showToast(ResourceUtils.getString(view.getNonNullContext(), R.string.circle_toast_input_name));
            return false;
        }

        if (TextUtils.isEmpty(view.getDescription().trim())) {
            view.showToast(ResourceUtils.getString(view.getNonNullContext(), R.string.circle_toast_input_des));
            return false;
        }

        if (view.getDescription().length() < 5) {
            view.showToast(ResourceUtils.getString(view.getNonNullContext(), R.string.circle_toast_input_des_latest_5));
            return false;
        }
        return true;
    }

    @Override
    public void onAvatarPicked(Uri resultUri) {
        // A null Uri becomes an empty path, which makes the next submit skip the upload.
        localAvatarPath = resultUri == null ? "" : resultUri.toString();
        view.setAvatarPath(localAvatarPath);
    }

    @Override
    public void onLocationToggled(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            view.showLocationInput();
            view.setLocationToggleText(ResourceUtils.getStringFromView(buttonView, R.string.comm_show_location));
        } else {
            view.hideLocationInput();
            view.setLocationToggleText(ResourceUtils.getStringFromView(buttonView, R.string.comm_hide_location));
        }
    }

    @Override
    public void onCircleLoaded(Resource<Circle> data) {
        if (data != null && data.data != null) {
            Circle circle = data.data;
            circleAvatarUrl = circle.getAvatar();
            longitude = circle.getLongitude();
            latitude = circle.getLatitude();
            // Exactly 0,0 counts as no saved location: the retry text is shown and the input
            // hidden instead of geocoding.
            if (longitude == 0 && latitude == 0) {
                view.setLocation(ResourceUtils.getString(view.getNonNullContext(), R.string.comm_get_location_again));
                view.hideLocationInput();
            } else {
                AppExecutors.getInstance().ioThread().execute(this::resolveCurrentAddress);
            }
            view.setAvatarPath(circleAvatarUrl);
            view.setName(circle.getName());
            view.setDescription(circle.getDes());
        }
    }

    @Override
    public LocationManager2.LocationListener getLocationListener() {
        // Each call returns a new listener; received coordinates are geocoded on the I/O executor
        // because the Geocoder lookup is synchronous.
        return new LocationManager2.LocationListener() {

            @Override
            public void onLocationReceived(double longitude, double latitude) {
                AppExecutors.getInstance().ioThread().execute(() -> resolveLocation(longitude, latitude));
            }

            @Override
            public void onLocationFailed() {
                // Only the loading display is updated; the stored coordinates keep their previous
                // values.
                view.showLocationLoading();
            }

            private void resolveLocation(double longitude, double latitude) {
                resolveAddress(longitude, latitude);
            }
        };
    }

    @Override
    public void release() {

    }

    @Override
    public void submitTaggedCircle() {
        if (!validateInput()) {
            return;
        }

        view.setSubmitEnabled(false);
        if (!TextUtils.isEmpty(localAvatarPath)) {
            view.uploadAvatar(localAvatarPath, new UploadManager.UploadCallback() {
                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onSuccess(String fileUrl) {
                    createTaggedCircle(fileUrl);
                }

                @Override
                public void onFailure(ClientException clientExcepion, ServiceException serviceException) {
                    view.showToast(ResourceUtils.getString(view.getNonNullContext(), R.string.request_error));
                    view.setSubmitEnabled(true);
                }
            });
        } else {
            // Unlike submitCircle, having no local pick sends an empty avatar rather than
            // circleAvatarUrl.
            createTaggedCircle("");
        }
    }
}
