/*
 * Uses the base create with extra JSON that holds only the room number from the settings. delete
 * is overridden to do nothing, and isServerManaged returns false.
 */
package app.live2;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

/**
 * Vislive 直播 (无需删除)
 */
public class VislivePlatform extends BaseLivePlatform {

    @Override
    public boolean isServerManaged() {
        return false;
    }

    @NonNull
    @Override
    public String buildExtraJson() {
        JsonObject extra = new JsonObject();
        extra.addProperty("room_num", request.getRoomNum());
        return extra.toString();
    }

    @Override
    public void delete() {
        /*
         *  无需删除直播间.
         */
    }
}
