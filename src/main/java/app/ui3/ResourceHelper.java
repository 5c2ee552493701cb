package app.ui3;

import android.content.res.Resources;

/** The pattern with which the text adapters join a text and its arguments. */
public final class ResourceHelper {
    private ResourceHelper() {
    }

    /**
     * The pattern gets the text first and the argument array second; it shows the text as it is
     * (a text that is not a resource has no placeholders to fill).
     */
    public static String getFormatPattern(Resources resources) {
        return "%1$s";
    }
}
