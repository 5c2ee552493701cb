/*
 * Lets Room store java.sql.Timestamp values as text. Null or empty text reads back as null; other
 * text is parsed by Timestamp.valueOf, which throws IllegalArgumentException unless it uses the
 * JDBC escape format that Timestamp.toString writes, so values saved by timestampToString read
 * back unchanged.
 */
package com.dorratec.editor.data.database.model;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.room.TypeConverter;

import java.sql.Timestamp;

/**
 * 字段类型转换
 */
public class TypeDateConverters {
    @SuppressLint("RestrictedApi")
    @TypeConverter
    public static Timestamp stringToTimestamp(String value) {
        return TextUtils.isEmpty(value) ? null : Timestamp.valueOf(value);
    }

    @SuppressLint("RestrictedApi")
    @TypeConverter
    public static String timestampToString(Timestamp value) {
        return value != null ? value.toString() : null;
    }
}
