/*
 * Tells whether a model is one of the four listed COV models.
 */
package app.accessory;

import com.dorratec.protocol.constants.Model;

public class CovModels {

    public static boolean isCovModel(Model model) {
        return model == Model.COV_01 || model == Model.COV_03 || model == Model.COV_03_AI || model == Model.COV_05;
    }
}
