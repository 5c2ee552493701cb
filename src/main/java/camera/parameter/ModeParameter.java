/*
 * Integer parameter whose base constructor gets 0, 0 and 3, with a list of selectable modes that
 * holds codes 0 through 3. MODE_FOUR is declared but not put in that list. set only delegates to
 * the base class. ModeDef has source retention and no elements, so it is dropped at compile time.
 */
package camera.parameter;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import media.BaseParameter;

public class ModeParameter extends BaseParameter<Integer> {

    public static final int MODE_ZERO  = 0;
    public static final int MODE_ONE   = 1;
    public static final int MODE_TWO   = 2;
    public static final int MODE_THREE = 3;
    public static final int MODE_FOUR  = 4;

    public final List<Integer> modes = new ArrayList<>();

    public ModeParameter() {
        super(0, 0, 3);

        // The modes are added in ascending order from zero to three.
        modes.add(MODE_ZERO);
        modes.add(MODE_ONE);
        modes.add(MODE_TWO);
        modes.add(MODE_THREE);

    }

    /**
     * Returns the list itself, not a copy, so changes by callers change this parameter's modes.
     */
    public List<Integer> getModes() {
        return modes;
    }

    @Override
    public void set(Integer newValue) {
        super.set(newValue);
    }

    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public @interface ModeDef {
    }
}
