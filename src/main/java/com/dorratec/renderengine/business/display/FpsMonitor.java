/*
 * Measures average frame rate. tick is called once per frame, and getFps divides the frames
 * counted since the first tick by the elapsed milliseconds. FpsMonitor forwards to a single
 * FrameCounter. enabled and interval are only stored and read back; the count never uses them.
 */
package com.dorratec.renderengine.business.display;

public class FpsMonitor {

    public FrameCounter counter = new FrameCounter();

    public long getInterval() {
        return counter.interval;
    }

    public float getFps() {
        return counter.getFps();
    }

    public boolean isEnabled() {
        return counter.enabled;
    }

    public void reset() {
        counter.reset();
    }

    public void setInterval(long millSecond) {
        counter.interval = millSecond;
    }

    public void setEnabled(boolean enable) {
        counter.enabled = enable;
    }

    public void tick() {
        counter.tick();
    }

    public interface FpsSource {
        long getInterval();

        float getFps();
    }

    public class FrameCounter {
        public long start = -1;
        public long frames = -1;
        public boolean enabled = true;
        public long interval = 0;

        public void reset() {
            start = -1;
            frames = -1;
        }

        public void tick() {
            if (start < 0) {
                start = System.currentTimeMillis();
            }

            // After a reset, frames is -1, so it is set to 0 before the first tick is counted.
            if (frames < 0) {
                frames = 0;
            }
            frames++;
        }

        public float getFps() {
            long sub = System.currentTimeMillis() - start;
            if (start < 0 || sub <= 0) {
                return 0;
            }
            // For example, 30 frames over 1500 ms gives 30 / 1500 * 1000 = 20 fps.
            return frames * 1.0f / sub * 1000;
        }
    }
}
