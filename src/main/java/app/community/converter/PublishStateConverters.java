/*
 * Room type converters that store a PublishState as its enum constant's name and read it back.
 * Empty or unrecognised text becomes STATE_NONE instead of throwing.
 */
package app.community.converter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.room.TypeConverter;

import com.dorratec.community.data.PublishState;

public class PublishStateConverters {
    @SuppressLint("RestrictedApi")
    @TypeConverter
    public static PublishState toPublishState(String data ) {
        // Null or "" maps to STATE_NONE.
        if (TextUtils.isEmpty(data)) {
            return PublishState.STATE_NONE;
        }
        if (data.equals(PublishState.STATE_PUBLISHING.name())){
            return PublishState.STATE_PUBLISHING;
        }
        if (data.equals(PublishState.STATE_SUCCESS.name())){
            return PublishState.STATE_SUCCESS;
        }
        if (data.equals(PublishState.STATE_FAILED.name())){
            return PublishState.STATE_FAILED;
        }

        if (data.equals(PublishState.STATE_CANCEL.name())){
            return PublishState.STATE_CANCEL;
        }

        // Anything else lands here, including "STATE_NONE" itself and case variants, since equals
        // is case-sensitive: "state_success" becomes STATE_NONE.
        return PublishState.STATE_NONE;
    }

    @SuppressLint("RestrictedApi")
    @TypeConverter
    public static String fromPublishState(PublishState publishState) {
        // A null publishState throws NullPointerException here.
        return publishState.name();
    }
}
