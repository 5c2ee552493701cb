/*
 * Room converters that store a list of strings as one comma-joined string and split it back.
 */
package app.database;

import android.annotation.SuppressLint;

import androidx.room.TypeConverter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class StringListConverter {

    /**
     * Null and empty lists both store null, and split turns null into an empty list, so either
     * reads back as empty; ["a","b"] stores "a,b".
     */
    @SuppressLint("RestrictedApi")
    @TypeConverter
    public static String join(List<String> stringList) {
        if (stringList != null && !stringList.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();

            for(String s : stringList) {
                stringBuilder.append(s);
                if (stringList.indexOf(s) != stringList.size() - 1) {
                    stringBuilder.append(",");
                }
            }

            return stringBuilder.toString();
        } else {
            return null;
        }
    }

    @SuppressLint("RestrictedApi")
    @TypeConverter
    public static List<String> split(String data) {
        if (data == null) {
            return Collections.emptyList();
        } else {
            String[] splited = data.split(",");
            return Arrays.asList(splited);
        }
    }
}
