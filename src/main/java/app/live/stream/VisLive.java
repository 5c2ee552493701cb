/*
 * Reuses BaseLive's create request with a JSON payload holding the configured room number, reports
 * streaming as unsupported and overrides stop to do nothing, so no delete request is sent.
 */
package app.live.stream;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

public class VisLive extends BaseLive {
    @Override
    public boolean isStreamSupported() {
        return false;
    }

    @Override
    public void stop() {
    }

    @NonNull
    @Override
    public String buildPayload() {
        JsonObject payload = new JsonObject();
        payload.addProperty("room_num", streamConfig.getRoomNum());
        return payload.toString();
    }
}
