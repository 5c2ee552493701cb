/*
 * Room converters that store a publish state as its enum constant name and map a stored name back
 * to the state.
 */
package app.database;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.room.TypeConverter;

import com.dorratec.community.data.PublishState;

public class PublishStateConverter {

    @SuppressLint("RestrictedApi")
    @TypeConverter
    public static String toName(PublishState status) {
        return status.name();
    }

    /**
     * Unknown text falls back to STATE_NONE rather than throwing as PublishState.valueOf would.
     * For example, null or "" gives STATE_NONE, "STATE_SUCCESS" gives STATE_SUCCESS, and
     * "state_success" gives STATE_NONE, because the match is case-sensitive.
     */
    @SuppressLint("RestrictedApi")
    @TypeConverter
    public static PublishState fromName(String name) {
        if (TextUtils.isEmpty(name)) {
            return PublishState.STATE_NONE;
        }

        if (name.equals(PublishState.STATE_PUBLISHING.name())) {
            return PublishState.STATE_PUBLISHING;
        }

        if (name.equals(PublishState.STATE_SUCCESS.name())) {
            return PublishState.STATE_SUCCESS;
        }

        if (name.equals(PublishState.STATE_FAILED.name())) {
            return PublishState.STATE_FAILED;
        }

        if (name.equals(PublishState.STATE_CANCEL.name())) {
            return PublishState.STATE_CANCEL;
        }
        return PublishState.STATE_NONE;
    }
}
