/*
 * Drives a device feedback screen. start reads the view's camera resolution map and shows which of
 * three fixed sizes the front and rear cameras offer. It then fills the model name and locks or
 * unlocks input, using either a PhoneInfo set beforehand or an asynchronous support lookup by
 * brand and model. submit checks the typed model name, hides the view and passes a PhoneInfo built
 * from view data and camera JSON to the data source. The phoneInfo field is shared by
 * setPhoneInfo, the lookup callback and applySupport, so calling setPhoneInfo before start skips
 * the lookup.
 */
package com.dorratec.zyplay.app.feedback;

import android.text.TextUtils;
import android.util.Size;

import androidx.annotation.NonNull;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.entities.PhoneInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import app.feedback2.FeedbackPrefs;

import app.camera.repository.PhoneSupportDataSource;

public class DeviceInfoPresenter implements FeedBackContract.FeedBackPresenter {

    public final PhoneSupportDataSource dataSource;
    /**
     * Target sizes in report order (1280x720, 1920x1080, 3840x2160); formatResolutions lists only
     * these, always in this order.
     */
    public final List<Size> supportedSizes;
    public PhoneInfo phoneInfo;
    public final FeedBackContract.FeedBackView view;
    /**
     * Null until start runs; while null, both resolution getters return "".
     */
    public Map<String, List<Size>> resolutionMap;

    public DeviceInfoPresenter(FeedBackContract.FeedBackView view, PhoneSupportDataSource dataSource) {
        this.view = Objects.requireNonNull(view);
        this.dataSource = Objects.requireNonNull(dataSource);
        view.setPresenter(this);

        supportedSizes = new ArrayList<>(3);
        supportedSizes.add(new Size(1280, 720));
        supportedSizes.add(new Size(1920, 1080));
        supportedSizes.add(new Size(3840, 2160));
    }

    @Override
    public void start() {
        resolutionMap = view.getSupportedResolutions();

        refreshResolutions();

        if (phoneInfo != null) {
            // Only a stored support value of 1 counts as supported; any other value unlocks input.
            applySupport(phoneInfo.getSupport() == 1);
        } else {
            String brand = view.getBrand();
            String model = view.getModel();
            dataSource.queryPhoneSupport(brand, model, new PhoneSupportDataSource.PhoneSupportCallback() {
                @Override
                public void onResult(boolean supported, PhoneInfo phoneInfo) {
                    // The returned PhoneInfo is stored before applySupport so its marketing name
                    // is shown; onFailure leaves the screen unchanged.
                    DeviceInfoPresenter.this.phoneInfo = phoneInfo;
                    applySupport(supported);
                }

                @Override
                public void onFailure() {
                }
            });
        }
    }

    public final void refreshResolutions() {

        // 前后摄分辨率
        String frontResolutions = getFrontResolutions();
        String backResolutions = getRearResolutions();

        // When both strings are empty the view is not called, so nothing is shown.
        if (TextUtils.isEmpty(frontResolutions) && TextUtils.isEmpty(backResolutions)) {
            // 没有前后摄，不显示
        } else {
            view.showResolutions(frontResolutions, backResolutions);
        }
    }

    @Override
    public void release() {

    }

    @Override
    public void submit() {
        String modelName = view.getModelInput();
        if (TextUtils.isEmpty(modelName)) {
            view.showError(R.string.please_input_phone_model);
            return;
        }

        // Reached only with a non-empty name, so an empty input keeps the form open with an error.
        view.hide();

        PhoneInfo phoneInfo = new PhoneInfo();

        phoneInfo.setDeviceId(view.getDeviceId());
        phoneInfo.setBrand(view.getBrand());
        phoneInfo.setModel(view.getModel());
        phoneInfo.setCamera(getCameraInfoJson());
        phoneInfo.setMarketingName(modelName);

        uploadPhoneInfo(phoneInfo);

    }

    public final String getCameraInfoJson() {
        Map<String, String> cameraInfo = view.getCameraInfo();
        // A null or empty camera map yields "", not an empty JSON object.
        if (cameraInfo == null || cameraInfo.isEmpty()) return "";

        JSONObject jsonObject = new JSONObject(cameraInfo);
        return jsonObject.toString();
    }

    public final String getFrontResolutions() {
        if (resolutionMap == null) return "";

        List<Size> sizes = resolutionMap.get("1");
        return formatResolutions(sizes);
    }

    public final String getRearResolutions() {
        if (resolutionMap == null) return "";

        List<Size> sizes = resolutionMap.get("0");
        return formatResolutions(sizes);
    }

    @NonNull
    public final String formatResolutions(List<Size> sizes) {

        if (sizes == null || sizes.isEmpty()) {
            return "";
        }

        StringBuilder builder = new StringBuilder();

        // Size.equals compares width and height. Example: sizes [1920x1080, 1280x720, 640x480]
        // give "1280x720\t1920x1080\t", with the order taken from supportedSizes, 640x480 dropped
        // and a trailing tab kept.
        for (int i = 0; i < supportedSizes.size(); i++) {
            Size needed = supportedSizes.get(i);

            if (sizes.contains(needed)) {
                builder.append(needed.toString());
                builder.append("\t");
            }
        }

        return builder.toString();
    }

    public final void uploadPhoneInfo(PhoneInfo phoneInfo) {
        dataSource.checkPhone(phoneInfo, new PhoneSupportDataSource.PhoneCheckCallback() {
            @Override
            public void onFailure() {
                // A failed check saves the PhoneInfo to FeedbackPrefs; a fallback only sets the
                // feedback flag.
                FeedbackPrefs.savePhoneInfo(phoneInfo);
            }

            @Override
            public void onFallback() {
                FeedbackPrefs.setFeedbackEnabled(true);
            }
        });
    }

    /**
     * 根据查询的兼容性表信息，显示兼容性反馈表信息。
     */
    public final void applySupport(boolean supported) {
        // With no phoneInfo the model name field keeps whatever it showed.
        if (phoneInfo != null) {
            view.setModelName(phoneInfo.getMarketingName());
        }

        if (supported) {
            view.disableInput();
        } else {
            view.enableInput();
        }
    }

    @Override
    public void setPhoneInfo(PhoneInfo phoneInfo) {
        this.phoneInfo = phoneInfo;
    }
}
