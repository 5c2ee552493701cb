/*
 * Integer parameter built by passing MODE_0, MODE_0 and MODE_4 to BaseParameter. isActive is true
 * only for MODE_1 and MODE_2, so 0, 3 and 4 all read as inactive.
 */
package render.config;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import media2.BaseParameter;

public class CameraModeProperty extends BaseParameter<Integer> {
    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final int MODE_3 = 3;
    public static final int MODE_4 = 4;

    public CameraModeProperty() { super(MODE_0, MODE_0, MODE_4); }


    public boolean isActive() {
        // Comparing with == unboxes mT, so a null value throws NullPointerException.
        return this.mT == MODE_1 || this.mT == MODE_2;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @Retention(RetentionPolicy.SOURCE)
    public @interface CameraModeType { }

    @Override
    public void set(Integer newValue) {
        super.set(newValue);
    }
}
