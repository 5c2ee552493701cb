/*
 * Creates and deletes a live session on the backend through LiveApi, for whichever platform class
 * extends it. start stores its arguments and config in fields, then sends them as octet-stream
 * multipart parts. With them go a payload built by the subclass and, for one platform, a cover
 * image. The server's answer is reported through the PublishCallback. stop reuses the stored
 * LiveInfo, title, description and tag to request deletion, then clears streamConfig so that later
 * stop calls return early. Subclasses supply buildPayload and isStreamSupported.
 */
package app.live.stream;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.live.data.api.LiveApi;
import com.dorratec.live.data.api.entity.LiveInfo;
import com.dorratec.net.BaseEntity;

import appcontext.AppContextHolder;
import app.net.ApiCallback;
import config2.LiveParams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

public abstract class BaseLive implements LivePlatform2 {

    /**
     * Assigned in start's success callback unless the response carries error 20011; stop reads its
     * video id to build the delete request.
     */
    public LiveInfo liveInfo;
    public LiveParams streamConfig;
    public String title;
    public String description;
    public String tag;


    /* ----------------------- *
     * implement LivePlatform2 *
     * ----------------------- */
    @Override
    public void start(@Nullable String title, @Nullable String description, @Nullable String tag,
                      @NonNull LiveParams config, @NonNull PublishCallback callback) {
        this.title = title;
        this.description = description;
        this.tag = tag;
        // Must be assigned before buildPayload and buildCoverPart run below, because both read
        // streamConfig.
        this.streamConfig = config;

        // Every text field is sent as a raw octet-stream part, and a null value is sent as an
        // empty string.
        MediaType type = MediaType.parse("application/octet-stream");
        RequestBody titleBody = RequestBody.create(type, emptyIfNull(title));
        RequestBody platformBody = RequestBody.create(type, emptyIfNull(streamConfig.getPlatform()));
        RequestBody descriptionBody = RequestBody.create(type, emptyIfNull(description));
        RequestBody tagBody = RequestBody.create(type, emptyIfNull(tag));
        RequestBody streamKeyBody = RequestBody.create(type, emptyIfNull(streamConfig.getStreamKey()));
        RequestBody payloadBody = RequestBody.create(type, emptyIfNull(buildPayload()));

        // Null unless the platform is "kuaishou" and the cover could be read; the result is passed
        // to the request as it is.
        MultipartBody.Part part = buildCoverPart(streamConfig.getCoverPath());
        Call<LiveInfo> liveInfoCall = LiveApi.instance.requestCreateLive(titleBody, platformBody, descriptionBody, tagBody,
                streamKeyBody, payloadBody, part);
        liveInfoCall.enqueue(new ApiCallback<LiveInfo>() {
            @Override
            public void onSuccess(LiveInfo data) {
                // Error 20011 goes to onContentRequired with the response's content object instead
                // of onError, and liveInfo keeps its previous value.
                if (data.errcode == 20011) {
                    callback.onContentRequired(data.getKwaiContent());
                    return;
                }

                // Stored before the URL check, so stop will send a delete for this id even when
                // the URL is rejected below.
                liveInfo = data;
                String rtmpUrl = data.getRtmpUrl();
                if (!TextUtils.isEmpty(rtmpUrl) && rtmpUrl.startsWith("rtmp://")) {
                    callback.onSuccess(liveInfo.getRtmpUrl(), liveInfo.getLiveVideoId());
                } else {
                    callback.onError(data.errcode);
                }
            }

            @Override
            public void onError(Throwable t, int code, String msg) {
                callback.onError(code);
            }
        });
    }

    @Override
    public void stop() {
        // Does nothing until start() has stored a LiveInfo, or once a delete has completed.
        if (liveInfo == null || streamConfig == null) {
            return;
        }
        Call<BaseEntity> liveEntityCall = LiveApi.instance.requestDeleteLive(liveInfo.getLiveVideoId(),
                streamConfig.getPlatform(), title, description, tag, "KUAISHOU_APP_ID", "acme");
        liveEntityCall.enqueue(new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity data) {
                // Clearing streamConfig on either outcome makes later stop calls return early
                // until start runs again; liveInfo itself is kept.
                streamConfig = null;
            }

            @Override
            public void onError(Throwable t, int code, String msg) {
                streamConfig = null;
            }
        });
    }

    /* ---------------- *
     * internal methods *
     * ---------------- */

    @NonNull
    public abstract String buildPayload();

    /**
     * Copies the stream in 1024-byte chunks until read returns -1 and returns every byte; it does
     * not close the stream.
     */
    public final byte[] readBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] b = new byte[1024];
        int len;
        while ((len = inputStream.read(b)) != -1) {
            outputStream.write(b, 0, len);
        }
        return outputStream.toByteArray();
    }

    /**
     * Only the "kuaishou" platform gets a cover: the path is parsed as a Uri and read fully
     * through the app's ContentResolver. An IOException, or any other platform, gives null.
     */
    public final MultipartBody.Part buildCoverPart(String coverPath) {
        if (TextUtils.equals("kuaishou", streamConfig.getPlatform())) {
            try (InputStream inputStream = AppContextHolder.getInstance().getContext().getContentResolver().openInputStream(Uri.parse(coverPath))) {
                byte[] fileBytes = readBytes(inputStream);
                // Sent under form field "file" with file name cover.jpg, whatever the source
                // format.
                return MultipartBody.Part.createFormData("file", "cover.jpg",
                        RequestBody.create(MediaType.parse("application/octet-stream"), fileBytes));
            } catch (IOException e) {
            }
        }
        return null;
    }

    /**
     * Maps both null and "" to ""; any other string is returned unchanged.
     */
    public final String emptyIfNull(@Nullable String text) {
        return !TextUtils.isEmpty(text) ? text : "";
    }
}
