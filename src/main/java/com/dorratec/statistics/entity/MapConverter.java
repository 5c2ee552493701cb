/*
 * Lets Room store the string-keyed event parameter maps as JSON text, with one pair of converters
 * for String values and one pair for Integer values.
 */
package com.dorratec.statistics.entity;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/** Room's converters for EventEntity's parameter maps: each map is stored as its JSON text. */
public class MapConverter {
    /**
     * One Gson serves all four converters; Gson instances can be shared across threads.
     */
    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String fromStringMap(HashMap<String, String> map) {
        return map == null ? null : GSON.toJson(map);
    }

    @TypeConverter
    public static HashMap<String, String> toStringMap(String json) {
        // A null column reads back as an empty map, so a null map written by fromStringMap comes
        // back as {} after a round trip.
        return json == null ? new HashMap<>() : GSON.fromJson(json, new TypeToken<HashMap<String, String>>() { }.getType());
    }

    @TypeConverter
    public static String fromIntegerMap(HashMap<String, Integer> map) {
        return map == null ? null : GSON.toJson(map);
    }

    @TypeConverter
    public static HashMap<String, Integer> toIntegerMap(String json) {
        // Same rule as toStringMap: a null column gives an empty map rather than null.
        return json == null ? new HashMap<>() : GSON.fromJson(json, new TypeToken<HashMap<String, Integer>>() { }.getType());
    }
}
