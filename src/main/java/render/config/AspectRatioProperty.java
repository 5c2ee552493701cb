/*
 * Holds a Double parameter value and unlocks it at construction so it can change. The RATIO
 * constants are plain ints that sit beside AspectRatioMode, a source-retained marker annotation
 * with no members; set only delegates to BaseParameter, and toString prints the current value.
 */
package render.config;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import media2.BaseParameter;

public class AspectRatioProperty extends BaseParameter<Double> {
    public static final int RATIO_1 = 1;
    public static final int RATIO_2 = 2;
    public static final int RATIO_3 = 3;
    public static final int RATIO_4 = 4;
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @Retention(RetentionPolicy.SOURCE)
    public @interface AspectRatioMode{ }

    public AspectRatioProperty() { this.setLocked(false); }

    @Override
    public void set(Double value) {
        super.set(value);
    }

    @NonNull
    @Override
    public String toString() {
        return "AspectRatio{" +
                "mT=" + mT +
                '}';
    }
}
