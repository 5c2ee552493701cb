/*
 * Room type converters that store a list of rich-text edit blocks as one JSON array string and
 * read it back with Gson.
 */
package app.database;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.dorratec.playcommon.widget.viewgroup.RichTextEditor;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class EditDataConverter {

    @SuppressLint("RestrictedApi")
    @TypeConverter
    public static String toJson2(List<RichTextEditor.EditData> stringList) {
        Gson gson = new Gson();
        return gson.toJson(stringList);
    }

    /**
     * Null, empty text, "[]" and the JSON literal null all read back as an empty list. Any other
     * result is a fixed-size list backed by the parsed array, so add or remove on it throws.
     */
    @SuppressLint("RestrictedApi")
    @TypeConverter
    public static List<RichTextEditor.EditData> fromJson2(String data) {
        if (TextUtils.isEmpty(data)) {
            return Collections.emptyList();
        }
        Gson gson = new Gson();
        RichTextEditor.EditData[] editData = gson.fromJson(data, RichTextEditor.EditData[].class);
        if (editData != null && editData.length > 0) {
            return Arrays.asList(editData);
        }
        return Collections.emptyList();
    }
}
