/*
 * Holds a static table from each Model constant to a display name, plus helpers that pick a
 * numeric model code and build a display name. validateModels checks that the table has a key for
 * every Model constant, so a new constant without a row fails fast. pickCode is the single rule
 * behind the code helpers: take the first code when positive, else the second. displayName falls
 * back to a hex label when a model has no usable name.
 */
package app.device.rx;

import android.text.TextUtils;

import androidx.annotation.RestrictTo;

import com.dorratec.device.data.local.entity.ActivationData;
import com.dorratec.device.data.local.entity.AppDeviceInfo;
import com.dorratec.protocol.constants.Model;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Maps device model enums to their human readable names.
 */
public class DeviceModelMapper {
    /**
     * Filled once in the static initializer; a null value marks a model with no display name and
     * still counts as present for validateModels.
     */
    public static final Map<Model, String> modelNames = new HashMap<>();

    static {
        modelNames.put(Model.C11, "c11");
        modelNames.put(Model.CRANE, "crane");
        modelNames.put(Model.CRANE2, "crane 2");
        modelNames.put(Model.CRANE2_S, "crane 2s");
        modelNames.put(Model.CRANE3, "crane 3");
        modelNames.put(Model.CRANE3_LAB, "crane 3 lab");
        modelNames.put(Model.CRANE3_S, "crane 3s");
        modelNames.put(Model.CRANE4, "crane 4");
        modelNames.put(Model.CRANE4E, "crane 4e");
        modelNames.put(Model.CRANE_PLUS, "crane plus");
        modelNames.put(Model.CRANE_M, "crane-m");
        modelNames.put(Model.CRANE_M2, "crane-m2");
        modelNames.put(Model.CRANE_M2S, "crane-m2s");
        modelNames.put(Model.CRANE_M3, "crane-m3");
        modelNames.put(Model.CRANE_M3S, "crane-m3s");
        modelNames.put(Model.EVOLUTION2, "evo2");
        modelNames.put(Model.RIDER_M, "rider-m");
        modelNames.put(Model.SMOOTH, "smooth");
        modelNames.put(Model.SMOOTH2, "smooth 2");
        modelNames.put(Model.SMOOTH3, "smooth 3");
        modelNames.put(Model.SMOOTH4, "smooth 4");
        modelNames.put(Model.SMOOTH5, "smooth 5");
        modelNames.put(Model.SMOOTH5S, "smooth 5s");
        modelNames.put(Model.SMOOTH5S_AI, "smooth 5s ai");
        modelNames.put(Model.SMOOTHQ, "smooth q");
        modelNames.put(Model.SMOOTHQ2, "smooth q2");
        modelNames.put(Model.SMOOTHQ3, "smooth-q3");
        modelNames.put(Model.SMOOTHQ4, "smooth-q4");
        modelNames.put(Model.SMOOTHQ5, "smooth-q5");
        modelNames.put(Model.SMOOTHX, "smoothx");
        modelNames.put(Model.SMOOTHX2, "smoothx2");
        modelNames.put(Model.SMOOTHXS, "smoothxs");
        modelNames.put(Model.SMOOTH5E, "smooth 5e");
        modelNames.put(Model.CINEPEER_CQ5, "cinepeer cq5");
        // SMOOTHXS_HI reuses the SMOOTHXS string, so a name does not map back to one unique Model.
        modelNames.put(Model.SMOOTHXS_HI, "smoothxs");
        modelNames.put(Model.COV_01, "titt");
        modelNames.put(Model.COV_03, "titt2.0");
        modelNames.put(Model.COV_03_AI, "tvttai");
        modelNames.put(Model.WEEBILL2, "weebill 2");
        modelNames.put(Model.WEEBILL3, "weebill 3");
        modelNames.put(Model.WEEBILL3S, "weebill 3s");
        modelNames.put(Model.WEEBILL_LAB, "weebill lab");
        modelNames.put(Model.WEEBILL_S, "weebill s");
        modelNames.put(Model.WEEBILL3E, "weebill 3e");
        modelNames.put(Model.WEEBILL3E_LITE, "weebill 3e lite");
        modelNames.put(Model.WEEBILL5, "weebill 5");
        // These null entries let validateModels pass for these models while displayName gives them
        // the unknown_ label.
        modelNames.put(Model.SHINING, null);
        modelNames.put(Model.PROUND, null);
        modelNames.put(Model.EVOLUTION, null);
        modelNames.put(Model.P1, null);
        modelNames.put(Model.COV_01_R, null);
        modelNames.put(Model.COV_05, null);
        modelNames.put(Model.UNKNOWN, null);
    }

    /**
     * Throws on the first Model constant without a key, naming it; only keys are checked, so a
     * null name passes.
     */
    public static void validateModels() {
        for (Model model : Model.values()) {
            if (!modelNames.containsKey(model)) {
                throw new RuntimeException("Must add " + model + " to " +
                        "DeviceModelMapper");
            }
        }
    }

    /**
     * Returns deviceModelCode when above zero, otherwise modelCode unchecked: (0, 7) gives 7, (-3,
     * 7) gives 7, (5, 7) gives 5.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static int pickCode(int deviceModelCode, int modelCode) {
        return deviceModelCode > 0 ? deviceModelCode : modelCode;
    }

    /**
     * Prefers the activation's device model code over its serial code; data and its
     * getDeviceModel() result must not be null.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static int codeFromActivation(ActivationData data) {
        return pickCode(data.getDeviceModel().getCode(), data.getSerialCode());
    }

    /**
     * Same rule for device info: the device model code when positive, else the serial code.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static int codeFromDeviceInfo(AppDeviceInfo deviceInfo) {
        return pickCode(deviceInfo.getDeviceModelCode(), deviceInfo.getSerialCode());
    }

    /**
     * A null or empty table name, including a Model with no key, yields unknown_ plus deviceModel
     * in uppercase hex padded to two digits: 10 gives unknown_0A, 300 gives unknown_12C, and -1
     * prints as its 32-bit two's complement, unknown_FFFFFFFF.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static String displayName(Model model, int deviceModel) {
        String modelName = modelNames.get(model);
        return TextUtils.isEmpty(modelName)
                ? String.format(Locale.CHINA, "unknown_%02X", deviceModel)
                : modelName;
    }

    /**
     * The code a report names the device by: the model's code when positive, else the serial
     * code (the same rule as pickCode).
     */
    public static int resolveSerialCode(int modelCode, int serialCode) {
        return pickCode(modelCode, serialCode);
    }
}
