/*
 * Returns true only for the four listed Model constants; null and every other model give false.
 */
package app.device;

import com.dorratec.protocol.constants.Model;

public class ModelUtils {

    public static boolean isSupportedModel(Model model) {
        return model == Model.COV_01 || model == Model.COV_03 || model == Model.COV_03_AI || model == Model.COV_05;
    }
}
