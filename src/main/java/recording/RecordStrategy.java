/*
 * One recording mode: prepare, start, stop, and report decibel level and audio use.
 */
package recording;

import options.RecordConfig;

// 策略接口
public interface RecordStrategy {
    void prepare(RecordConfig config); // 根据模式配置录制参数

    void start();

    void stop();

    int getDecibel();

    boolean usesAudio();
}
