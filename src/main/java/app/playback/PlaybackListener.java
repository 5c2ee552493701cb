package app.playback;

/**
 * 播放监听器
 */
public interface PlaybackListener {
    /**
     * 播放进度回调
     *
     * @param progress 进度
     * @param index    第几个视频
     * @param timeUs   当前播放的pts
     * @param speed    倍速
     */

    void onProgress(float progress, int index, long timeUs, int speed);

    /**
     * 播放状态回调
     *
     * @param status  状态
     * @param message 状态信息
     */
    void onStatus(int status, String message);

    /**
     * 错误信息回调
     *
     * @param code      错误码
     * @param errorText 错误信息
     */
    void onError(int code, String errorText);

}
