/*
 * Base for decoders used in waveform building: adds a Listener for format, PCM chunk, error and
 * end events, plus a sparse flag. setVolume does nothing and setPlaybackRate does nothing except
 * return 0.
 */
package wave;

import android.media.MediaFormat;

import decoder.BaseDecoder;

public abstract class BaseWaveDecoder extends BaseDecoder {

    public Listener listener;

    //按间隔抽取帧
    public boolean sparse;

    /**
     * Stores the value in the inherited durationUs; HardWaveDecoder passes the media duration here
     * after opening a source.
     */
    public void setPositionUs(long positionUs) {
        durationUs = positionUs;
    }

    @Override
    public void setVolume(double volume) {
        //空白实现
    }

    @Override
    public int setPlaybackRate(float speed) {
        //空白实现
        return 0;
    }

    public void setSparse(boolean sparse) {
        this.sparse = sparse;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {

        /**
         * 出现异常
         * @param error 错误信息
         */
        void onError(String error);

        /**
         * 文件：信息选择
         */
        void onFormatChanged(MediaFormat format);

        /**
         * 已经分割好的pcm数据
         * @param data pcm数据
         */
        void onData(byte[] data, long presentationTimeUs);

        /**
         * 解码结束
         */
        void onEnd();

    }
}
