/*
 * Runs a feedback dialog that shows whether this phone model is supported and lets the user submit
 * its model name along with camera details. start() reads the view's per-camera resolution map. It
 * then uses the stored PhoneInfo, or an asynchronous lookup by brand and model, to show the
 * marketing name and to lock or unlock the model field. onSubmit() checks the input, hides the
 * dialog and uploads a PhoneInfo built from view data. Success marks feedback done in
 * SupportStore, and failure keeps the record as pending. setPhoneInfo only skips the lookup if it
 * is called before start().
 */
package com.dorratec.zyplay.app.feedback;

import android.text.TextUtils;
import android.util.Size;

import androidx.annotation.NonNull;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.entities.PhoneInfo;

import repository.PhoneInfoDataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import storage.SupportStore;

public class FeedBackDialogPresenter implements FeedBackContract.Presenter {
    public final FeedBackContract.View2 view;
    public final PhoneInfoDataSource dataSource;

    public PhoneInfo phoneInfo;
    /**
     * Fixed set of sizes that formatResolutions may print, and the order it prints them in:
     * 1280x720, 1920x1080, 3840x2160.
     */
    public final List<Size> supportedSizes;
    /**
     * Keys are the strings "0" (read as rear) and "1" (read as front). The map is null until
     * start() runs, and while it is null both getters return "".
     */
    public Map<String, List<Size>> resolutionMap;

    public FeedBackDialogPresenter(FeedBackContract.View2 view, PhoneInfoDataSource dataSource) {
        this.view = Objects.requireNonNull(view);
        this.dataSource = Objects.requireNonNull(dataSource);

        // The view receives this presenter before supportedSizes is assigned, so formatResolutions
        // must not be reached from inside setPresenter.
        view.setPresenter(this);
        supportedSizes = new ArrayList<>(3);
        supportedSizes.add(new Size(1280, 720));
        supportedSizes.add(new Size(1920, 1080));
        supportedSizes.add(new Size(3840, 2160));
    }

    @Override
    public void setPhoneInfo(PhoneInfo info) {
        this.phoneInfo = info;
    }

    @Override
    public void start() {
        this.resolutionMap = view.getSupportedResolutions();
        updateResolutionText();

        if (phoneInfo != null) {
            // A support value of 1 means supported, and any other value counts as unsupported.
            applySupportState(phoneInfo.getSupport() == 1);
        } else {
            String brand = view.getBrand();
            String model = view.getModel();
            dataSource.queryPhoneInfo(brand, model, new PhoneInfoDataSource.QueryCallback() {
                // Nothing is shown on failure, and the model field keeps the state the view
                // already had.
                @Override
                public void onFailure() {
                    // ignore
                }

                @Override
                public void onResult(boolean supported, PhoneInfo result) {
                    // If result is null, applySupportState skips the marketing name but still sets
                    // the input state.
                    phoneInfo = result;
                    applySupportState(supported);
                }
            });
        }
    }

    public final void updateResolutionText() {
        String frontSupport = getFrontResolutions();
        String rearSupport = getRearResolutions();
        // The view changes only when at least one camera has a listed size. Otherwise its
        // resolution text is left as it was.
        if (!TextUtils.isEmpty(frontSupport) || !TextUtils.isEmpty(rearSupport)) {
            view.showResolutions(frontSupport, rearSupport);
        }
    }

    public final void applySupportState(boolean isSupported) {
        if (phoneInfo != null) {
            view.showMarketingName(phoneInfo.getMarketingName());
        }

        if (isSupported) {
            // Supported phones get the model field locked. Unsupported phones get it enabled so
            // the user can type the name that onSubmit requires.
            view.disableModelInput();
        } else {
            view.enableModelInput();
        }
    }

    public final String getRearResolutions() {
        if (resolutionMap == null) return "";
        List<Size> rearSupported = resolutionMap.get("0");
        return formatResolutions(rearSupported);
    }

    public final String getFrontResolutions() {
        if (resolutionMap == null) return "";
        List<Size> frontSupported = resolutionMap.get("1");
        return formatResolutions(frontSupported);
    }

    /**
     * Loops over the fixed list, not over the input, so other sizes are dropped and duplicates
     * appear once. For example, input [3840x2160, 640x480, 1280x720] gives
     * "1280x720\t3840x2160\t", ending with a tab.
     */
    @NonNull
    public final String formatResolutions(List<Size> sizes) {
        if (sizes == null || sizes.isEmpty()) return "";
        StringBuilder builder = new StringBuilder();
        for (Size size : supportedSizes) {
            if (sizes.contains(size)) {
                builder.append(size.toString());
                builder.append("\t");
            }
        }
        return builder.toString();
    }

    @Override
    public void release() {

    }

    @Override
    public void onSubmit() {
        String marketingName = view.getModelInput();
        // Null or empty input shows an error, leaves the dialog open and uploads nothing.
        if (TextUtils.isEmpty(marketingName)) {
            view.showModelError(R.string.please_input_phone_model);
            return;
        }

        // The dialog closes before the upload starts, so the outcome goes only to SupportStore and
        // never to the view.
        view.hide();

        final PhoneInfo uploadInfo = new PhoneInfo();
        uploadInfo.setDeviceId(view.getDeviceId());
        uploadInfo.setBrand(view.getBrand());
        uploadInfo.setModel(view.getModel());

        String cameraInfoJsonStr = buildCameraInfoJson();
        uploadInfo.setCamera(cameraInfoJsonStr);
        uploadInfo.setMarketingName(marketingName);
        uploadPhoneInfo(uploadInfo);
    }

    public final void uploadPhoneInfo(PhoneInfo uploadInfo) {
        dataSource.uploadPhoneInfo(uploadInfo, new PhoneInfoDataSource.UploadCallback() {
            @Override
            public void onSuccess() {
                SupportStore.setFeedbackDone(true);
            }

            @Override
            public void onFailure() {
                // On failure the full record is stored as pending, and feedback is not marked
                // done.
                SupportStore.savePendingPhoneInfo(uploadInfo);
            }
        });
    }

    public final String buildCameraInfoJson() {
        // Stays "" when the view returns a null or empty map. Otherwise it is the map encoded as a
        // JSON object of string pairs.
        String cameraInfoJsonStr = "";
        Map<String, String> infoMap = view.getCameraInfo();
        if (infoMap != null && !infoMap.isEmpty()) {
            JSONObject jsonObject = new JSONObject(infoMap);
            cameraInfoJsonStr = jsonObject.toString();
        }
        return cameraInfoJsonStr;
    }
}
