/*
 * Room type converter pairing a List of WayPoints with its JSON text through a shared Gson,
 * converting exactly as TimeLapseListConverter does.
 */
package app.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class WayPointListConverter {
    public static Gson gson = new Gson();

    @TypeConverter
    public static List<WayPoints> toWayPointList(String json) {
        // A null value reads as an immutable empty list rather than null.
        if (json == null) {
            return Collections.emptyList();
        }
        // The TypeToken subclass preserves List<WayPoints> at runtime so Gson knows the element
        // class.
        Type type = new TypeToken<List<WayPoints>>() {}.getType();
        return gson.fromJson(json, type);
    }

    @TypeConverter
    public static String fromWayPointList(List<WayPoints> list) {
        return gson.toJson(list);
    }
}
