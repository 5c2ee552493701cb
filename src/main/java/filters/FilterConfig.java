package filters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The preview's colour filters, by the id that the camera's beauty filter takes: 0 is the
 * original picture, 1 to 11 the filters in the order the pickers show them.
 */
public final class FilterConfig {
    public static final int FILTER_COUNT = 12;

    private static final List<Integer> FILTER_IDS;

    static {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < FILTER_COUNT; i++) {
            ids.add(i);
        }
        FILTER_IDS = Collections.unmodifiableList(ids);
    }

    private FilterConfig() {
    }

    public static List<Integer> getFilterIds() {
        return FILTER_IDS;
    }
}
