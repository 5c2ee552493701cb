package app.database;

import androidx.room.TypeConverter;
import androidx.room.util.StringUtil;

import java.util.List;

/**
 * Room converters of the community tables: an id list (the ids of a page of works, users,
 * messages...) is stored as one comma-joined column, [3, 7, 12] as "3,7,12"; null stays null.
 */
public class MessageTypeConverters {

    @TypeConverter
    public static String idListToString(List<Integer> ids) {
        return StringUtil.joinIntoString(ids);
    }

    @TypeConverter
    public static List<Integer> stringToIdList(String data) {
        return StringUtil.splitToIntList(data);
    }
}
