/*
 * Keeps the latest CcsInfo and VideoParams taken from incoming CCS parameter updates and exposes
 * them as mediator live data. Both values are cleared when the connection drops, and the video
 * params are also cleared whenever the USB transmission flag turns false or null.
 * priSupportedLiveData is derived from the video params stream by rereading the current protocol.
 * When the published protocol changes between two known values, the capture controller is reset
 * after the new params are set.
 */
package app.camera.state;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import com.dorratec.protocol.message.bl.ccs.CCSParams;
import com.dorratec.protocol.message.bl.ccs.VideoParams;
import com.dorratec.zyplay.app.camera.CameraUtils;

import capture.CaptureController;
import info.CcsInfo;
import app.livedata2.LiveDataHelper;

public class VideoViewModel extends BaseCcsUseCase {
    public final MediatorLiveData<CcsInfo> infoLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<VideoParams> videoParamsLiveData = new MediatorLiveData<>();
    /**
     * Recomputed on each videoParamsLiveData change, but only while observed, as
     * Transformations.map works; the emitted value itself is ignored and the stored params are
     * read instead.
     */
    public final LiveData<Boolean> priSupportedLiveData;

    public VideoViewModel(boolean isConnected, LiveData<Boolean> videoTransmissionUsbLiveData) {
        super(isConnected);
        priSupportedLiveData = Transformations.map(videoParamsLiveData, this::resolvePri);
        // USB 传输关闭时清空视频参数
        videoParamsLiveData.addSource(
                videoTransmissionUsbLiveData,
                this::onTransmissionChanged
        );
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void onConnectionChanged(boolean isConnected) {
        if (!isConnected) {
            LiveDataHelper.setIfChanged(infoLiveData, null);
            LiveDataHelper.setIfChanged(videoParamsLiveData, null);
        }
    }

    @Override
    public void onParamsChanged(CCSParams params) {
        if (params.hasInfo()) {
            final CcsInfo info = params.getInfo();
            LiveDataHelper.setIfChanged(infoLiveData, info);
        }

        if (params.hasVideoParams()) {
            // The previous params are read before publishing the new ones so that the protocol
            // comparison below still sees the old protocol.
            final VideoParams value = videoParamsLiveData.getValue();
            final VideoParams newValue = params.getVideoParams();
            LiveDataHelper.setOnMainThread(videoParamsLiveData, newValue);
            // The reset happens only when both protocols are known and differ, for example H264 to
            // H265; the first params after a clear (previous value null) never trigger it.
            if (value != null && value.getProtocol() != null && newValue.getProtocol() != null &&
                    newValue.getProtocol() != value.getProtocol()) {
                // Protocol 变更时重置 Capture
                CaptureController.getInstance().reset();
            }
        }
    }

    @Nullable
    public CcsInfo getInfo() {
        return infoLiveData.getValue();
    }

    public LiveData<CcsInfo> getInfoLiveData() {
        return infoLiveData;
    }

    public LiveData<VideoParams> getVideoParamsLiveData() {
        return videoParamsLiveData;
    }

    public final VideoParams getVideoParams() {
        return videoParamsLiveData.getValue();
    }

    public VideoParams.Protocol getProtocol() {
        final VideoParams videoParams = getVideoParams();
        // With no params the protocol defaults to H264, so isPriProtocol then returns false.
        return videoParams == null ? VideoParams.Protocol.H264 : videoParams.getProtocol();
    }

    @Nullable
    public String getInfoName() {
        final CcsInfo info = getInfo();
        // Returns an empty string rather than null when no info has arrived.
        return info != null ? info.getName() : "";
    }

    /**
     * 视频参数中的名称
     * <p>为空时使用 {@link CameraUtils#getStreamUrl()} 兜底
     *
     * @return 视频参数中的名称
     */
    public String getVideoParamsName() {
        final VideoParams videoParams = getVideoParams();
        String name = videoParams == null ? "" : videoParams.getName();
        // An empty name, including the case with no params, falls back to the stream URL from
        // CameraUtils.
        return name.isEmpty() ? CameraUtils.getStreamUrl() : name;
    }

    public boolean isPriProtocol() {
        final VideoParams.Protocol protocol = getProtocol();
        // Only H264_PRI and H265_PRI count as pri; every other protocol returns false.
        switch (protocol) {
            default:
                return false;
            case H264_PRI:
            case H265_PRI:
                return true;
        }
    }

    public boolean isPriActive() {
        return isPriProtocol();
    }

    private Boolean resolvePri(VideoParams params) {
        return isPriActive();
    }

    private void onTransmissionChanged(Boolean isUsb) {
        // A null flag is treated the same as false, so the params are cleared until USB
        // transmission is reported on.
        if (isUsb == null || !isUsb) {
            LiveDataHelper.setIfChanged(videoParamsLiveData, null);
        }
    }
}
