/*
 * Supplies the JSON payload that BaseLive sends when creating a live session, and reports
 * streaming as supported.
 */
package app.live.stream;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import app.live.cover.LiveSpHelper;

public class KuaishouLive extends BaseLive {

    @Override
    public boolean isStreamSupported() {
        return true;
    }

    @NonNull
    @Override
    public String buildPayload() {
        JsonObject payload = new JsonObject();
        payload.addProperty("streamType", "video");
        payload.addProperty("caption", streamConfig.getCaption());
        // The appid and bizId pair switches on LiveSpHelper.isWebLoginEnabled; the caption comes
        // from the config that start stored.
        if (LiveSpHelper.isWebLoginEnabled(false)) {
            payload.addProperty("appid", "KUAISHOU_WEB_APP_ID");
            payload.addProperty("bizId", "acmeweb");
        } else {
            payload.addProperty("appid", "KUAISHOU_APP_ID");
            payload.addProperty("bizId", "acme");
        }
        return payload.toString();
    }


}
