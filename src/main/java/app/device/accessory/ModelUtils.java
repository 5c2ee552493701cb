/*
 * True only for the four COV models, which CalibrationUtils resolves through their host.
 */
package app.device.accessory;

import com.dorratec.protocol.constants.Model;

public class ModelUtils {
    public static boolean isCov(Model model) {
        return model == Model.COV_01 || model == Model.COV_03 || model == Model.COV_03_AI || model == Model.COV_05;
    }
}
