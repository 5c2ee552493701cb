package app.audio;

/**
 * 音频生产者
 * <p>
 * 一个音频生产者对象对应生产一份独立的音频，整个生命周期结束后请在合适时机调用{@link #release()}。
 */
public interface AudioProducer {
    /**
     * 释放资源
     */
    void release();
}
