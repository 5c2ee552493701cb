package app.community.converter;

import java.util.List;

/**
 * The community code's names for app.database.StringListConverter: a string list as one
 * comma-joined column ("a,b"), read back with split.
 */
public final class StringListConverter {
    private StringListConverter() {
    }

    public static String listToString(List<String> list) {
        return app.database.StringListConverter.join(list);
    }

    public static List<String> stringToList(String data) {
        return app.database.StringListConverter.split(data);
    }
}
