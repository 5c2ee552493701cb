/*
 * Counts frames and reports a frame rate averaged from the first tick after a reset. Every
 * FrameStats call is forwarded to one FpsCounter. enabled and offset are only stored and read
 * back, and tick counts frames whether or not enabled is set.
 */
package com.dorratec.renderengine.business.display;

/**
 * 统计相关功能
 * 1、帧率计算
 * */
public class FrameStats {

    public interface FrameMetrics {
        /**
         * 获取最近的时间戳
         * */
        long getTimestamp();

        /**
         * 获取帧率
         * */
        float getFrameRate();
    }

    public class FpsCounter {
        public long startTime = -1L;
        public long frameCount = -1L;
        public boolean enabled = true;

        public long offset = 0;

        public float getFps() {
            // Averages over the whole run: 60 ticks over 2000 ms give 60 / 2000 * 1000 = 30 fps.
            return frameCount * 1.0f / (System.currentTimeMillis() - startTime) * 1000;
        }

        public void reset() {
            startTime = -1;
            frameCount = -1;
        }

        public void tick() {
            // The -1 markers mean "not started", so the first tick after a reset records the start
            // time and begins counting from 1.
            if (startTime < 0) {
                startTime = System.currentTimeMillis();
            }
            if (frameCount < 0) {
                frameCount = 0;
            }
            frameCount++;
        }
    }

    public FpsCounter counter = new FpsCounter();


    public long getOffset() {
        return counter.offset;
    }

    /**
     * 获取帧率
     * */
    public float getFps() {
        return counter.getFps();
    }

    /**
     * 是否启用统计
     * */
    public boolean isEnabled() {
        return counter.enabled;
    }

    public void reset() {
        counter.reset();
    }

    public void setOffset(long offset) {
        counter.offset = offset;
    }

    public void setEnabled(boolean enabled) {
        counter.enabled = enabled;
    }

    /**
     * 统计
     * */
    public void tick() {
        counter.tick();
    }
}
