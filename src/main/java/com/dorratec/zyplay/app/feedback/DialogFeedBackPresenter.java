/*
 * Decides what the support-feedback dialog shows and what it submits about this phone. start reads
 * the camera's supported sizes from the view and shows which of three preset video resolutions the
 * front and rear lists contain. It then either uses a PhoneInfo handed in through setPhoneInfo or
 * asks the data source about the current brand and model. Either way, updateSupport fills in the
 * marketing name and locks the model field when the phone counts as supported. submit checks the
 * typed model, closes the dialog, packs device id, brand, model, camera JSON and typed name into a
 * PhoneInfo, and saves it through the data source, with FeedbackStore updated by the outcome.
 */
package com.dorratec.zyplay.app.feedback;

import android.text.TextUtils;
import android.util.Size;

import androidx.annotation.NonNull;

import app.feedback.FeedbackStore;
import app.repository.PhoneInfoDataSource;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.entities.PhoneInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class DialogFeedBackPresenter implements FeedBackContract.FeedBackContractPresenter {

    public final FeedBackContract.FeedBackContractView view;
    public final PhoneInfoDataSource dataSource;
    // Common video resolutions, listed when the camera supports them
    public final List<Size> presetSizes;
    public PhoneInfo phoneInfo;
    /**
     * Camera sizes keyed by the strings "0" and "1". It stays null until start runs, and both
     * resolution getters return "" while it is null.
     */
    public Map<String, List<Size>> supportedSizes;

    /**
     * Registers itself with the view, so the view holds this presenter as soon as construction
     * ends. A null view or data source throws NullPointerException here, before anything is
     * registered.
     */
    public DialogFeedBackPresenter(FeedBackContract.FeedBackContractView view,
                                   PhoneInfoDataSource dataSource) {
        this.view = Objects.requireNonNull(view);
        this.dataSource = Objects.requireNonNull(dataSource);
        this.view.setPresenter(this);
        presetSizes = new ArrayList<>(3);
        presetSizes.add(new Size(1280, 720));
        presetSizes.add(new Size(1920, 1080));
        presetSizes.add(new Size(3840, 2160));
    }

    @Override
    public void setPhoneInfo(PhoneInfo phoneInfo) {
        this.phoneInfo = phoneInfo;
    }

    public final String buildCameraJson() {
        Map<String, String> cameraInfos = view.getCameraInfos();
        // An empty map gives "" rather than "{}", so the stored camera field is blank when no
        // camera info was reported.
        if (cameraInfos.isEmpty()) {
            return "";
        }
        JSONObject json = new JSONObject(cameraInfos);
        return json.toString();
    }

    public final String getFrontResolutions() {
        if (supportedSizes == null) {
            return "";
        }
        // Front sizes are read from the list under key "1". A missing key gives null, which
        // formatResolutions turns into "".
        List<Size> frontSizes = supportedSizes.get("1");
        return formatResolutions(frontSizes);
    }

    public final String getRearResolutions() {
        if (supportedSizes == null) {
            return "";
        }
        // Rear sizes are read from the list under key "0".
        List<Size> rearSizes = supportedSizes.get("0");
        return formatResolutions(rearSizes);
    }

    @NonNull
    public final String formatResolutions(List<Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        for (Size preset : presetSizes) {
            if (sizes.contains(preset)) {
                result.append(preset.toString()).append("\t");
            }
        }
        return result.toString();
    }

    @Override
    public void submit() {
        String modelInput = view.getModelInput();
        // A blank model field stops here with an error on the field, so nothing is hidden or
        // saved.
        if (TextUtils.isEmpty(modelInput)) {
            view.showError(R.string.please_input_phone_model);
            return;
        }
        // Brand, model and device id come from the platform and device, not the form; only the
        // marketing name is what the user typed.
        view.hide();
        PhoneInfo info = new PhoneInfo();
        info.setDeviceId(view.getDeviceId());
        info.setBrand(view.getBrand());
        info.setModel(view.getModel());
        info.setCamera(buildCameraJson());
        info.setMarketingName(modelInput);
        submitInfo(info);
    }

    @Override
    public void release() {

    }

    public final void submitInfo(PhoneInfo info) {
        // On success the same PhoneInfo is also stored through FeedbackStore. On failure only the
        // feedback flag is set back to true.
        dataSource.savePhoneInfo(info, new PhoneInfoDataSource.PhoneInfoWriteCallback() {
            @Override
            public void onSuccess() {
                FeedbackStore.savePhoneInfo(info);
            }

            @Override
            public void onFailure() {
                FeedbackStore.setFeedbackEnabled(true);
            }
        });
    }

    @Override
    public void start() {
        supportedSizes = view.getSupportedSizes();
        showResolutions();
        // A PhoneInfo set before start skips the data source query. Its support value counts as
        // supported only when it equals 1.
        if (phoneInfo != null) {
            updateSupport(phoneInfo.getSupport() == 1);
            return;
        }

        String brand = view.getBrand();
        String model = view.getModel();
        dataSource.checkMobileSupport(brand, model,
                new PhoneInfoDataSource.PhoneInfoCallback() {
                    @Override
                    public void onFailure() {

                    }

                    @Override
                    public void onPhoneInfoLoaded(boolean dataSample, PhoneInfo phoneInfo) {

                        // The callback parameter shadows the field, hence the qualified
                        // assignment. The loaded info is kept so updateSupport can show its
                        // marketing name and a later start can skip the query.
                        DialogFeedBackPresenter.this.phoneInfo = phoneInfo;
                        updateSupport(dataSample);
                    }
                });
    }

    public final void updateSupport(boolean isSupport) {
        // With no PhoneInfo, the model field keeps whatever text it already has.
        if (phoneInfo != null) {
            view.showMarketingName(phoneInfo.getMarketingName());
        }
        if (isSupport) {
            view.disableInput();
        } else {
            view.enableInput();
        }
    }

    public final void showResolutions() {
        String front = getFrontResolutions();
        String rear = getRearResolutions();
        // The view is not called when neither camera matches a preset, so its resolution text is
        // left as it was.
        if (TextUtils.isEmpty(front) && TextUtils.isEmpty(rear)) {
            return;
        }
        view.showResolutions(front, rear);
    }

}
