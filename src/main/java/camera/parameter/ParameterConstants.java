/*
 * Shared integer codes as interface constants, which any implementing type can use unqualified.
 * MODE_ONE to MODE_FOUR match ModeParameter's names and values. The annotation is source-retained
 * and has no elements.
 */
package camera.parameter;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ParameterConstants {
    int MODE_ONE = 1;
    int MODE_TWO =2;
    int MODE_THREE=3;
    int MODE_FOUR =4;
    int MODE_EIGHT =8;
    int MODE_NINE=9;
    int MODE_TEN=10;
    int MODE_ELEVEN=11;
    int MODE_TWELVE=12;

    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @interface LibraryScopeDef {
    }
}
