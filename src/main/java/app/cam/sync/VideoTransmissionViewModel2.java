/*
 * Tracks video quality info and video stream params from params updates, and clears them when
 * Wi-Fi drops or USB video transmission turns off. The stream URL and protocol are read from the
 * latest params, with fallbacks when none are held. transmissionFlag recomputes whether the
 * current protocol is a primary one each time videoParams changes. A change between two known
 * protocols raises a stream-changed event.
 */
package app.cam.sync;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import com.dorratec.protocol.message.bl.ccs.CCSParams;
import com.dorratec.protocol.message.bl.ccs.VideoParams;
import com.dorratec.zyplay.app.camera.CameraHelper;

import events.EventCenter;

import livedata.LiveDataUtils;

import info.QualityInfo;

import kotlin.jvm.functions.Function1;

public class VideoTransmissionViewModel2 extends CcsSyncBase {
    public final MediatorLiveData<QualityInfo> videoInfo = new MediatorLiveData<>();
    public final MediatorLiveData<VideoParams> videoParams = new MediatorLiveData<>();

    public final LiveData<Boolean> transmissionFlag;

    public VideoTransmissionViewModel2(boolean isWiFiConnected,
                                       LiveData<Boolean> isUsbVideoTrans) {
        super(isWiFiConnected);

        // The mapper ignores its argument and rereads videoParams through getProtocol. With null
        // params that protocol is the H264 default, so the flag is false.
        transmissionFlag = Transformations.map(videoParams, (Function1<VideoParams, Boolean>) this::mapToPrimaryStream);
        // Only a false or null value from the USB source has an effect, and true leaves the
        // current params in place.
        videoParams.addSource(isUsbVideoTrans, this::onTransmissionChanged);
    }

    private Boolean mapToPrimaryStream(VideoParams params) {
        return isPrimaryStream();
    }

    private void onTransmissionChanged(@Nullable Boolean transmissionOn) {
        //  重置 videoParams
        if (transmissionOn == null || !transmissionOn) {
            LiveDataUtils.setIfChanged(videoParams, null);
        }
    }

    @Override
    public void onWifiChanged(boolean isConnected) {
        if (!isConnected) {
            LiveDataUtils.setIfChanged(videoInfo, null);
            LiveDataUtils.setIfChanged(videoParams, null);
        }
    }

    @Override
    public void onCameraSyncRequired() {

    }

    @Override
    public void onPtzSyncRequired() {

    }

    @Override
    public void onParamsUpdated(CCSParams params) {
        if (params.hasQualityInfo()) {
            LiveDataUtils.setIfChanged(videoInfo, params.getQualityInfo());
        }
        //  更新视频 参数
        if (params.hasVideoParams()) {
            final VideoParams old = this.videoParams.getValue();
            VideoParams newParams = params.getVideoParams();
            // The old value is read before forceSet replaces it, so the two can be compared below.
            LiveDataUtils.forceSet(videoParams, newParams);

            // Example: a change from H264 to H265 notifies, while a change from null to H264, or
            // an unchanged protocol, does not.
            boolean needUpdateFirmware = old != null
                    && old.getProtocol() != null
                    && newParams.getProtocol() != null
                    && old.getProtocol() != newParams.getProtocol();
            if (needUpdateFirmware) {
                EventCenter.getInstance().notifyStreamChanged();
            }
        }
    }

    public String getStreamUrl() {
        final VideoParams videoParams1 = getVideoParams();
        String url = videoParams1 == null ? "" : videoParams1.getUrl();
        // When no params object is held or its URL is empty, this falls back to CameraHelper's
        // stream URL.
        return url.isEmpty() ? CameraHelper.getStreamUrl() : url;
    }

    public VideoParams.Protocol getProtocol() {
        final VideoParams videoParams1 = getVideoParams();
        // H264 is assumed until params arrive.
        return videoParams1 == null ? VideoParams.Protocol.H264 : videoParams1.getProtocol();
    }

    @Nullable
    public QualityInfo getVideoInfo() {
        return videoInfo.getValue();
    }

    @Nullable
    public String getVideoName() {
        final QualityInfo qualityInfo = getVideoInfo();
        // Returns an empty string, not null, when no quality info is held.
        return qualityInfo != null ? qualityInfo.getName() : "";
    }

    public final VideoParams getVideoParams() {
        return videoParams.getValue();
    }

    public LiveData<VideoParams> getVideoParamsLiveData() {
        return videoParams;
    }

    public LiveData<QualityInfo> getVideoInfoLiveData() {
        return videoInfo;
    }

    public boolean isPrimaryProtocol() {
        // Every other protocol, including the H264 default, returns false.
        switch (getProtocol()) {
            case H264_PRI:
            case H265_PRI:
                return true;
            default:
                return false;
        }
    }

    public boolean isPrimaryStream() {
        return isPrimaryProtocol();
    }
}
