/*
 * Base for platforms that create a live room through the shared live API. create records the
 * settings and the caller's strings, asks the subclass for its extra JSON, may attach a cover
 * image, and posts everything as one multipart request. The callback then receives a push URL, an
 * error code, or the returned content. The stored liveInfo and request let delete remove the same
 * room. delete clears request when its call finishes, so later calls return early.
 */
package app.live2;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.live.data.api.LiveApi;
import com.dorratec.live.data.api.entity.LiveInfo;
import com.dorratec.net.BaseEntity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import appcontext.AppContextHolder;
import live.config.LiveSettings;
import app.net.ApiCallback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 抽离实现过程，尽量让实现类只填写平台的 extra 数据
 */
public abstract class BaseLivePlatform implements LivePlatform2 {

    /**
     * Settings from the last create. Subclasses read this in buildExtraJson, and delete sets it
     * back to null once its request completes.
     */
    public LiveSettings request;
    public LiveInfo liveInfo;
    public String title;
    public String summary;
    public String category;

    @Override
    public void create(@Nullable String token, @Nullable String account, @Nullable String title, @NonNull LiveSettings info, @NonNull PlatformCallback callback) {
        // These three values are kept only so delete can send them back: the account is stored in
        // summary and the token in category.
        this.title = title;
        this.summary = account;
        this.category = token;
        // Must be assigned before buildExtraJson and buildCoverPart run below, because both of
        // them read request.
        request = info;
        MediaType MEDIA_TYPE = MediaType.parse("application/octet-stream");
        // Every text part uses the same octet-stream type. nullToEmpty turns a missing value into
        // an empty body.
        RequestBody requestToken = RequestBody.create(MEDIA_TYPE, nullToEmpty(token));
        RequestBody platformBody = RequestBody.create(MEDIA_TYPE, nullToEmpty(request.getPlatform()));
        RequestBody requestAccount = RequestBody.create(MEDIA_TYPE, nullToEmpty(account));
        RequestBody requestTitle = RequestBody.create(MEDIA_TYPE, nullToEmpty(title));
        RequestBody settingsAccount = RequestBody.create(MEDIA_TYPE, nullToEmpty(request.getAccount()));
        RequestBody requestExtra = RequestBody.create(MEDIA_TYPE, nullToEmpty(buildExtraJson()));
        MultipartBody.Part requestCover = buildCoverPart(request.getCoverUri());
        LiveApi.INSTANCE.requestCreateLive(requestToken, platformBody, requestAccount, requestTitle, settingsAccount, requestExtra, requestCover).enqueue(new ApiCallback<LiveInfo>() {
            @Override
            public void onSuccess(LiveInfo value) {
                // Error code 20011 hands the returned content to PlatformUtils and stops here, so
                // liveInfo keeps its previous value.
                if (value.errcode == 20011) {
                    PlatformUtils.reportContent(callback, value.getKwaiContent());
                    return;
                }
                // Stored before the URL check, so delete can still target a room whose response
                // had no usable push URL.
                liveInfo = value;
                String url = liveInfo.getRtmpUrl();
                if (!TextUtils.isEmpty(url) && url.startsWith("rtmp://")) {
                    callback.onStreamReady(liveInfo.getRtmpUrl(), liveInfo.getLiveVideoId());
                } else {
                    callback.onError(value.errcode);
                }
            }

            @Override
            public void onError(Throwable e, int code, String msg) {
                callback.onError(code);
            }
        });
    }

    /**
     * 删除直播间
     */
    @Override
    public void delete() {
        // Returns when no room was created or when a delete has already finished.
        if (liveInfo == null || request == null) {
            return;
        }
        LiveApi.INSTANCE.requestDeleteLive(liveInfo.getLiveVideoId(),request.getPlatform(),category,summary,title,"YOUR_KUAISHOU_APP_ID","YOUR_KUAISHOU_BIZ_ID").enqueue(new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity value) {
                // request is cleared after success and after failure alike, so later delete calls
                // return early.
                request = null;
            }

            @Override
            public void onError(Throwable e, int code, String msg) {
                request = null;
            }
        });
    }

    public final String nullToEmpty(@Nullable String text) {
        return text == null ? "" : text;
    }

    /**
     * @param uriPath 封面地址
     */
    public final MultipartBody.Part buildCoverPart(String uriPath) {
        // Only settings whose platform is "kuaishou" get a cover part; every other platform gets
        // null and the request goes without a cover.
        if (TextUtils.equals("kuaishou", request.getPlatform())) {
            // The URI is opened through the app context's ContentResolver and closed by
            // try-with-resources. An IOException while opening or reading gives null instead of
            // failing create.
            try (InputStream is = AppContextHolder.getInstance().getContext().getContentResolver().openInputStream(Uri.parse(uriPath))) {
                byte[] data = readAll(is);
                RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), data);
                return MultipartBody.Part.createFormData("file", "cover.jpg", requestFile);
            } catch (IOException ignore) {
            }
        }
        return null;
    }

    /**
     * Reads the stream to its end in 1024-byte chunks and returns all of the bytes; the caller
     * owns and closes the stream.
     */
    public final byte[] readAll(InputStream is) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        for (int len; (len = is.read(buf)) != -1; ) {
            baos.write(buf, 0, len);
        }
        return baos.toByteArray();
    }

    /**
     * 平台的额外信息(JSON)
     */
    @NonNull
    public abstract String buildExtraJson();
}
