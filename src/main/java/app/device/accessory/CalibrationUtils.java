/*
 * Picks the string-array resource of calibration images for a device, and the display label for a
 * calibration strength. getCalibrationImagesFor swaps a COV accessory for its host model before
 * the lookup, so the images shown are those of the stabilizer it is attached to. Models share
 * arrays where grouped together, and any model not listed gets a placeholder array. The strength
 * label is looked up from a string resource chosen by a switch with low as the default.
 */
package app.device.accessory;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.dorratec.common.util.ResourceUtils;
import app.device.rx.DeviceInfo2;
import com.dorratec.protocol.constants.Model;
import com.dorratec.protocol.constants.Strength;
import com.dorratec.zyplay.R;

import annotation.Keep2;

public class CalibrationUtils {
    public static String[] getCalibrationImagesFor(@NonNull Context context, DeviceInfo2 deviceInfo) {
        Model model = deviceInfo.model;
        Model host = deviceInfo.host;
        // Example: model COV_03 with host WEEBILL3 yields the wb3 array; a non-COV model is looked
        // up directly and the host is ignored.
        if (ModelUtils.isCov(model)) {
            return getCalibrationImages(context, host);
        }
        return getCalibrationImages(context, model);
    }

    @Keep2
    public static String[] getCalibrationImages(@NonNull Context context, Model model) {
        // The model must be non-null, since switching on a null enum throws NullPointerException.
        switch (model) {
            case SHINING:
                return ResourceUtils.getStringArray(context, R.array.camera_setup_calibration_shining_imgs);
            case RIDER_M:
                return ResourceUtils.getStringArray(context, R.array.camera_setup_calibration_riderm_imgs);
            case EVOLUTION:
            // Both EVOLUTION versions share one array.
            case EVOLUTION2:
                return ResourceUtils.getStringArray(context, R.array.camera_setup_calibration_evo);
            case P1:
                return ResourceUtils.getStringArray(context, R.array.camera_setup_calibration_sm105);
            case SMOOTHQ2:
                return ResourceUtils.getStringArray(context, R.array.camera_setup_calibration_sm106);
            case WEEBILL_S:
                return ResourceUtils.getStringArray(context, R.array.camera_setup_calibration_cr110);
            case CRANE3_S:
                return ResourceUtils.getStringArray(context, R.array.camera_setup_calibration_cr107);
            case WEEBILL2:
            // WEEBILL2 and WEEBILL3 share the wb3 array, while WEEBILL3S has its own.
            case WEEBILL3:
                return ResourceUtils.getStringArray(context, R.array.camera_setup_calibration_wb3);
            case WEEBILL3S:
                return ResourceUtils.getStringArray(context, R.array.camera_setup_calibration_wb3s);
            case SMOOTH:
            case SMOOTHQ:
            case SMOOTH2:
            case SMOOTH3:
            // Four SMOOTH variants and C11 share one array; SMOOTH4 is handled separately below.
            case C11:
                return ResourceUtils.getStringArray(context, R.array.camera_setup_calibration_smooth);
            case SMOOTH4:
                return ResourceUtils.getStringArray(context, R.array.camera_setup_calibration_smooth4);
            case CRANE3_LAB:
                return ResourceUtils.getStringArray(context, R.array.camera_setup_calibration_crane3_lab);
            case WEEBILL_LAB:
                return ResourceUtils.getStringArray(context, R.array.camera_setup_calibration_wb_lab);
            case CRANE_M2:
                return ResourceUtils.getStringArray(context, R.array.camera_setup_calibration_crane_m2);
            case CRANE2_S:
                return ResourceUtils.getStringArray(context, R.array.camera_setup_calibration_cr113);
            case CRANE:
            case CRANE_M:
            case CRANE_PLUS:
            case CRANE2:
            case CRANE3:
                // The older CRANE line up to CRANE3 shares one array; CRANE3_S and CRANE3_LAB have
                // their own cases above.
                return ResourceUtils.getStringArray(context, R.array.camera_setup_calibration_crane_imgs);
            case CRANE_M3:
                return ResourceUtils.getStringArray(context, R.array.camera_setup_calibration_cr119);
            case CRANE_M2S:
                return ResourceUtils.getStringArray(context, R.array.camera_setup_calibration_cr123);
            case CRANE_M3S:
                return ResourceUtils.getStringArray(context, R.array.camera_setup_calibration_m3s);
            case CRANE4:
                return ResourceUtils.getStringArray(context, R.array.camera_setup_calibration_crane4);
            default:
                // Any model without a case, including COV models whose host is also COV, gets the
                // placeholder images.
                return ResourceUtils.getStringArray(context, R.array.camera_setup_calibration_placeholder);
        }
    }

    public static String getStrengthLabel(Context applicationContext, Strength calibrationStrength) {
        // Declared final, so the compiler checks that every branch assigns it exactly once.
        @StringRes final int labelRes;
        switch (calibrationStrength) {
            default:
                // The default covers every strength not named below, which therefore shows the low
                // label.
                labelRes = R.string.low;
                break;
            case MEDIUM:
                labelRes = R.string.medium;
                break;
            case HIGH:
                labelRes = R.string.high;
                break;
            case N_LOW:
                labelRes = R.string.n_low;
                break;
            case N_MID_LOW:
                labelRes = R.string.n_mid_low;
                break;
            case N_MEDIUM:
                labelRes = R.string.n_medium;
                break;
            case N_MEDIUM_HIGH:
                labelRes = R.string.n_medium_high;
                break;
            case N_HIGH:
                labelRes = R.string.n_high;
                break;
            case N_ULTRA:
                labelRes = R.string.n_ultra;
                break;
        }
        // The chosen id is resolved against the given context, so the label follows that context's
        // locale.
        return ResourceUtils.getString(applicationContext, labelRes);
    }
}
