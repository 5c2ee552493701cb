/*
 * Null-tolerant helpers that fall back to Model.UNKNOWN when the stabilizer or model is missing.
 */
package gimbal.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.device.Stabilizer;
import com.dorratec.protocol.constants.Model;

public final class ModelUtils {
    public ModelUtils() {
        // Throwing here makes every instantiation fail, even though the constructor is public.
        throw new UnsupportedOperationException("U can't instance me! ");
    }

    @NonNull
    public static Model getModel(@Nullable Stabilizer stabilizer) {
        return stabilizer == null ? Model.UNKNOWN : stabilizer.getModel();
    }

    @NonNull
    public static Model orUnknown(@Nullable Model model) {
        return model == null ? Model.UNKNOWN : model;
    }
}
