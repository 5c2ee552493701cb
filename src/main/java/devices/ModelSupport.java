/*
 * Checks a model against each product's model array. Null and UNKNOWN are rejected up front, and
 * products whose model array is null are skipped instead of failing.
 */
package devices;

import com.dorratec.protocol.constants.Model;
import com.dorratec.zyplay.app.data.source.Product;

import java.util.Arrays;

/** Which gimbal models the app supports: those of its product catalog (Product). */
public final class ModelSupport {
    private ModelSupport() {
    }

    public static boolean isSupportedModel(Model model) {
        if (model == null || model == Model.UNKNOWN) {
            return false;
        }
        for (Product product : Product.getProducts()) {
            if (product.getModels() != null && Arrays.asList(product.getModels()).contains(model)) {
                return true;
            }
        }
        return false;
    }
}
