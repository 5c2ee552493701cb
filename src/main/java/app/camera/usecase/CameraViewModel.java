/*
 * Holds the connected camera's info record and video stream parameters as observable LiveData,
 * filled from incoming CCS parameter frames through applyParams. Both values are cleared to null
 * when the Wi-Fi connection drops, and the video parameters are also cleared when the USB
 * video-transmission source reports anything but true. When a new frame changes the video protocol
 * from a known value to another known value, a protocol-changed event goes to the BLE event bus.
 * Getters read the current values and fall back to defaults when nothing has arrived yet.
 */
package app.camera.usecase;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import com.dorratec.protocol.message.bl.ccs.CCSParams;
import com.dorratec.protocol.message.bl.ccs.VideoParams;
import com.dorratec.zyplay.app.camera.CameraUtils;

import app.device.events.BleEventBus;
import app.util.LiveDataUtils;
import app.protocol.messages.CsvRecord;

public class CameraViewModel extends ConnectionAwareSyncUseCase {

    /**
     * Latest camera info record, or null before any frame with camera info and after a Wi-Fi
     * disconnect.
     */
    public final MediatorLiveData<CsvRecord> cameraInfo = new MediatorLiveData<>();

    public final MediatorLiveData<VideoParams> videoParams = new MediatorLiveData<>();

    /**
     * Recomputed on every videoParams change; with no params the protocol defaults to H264, so
     * this emits false.
     */
    public final LiveData<Boolean> primaryProtocolLive;

    public CameraViewModel(boolean isMV2, LiveData<Boolean> videoTransmissionUsbLiveData) {
        super(isMV2);
        // The lambda ignores its argument and calls isPrimaryProtocolEnabled, which reads
        // videoParams' current value, so both always agree.
        primaryProtocolLive = Transformations.map(videoParams, videoParams -> isPrimaryProtocolEnabled());
        videoParams.addSource(videoTransmissionUsbLiveData, connected -> {
            // A null value counts as disconnected, just like false.
            if (connected != null && connected) {
                return;
            }
            // USB 图传断开时清除视频参数
            LiveDataUtils.setValue(videoParams, null);
        });
    }

    @Override
    public void onWireDisconnected() {
    }

    @Override
    public void onWireConnected() {
    }

    @Override
    public void onWifiConnectionChanged(boolean isConnect) {
        // Only a disconnect acts here; after a reconnect, both values stay null until applyParams
        // receives new frames.
        if (!isConnect) {
            // 断开连接时清除相机数据
            LiveDataUtils.setValue(cameraInfo, null);
            LiveDataUtils.setValue(videoParams, null);
        }
    }

    @Override
    public void applyParams(CCSParams frames) {
        if (frames.hasCameraInfo()) {
            CsvRecord cerd = frames.getCameraInfo();
            LiveDataUtils.setValue(cameraInfo, cerd);
        }
        if (frames.hasVideoParams()) {
            // The old value must be read before updateValue replaces it, or the comparison below
            // would compare the new params with themselves.
            VideoParams oldVideoParams = videoParams.getValue();
            VideoParams vp = frames.getVideoParams();
            LiveDataUtils.updateValue(videoParams, vp);
            // No event fires on the first params after a clear (old is null) or when either side
            // carries no protocol.
            if (oldVideoParams != null && oldVideoParams.getProtocol() != null && vp.getProtocol() != null) {
                if (oldVideoParams.getProtocol() != vp.getProtocol()) {
                    // 视频协议发生变化
                    BleEventBus.getInstance().onProtocolChanged();
                }
            }
        }
    }

    public String getStreamUrl() {
        VideoParams videoParams = getVideoParams();
        String streamUrl = videoParams == null ? "" : videoParams.getUrl();
        // With no params or an empty URL, the URL comes from CameraUtils instead.
        if (!streamUrl.isEmpty()) {
            return streamUrl;
        }
        return CameraUtils.getCurrentStreamUrl();
    }

    public VideoParams.Protocol getProtocol() {
        VideoParams videoParams = getVideoParams();
        if (videoParams == null) {
            // default
            return VideoParams.Protocol.H264;
        }
        return videoParams.getProtocol();
    }

    @Nullable
    public CsvRecord getCameraInfo() {
        return cameraInfo.getValue();
    }

    @Nullable
    public String getCameraName() {
        CsvRecord cam = getCameraInfo();
        // Returns the raw record text, or an empty string (not null) when no camera info is
        // present.
        return cam != null ? cam.getRaw() : "";
    }

    public final VideoParams getVideoParams() {
        return videoParams.getValue();
    }

    public LiveData<VideoParams> getVideoParamsLiveData() {
        return videoParams;
    }

    public LiveData<CsvRecord> getCameraInfoLiveData() {
        return cameraInfo;
    }

    public boolean isPrimaryProtocol() {
        // True only for H265_PRI and H264_PRI; with no params the H264 default makes this false.
        switch (getProtocol()) {
            case H265_PRI:
            case H264_PRI:
                return true;
            default:
                return false;
        }
    }

    public boolean isPrimaryProtocolEnabled() {
        return isPrimaryProtocol();
    }

    /** The camera's current picture-transmission quality record (the CCS camera info frame). */
    public LiveData<CsvRecord> getRecordData() {
        return cameraInfo;
    }

    @Nullable
    public CsvRecord getCurrentQuality() {
        return getCameraInfo();
    }

    @Nullable
    public String getCurrentQualityId() {
        CsvRecord record = getCameraInfo();
        // Unlike getCameraName, this returns null rather than an empty string when no record is
        // present.
        return record == null ? null : record.getRaw();
    }
}
