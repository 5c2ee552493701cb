package app.community.converter;

import androidx.room.util.StringUtil;

import java.util.List;

/**
 * Reads back the id lists that the community DAOs store with StringUtil.joinIntoString
 * ("3,7,12" is [3, 7, 12]; a null column is a null list). The readers use these names
 * interchangeably; they all read the same form.
 */
public final class IdListConverter {
    private IdListConverter() {
    }

    public static List<Integer> stringToIdList(String data) {
        return StringUtil.splitToIntList(data);
    }

    public static List<Integer> fromString(String data) {
        return stringToIdList(data);
    }

    public static List<Integer> stringToIntList(String data) {
        return stringToIdList(data);
    }

    public static List<Integer> stringToIntegerList(String data) {
        return stringToIdList(data);
    }

    public static List<Integer> toIdList(String data) {
        return stringToIdList(data);
    }

    public static String idListToString(List<Integer> ids) {
        return StringUtil.joinIntoString(ids);
    }
}
