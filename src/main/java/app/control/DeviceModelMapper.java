/*
 * Maps Model values to lower-case display names and derives a numeric model code that falls back
 * to the serial code. A static block fills MODEL_NAMES once, when the class loads.
 * validateMappings checks that map against Model.values(), and nameOf turns a model without a
 * usable name into an unknown_ label built from the serial code.
 */
package app.control;

import android.text.TextUtils;

import androidx.annotation.RestrictTo;

import com.dorratec.device.data.local.entity.ActivationData;
import com.dorratec.device.data.local.entity.AppDeviceInfo;
import com.dorratec.protocol.constants.Model;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DeviceModelMapper {
    public static final Map<Model, String> MODEL_NAMES = new HashMap<>();

    static {
        MODEL_NAMES.put(Model.C11, "c11");
        MODEL_NAMES.put(Model.CRANE, "crane");
        MODEL_NAMES.put(Model.CRANE2, "crane 2");
        MODEL_NAMES.put(Model.CRANE2_S, "crane 2s");
        MODEL_NAMES.put(Model.CRANE3, "crane 3");
        MODEL_NAMES.put(Model.CRANE3_LAB, "crane 3 lab");
        MODEL_NAMES.put(Model.CRANE3_S, "crane 3s");
        MODEL_NAMES.put(Model.CRANE4, "crane 4");
        MODEL_NAMES.put(Model.CRANE4E, "crane 4e");
        MODEL_NAMES.put(Model.CRANE_PLUS, "crane plus");
        MODEL_NAMES.put(Model.CRANE_M, "crane-m");
        MODEL_NAMES.put(Model.CRANE_M2, "crane-m2");
        MODEL_NAMES.put(Model.CRANE_M2S, "crane-m2s");
        MODEL_NAMES.put(Model.CRANE_M3, "crane-m3");
        MODEL_NAMES.put(Model.CRANE_M3S, "crane-m3s");
        MODEL_NAMES.put(Model.EVOLUTION2, "evo2");
        MODEL_NAMES.put(Model.RIDER_M, "rider-m");
        MODEL_NAMES.put(Model.SMOOTH, "smooth");
        MODEL_NAMES.put(Model.SMOOTH2, "smooth 2");
        MODEL_NAMES.put(Model.SMOOTH3, "smooth 3");
        MODEL_NAMES.put(Model.SMOOTH4, "smooth 4");
        MODEL_NAMES.put(Model.SMOOTH5, "smooth 5");
        MODEL_NAMES.put(Model.SMOOTH5S, "smooth 5s");
        MODEL_NAMES.put(Model.SMOOTH5S_AI, "smooth 5s ai");
        MODEL_NAMES.put(Model.SMOOTHQ, "smooth q");
        MODEL_NAMES.put(Model.SMOOTHQ2, "smooth q2");
        MODEL_NAMES.put(Model.SMOOTHQ3, "smooth-q3");
        MODEL_NAMES.put(Model.SMOOTHQ4, "smooth-q4");
        MODEL_NAMES.put(Model.SMOOTHQ5, "smooth-q5");
        MODEL_NAMES.put(Model.SMOOTHX, "smoothx");
        MODEL_NAMES.put(Model.SMOOTHX2, "smoothx2");
        MODEL_NAMES.put(Model.SMOOTHXS, "smoothxs");
        MODEL_NAMES.put(Model.SMOOTH5E, "smooth 5e");
        MODEL_NAMES.put(Model.CINEPEER_CQ5, "cinepeer cq5");
        MODEL_NAMES.put(Model.SMOOTHXS_HI, "smoothxs");
        MODEL_NAMES.put(Model.COV_01, "titt");
        MODEL_NAMES.put(Model.COV_03, "titt2.0");
        MODEL_NAMES.put(Model.COV_03_AI, "tvttai");
        MODEL_NAMES.put(Model.WEEBILL2, "weebill 2");
        MODEL_NAMES.put(Model.WEEBILL3, "weebill 3");
        MODEL_NAMES.put(Model.WEEBILL3S, "weebill 3s");
        MODEL_NAMES.put(Model.WEEBILL_LAB, "weebill lab");
        MODEL_NAMES.put(Model.WEEBILL_S, "weebill s");
        MODEL_NAMES.put(Model.WEEBILL3E, "weebill 3e");
        MODEL_NAMES.put(Model.WEEBILL3E_LITE, "weebill 3e lite");
        // An explicit null entry still counts as present for validateMappings, since containsKey
        // tests keys only, while nameOf treats it as unnamed and falls back to the serial label.
        MODEL_NAMES.put(Model.SHINING, null);

        MODEL_NAMES.put(Model.PROUND, null);
        MODEL_NAMES.put(Model.EVOLUTION, null);
        MODEL_NAMES.put(Model.P1, null);
        MODEL_NAMES.put(Model.COV_01_R, null);
        MODEL_NAMES.put(Model.COV_05, null);
        MODEL_NAMES.put(Model.UNKNOWN, null);
    }

    public static void validateMappings() {
        // Throws on the first Model value that is missing as a key, so a new Model constant added
        // without a map entry fails here whenever this runs.
        for (Model model : Model.values()) {
            if (!MODEL_NAMES.containsKey(model)) {
                throw new RuntimeException("Must add " + model + " to DeviceModelMapper");
            }
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static int resolveCode(int code, int serialCode) {
        return code > 0 ? code : serialCode;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static int codeOfActivation(ActivationData data) {
        return resolveCode(data.getDeviceModel().getCode(), data.getSerialCode());
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static int codeOfDevice(AppDeviceInfo deviceInfo) {
        return resolveCode(deviceInfo.getModel().getCode(), deviceInfo.getSerialCode());
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static String nameOf(Model model, int serialCode) {
        String mappedName = MODEL_NAMES.get(model);
        return TextUtils.isEmpty(mappedName) ? String.format(Locale.CHINA, "unknown_%02X", serialCode) : mappedName;
    }
}
