/*
 * Room type converter that stores a list of WayPoints as a JSON string and rebuilds it with a
 * shared Gson when reading.
 */
package app.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class TimeLapseListConverter {
    public static Gson gson = new Gson();

    @TypeConverter
    public static List<WayPoints> toTimeLapseList(String json) {
        // A null value reads as an immutable empty list, so callers cannot add to the result.
        if (json == null) {
            return Collections.emptyList();
        }
        // The anonymous TypeToken keeps the element type past erasure, so Gson builds WayPoints
        // objects rather than generic maps.
        Type type = new TypeToken<List<WayPoints>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    @TypeConverter
    public static String fromTimeLapseList(List<WayPoints> list) {
        return gson.toJson(list);
    }
}
