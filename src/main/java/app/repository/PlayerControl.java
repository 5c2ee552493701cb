package app.repository;

/**
 * Playback controls. All values are plain ints, and this interface fixes no unit or range for
 * them.
 */
public interface PlayerControl {
    /**
     * 关闭
     */
    void stop();

    /**
     * 获取播放位置
     */
    int getPosition();

    /**
     * 暂停播放
     */
    void pause();

    /**
     * 定位
     *
     * @param position 播放位置
     */
    void seekTo(int position);

    /**
     * 获取播放时长
     */
    int getDuration();

    /**
     * 继续播放
     */
    void resume();

    /**
     * 设置播放速率
     *
     * @param speed 播放速率
     */
    void setSpeed(int speed);

    /**
     * 获取音量
     */
    int getVolume();

    /**
     * 设置音量
     *
     * @param volume 音量值
     */
    void setVolume(int volume);
}
