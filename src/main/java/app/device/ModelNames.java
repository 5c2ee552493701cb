/*
 * Turns device model enum constants into lower-case display names for statistics reports, and
 * resolves a raw model name string to such a display name. findDisplayName finds the enum constant
 * whose own name matches the string exactly, then passes it to toDisplayName. Strings that match
 * no constant are returned as given.
 */
package app.device;

import com.dorratec.protocol.constants.Model;

import java.util.Arrays;

public final class ModelNames {
    /**
     * Constants not listed in the switch fall back to model.getName(). A null model throws
     * NullPointerException, because switching on a null enum does.
     */
    public static String toDisplayName(Model model) {
        switch (model) {
            case CRANE:
                return "crane";
            case CRANE3:
                return "crane 3";
            case CRANE2_S:
                return "crane 2s";
            case CRANE_PLUS:
                return "crane plus";
            case CRANE2:
                return "crane 2";
            case RIDER_M:
                return "rider-m";
            case CRANE3_LAB:
                return "crane 3 lab";
            case CRANE3_S:
                return "crane 3s";
            case SMOOTH3:
                return "smooth 3";
            case SMOOTH2:
                return "smooth 2";
            case SMOOTHQ4:
                return "smooth-q4";
            case SMOOTH4:
                return "smooth 4";
            case SMOOTHQ3:
                return "smooth-q3";
            case SMOOTHQ2:
                return "smooth q2";
            case SMOOTHQ:
                return "smooth q";
            case SMOOTHXS:
                return "smoothxs";
            case SMOOTHX2:
                return "smoothx2";
            case SMOOTHX:
                return "smoothx";
            case SMOOTH:
                return "smooth";
            case WEEBILL3:
                return "weebill 3";
            case WEEBILL2:
                return "weebill 2";
            case WEEBILL3S:
                return "weebill 3s";
            case WEEBILL_S:
                return "weebill s";
            case WEEBILL_LAB:
                return "weebill lab";
            case CRANE_M2S:
                return "crane-m2s";
            case CRANE_M3S:
                return "crane-m3s";
            case CRANE_M2:
                return "crane-m2";
            case CRANE_M3:
                return "crane-m3";
            case SMOOTH5S:
                return "smooth 5s";
            case SMOOTH5:
                return "smooth 5";
            case C11:
                return "c11";
            case EVOLUTION2:
                return "evo2";
            case CRANE_M:
                return "crane-m";
            case COV_03_AI:
                return "tittai";
            case COV_03:
                return "titt2.0";
            case COV_01:
                return "titt";
        }
        return model.getName();
    }

    /**
     * Scans Model.values() in declaration order and uses the first match. For example, a string
     * equal to CRANE3's getName() gives "crane 3", while a string that matches nothing, including
     * null, is returned unchanged.
     */
    public static String findDisplayName(String model) {
        return Arrays.stream(Model.values())
                .filter(item -> matchesModelName(model, item))
                .findFirst()
                .map(ModelNames::toDisplayName)
                .orElse(model);
    }

    /**
     * String.equals is case-sensitive, so a name that differs only in letter case does not match.
     */
    private static boolean matchesModelName(String model, Model item) {
        return item.getName().equals(model);
    }
}
