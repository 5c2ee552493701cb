/*
 * Looks up string-array resources for a device's camera calibration setup, and the localized label
 * for a Strength level. getCalibrationImages chooses which model to look up: the host model when
 * ModelUtils.isSupportedModel accepts the device's own model, otherwise the device's own model.
 * getCalibrationImagesForModel then maps that Model to one array resource. getStrengthLabel maps a
 * Strength constant to one string resource and resolves it through ResourceUtil.
 */
package app.device;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dorratec.protocol.constants.Model;
import com.dorratec.protocol.constants.Strength;
import com.dorratec.zyplay.R;
import app.device.rx.DeviceInfo2;
import com.dorratec.common.util.ResourceUtil;

import org.jetbrains.annotations.Nullable;

public class CalibrationImages {
    /**
     * deviceInfo must be non-null. When isSupportedModel(model) is true the host model is what
     * gets matched, so a supported model whose host field is null makes the switch below throw.
     */
    public static String[] getCalibrationImages(@NonNull Context context, DeviceInfo2 deviceInfo) {
        Model model = deviceInfo.model;
        Model hostModel = deviceInfo.host;
        if (ModelUtils.isSupportedModel(model)) {
            return getCalibrationImagesForModel(context, hostModel);
        } else {
            return getCalibrationImagesForModel(context, model);
        }
    }

    /**
     * Each listed constant returns its own array, and grouped constants share one, so CRANE and
     * CRANE3 both get the crane_imgs array. A constant with no case falls out of the switch to the
     * placeholder array, so a new Model needs a case here to get its own set.
     */
    @Nullable
    public static String[] getCalibrationImagesForModel(@NonNull Context context, Model model) {
        // A null model throws NullPointerException here, before any case or the placeholder is
        // reached.
        switch (model) {
            case CRANE:
            case CRANE_M:
            case CRANE_PLUS:
            case CRANE2:
            case CRANE3:
                return ResourceUtil.getStringArray(context, R.array.camera_setup_calibration_crane_imgs); // 老手柄用同一套图片。

            case CRANE_M2:
                return ResourceUtil.getStringArray(context, R.array.camera_setup_calibration_crane_m2);

            case CRANE3_LAB:
                return ResourceUtil.getStringArray(context, R.array.camera_setup_calibration_crane3_lab);

            case CRANE3_S:
                return ResourceUtil.getStringArray(context, R.array.camera_setup_calibration_cr107);

            case CRANE2_S:
                return ResourceUtil.getStringArray(context, R.array.camera_setup_calibration_cr113);

            case WEEBILL_LAB:
                return ResourceUtil.getStringArray(context, R.array.camera_setup_calibration_wb_lab);

            case WEEBILL_S:
                return ResourceUtil.getStringArray(context, R.array.camera_setup_calibration_cr110);

            // C11 shares the smooth array with the SMOOTH family. SMOOTH4 has its own array just
            // below.
            case C11:
            case SMOOTH:
            case SMOOTHQ:
            case SMOOTH2:
            case SMOOTH3:
                return ResourceUtil.getStringArray(context, R.array.camera_setup_calibration_smooth);
            case SMOOTH4:
                return ResourceUtil.getStringArray(context, R.array.camera_setup_calibration_smooth4);

            // WEEBILL2 and WEEBILL3 both resolve to the wb3 array.
            case WEEBILL2:
            case WEEBILL3:
                return ResourceUtil.getStringArray(context, R.array.camera_setup_calibration_wb3);

            case WEEBILL3S:
                return ResourceUtil.getStringArray(context, R.array.camera_setup_calibration_wb3s);

            case RIDER_M:
                return ResourceUtil.getStringArray(context, R.array.camera_setup_calibration_riderm_imgs);

            case SHINING:
                return ResourceUtil.getStringArray(context, R.array.camera_setup_calibration_shining_imgs);

            case SMOOTHQ2:
                return ResourceUtil.getStringArray(context, R.array.camera_setup_calibration_sm106);

            case P1:
                return ResourceUtil.getStringArray(context, R.array.camera_setup_calibration_sm105);

            case EVOLUTION:
            case EVOLUTION2:
                return ResourceUtil.getStringArray(context, R.array.camera_setup_calibration_evo);

            case CRANE_M3:
                return ResourceUtil.getStringArray(context, R.array.camera_setup_calibration_cr119);

            case CRANE_M2S:
                return ResourceUtil.getStringArray(context, R.array.camera_setup_calibration_cr123);
            case CRANE_M3S:
                return ResourceUtil.getStringArray(context, R.array.camera_setup_calibration_m3s);

            case CRANE4:
                return ResourceUtil.getStringArray(context, R.array.camera_setup_calibration_crane4);

            case WEEBILL3E:
            case WEEBILL3E_LITE:
                return ResourceUtil.getStringArray(context, R.array.camera_setup_calibration_weebill_3e);

            case CRANE4E:
                return ResourceUtil.getStringArray(context, R.array.camera_setup_calibration_crane4e);

            case WEEBILL5:
                return ResourceUtil.getStringArray(context, R.array.camera_setup_calibration_weebill_5);
        }

        // 其他型号使用占位图
        return ResourceUtil.getStringArray(context, R.array.camera_setup_calibration_placeholder);
    }

    /**
     * Resolves exactly one string resource after the switch has picked its id. A null strengthEnum
     * throws NullPointerException at the switch.
     */
    public static String getStrengthLabel(Context context, Strength strengthEnum) {
        int strRes;
        switch (strengthEnum) {
            case LOW:
                strRes = R.string.low;
                break;

            case MEDIUM:
                strRes = R.string.medium;
                break;

            case HIGH:
                strRes = R.string.high;
                break;

            case N_LOW:
                strRes = R.string.n_low;
                break;

            case N_MID_LOW:
                strRes = R.string.n_mid_low;
                break;

            case N_MEDIUM:
                strRes = R.string.n_medium;
                break;

            case N_MEDIUM_HIGH:
                strRes = R.string.n_medium_high;
                break;

            case N_HIGH:
                strRes = R.string.n_high;
                break;

            case N_ULTRA:
                strRes = R.string.n_ultra;
                break;

            // Any constant not listed above shows the same label as LOW, so a new Strength value
            // needs its own case to show a different label.
            default:
                strRes = R.string.low;
                break;
        }
        // The id is looked up once here, whichever branch set it.
        return ResourceUtil.getString(context, strRes);
    }
}
