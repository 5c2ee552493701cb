package com.dorratec.editor.data.database.model;

import androidx.room.TypeConverter;
import androidx.room.util.StringUtil;

import java.util.List;

/**
 * Stores a list of ids as one text column ("3,7,12" is [3, 7, 12]; null stays null).
 */
public class TypeListConverters {

    @TypeConverter
    public static List<Integer> stringToIntList(String value) {
        return StringUtil.splitToIntList(value);
    }

    @TypeConverter
    public static String intListToString(List<Integer> list) {
        return StringUtil.joinIntoString(list);
    }
}
