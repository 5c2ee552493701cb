/*
 * Uses the base create and delete and supplies the extra JSON for the create request. That JSON
 * holds a video stream type, the settings title as caption, and an appid and bizId pair. The pair
 * is chosen by whether LivePrefs reports a web login. Reports itself as server managed.
 */
package app.live2;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import live.cover.LivePrefs;

/**
 * 快手直播
 */
public class KuaishouPlatform extends BaseLivePlatform {

    @Override
    public boolean isServerManaged() {
        return true;
    }

    @NonNull
    @Override
    public String buildExtraJson() {
        JsonObject extra = new JsonObject();
        extra.addProperty("streamType", "video");
        extra.addProperty("caption", request.getTitle());
        if (LivePrefs.isLoginWeb(false)) {
            extra.addProperty("appid", "YOUR_KUAISHOU_WEB_APP_ID");
            extra.addProperty("bizId", "YOUR_KUAISHOU_WEB_BIZ_ID");
        } else {
            extra.addProperty("appid", "YOUR_KUAISHOU_APP_ID");
            extra.addProperty("bizId", "YOUR_KUAISHOU_BIZ_ID");
        }
        return extra.toString();
    }
}
