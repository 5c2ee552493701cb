package app.editor.util;

import editor.template.MathUtils2;

/** Duration arithmetic of the editor's clips. */
public final class MathUtil {

    private MathUtil() {
    }

    /** The source duration played at speedRate, rounded to speedMode decimals. */
    public static double calculateDuration(double srcDuration, double speedRate, int speedMode) {
        return MathUtils2.divide(srcDuration, speedRate, speedMode);
    }
}
