/*
 * Room type converters that store a list of RichTextEditor.EditData as one JSON array string and
 * rebuild it with Gson, turning blank or empty data into an empty list.
 */
package app.community.converter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.dorratec.playcommon.widget.viewgroup.RichTextEditor;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class EditDataConverters {
    @SuppressLint("RestrictedApi")
    @TypeConverter
    public static List<RichTextEditor.EditData> toEditDataList(String data ) {
        // A null or "" column gives an immutable empty list rather than null.
        if (TextUtils.isEmpty(data)) {
            return Collections.emptyList();
        }
        RichTextEditor.EditData[] trades = new Gson().fromJson(data, RichTextEditor.EditData[].class);
        // The JSON text "null" parses to a null array, and "[]" parses to a length-0 array; both
        // fall through to the empty list.
        if (trades != null &&trades.length>0){
            // Arrays.asList gives a fixed-size list backed by the parsed array, so callers cannot
            // add or remove entries.
            return Arrays.asList(trades);
        }
        return Collections.emptyList();
    }

    @SuppressLint("RestrictedApi")
    @TypeConverter
    public static String fromEditDataList(List<RichTextEditor.EditData> infoList) {
        // A null list is written as the text "null", which toEditDataList reads back as an empty
        // list.
        return new Gson().toJson(infoList);
    }
}
