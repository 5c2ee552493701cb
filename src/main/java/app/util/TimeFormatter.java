package app.util;

import com.dorratec.common.util.NumberFormatUtils;

/**
 * Editor times in microseconds as seconds, rounded half up to a number of decimals:
 * 1,234,567 µs with 2 decimals is 1.23 s.
 */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    public static float toSeconds(long micros, int decimals) {
        return NumberFormatUtils.roundFloat(micros / 1_000_000f, decimals);
    }

    public static float format(long micros, int decimals) {
        return toSeconds(micros, decimals);
    }

    public static float convert(long micros, int decimals) {
        return toSeconds(micros, decimals);
    }

    public static float microsToSeconds(long micros, int decimals) {
        return toSeconds(micros, decimals);
    }

    public static float formatSeconds(long micros, int decimals) {
        return toSeconds(micros, decimals);
    }

    public static float formatTime(long micros, int decimals) {
        return toSeconds(micros, decimals);
    }

    public static float roundTime(long micros, int decimals) {
        return toSeconds(micros, decimals);
    }

    public static float roundTo(long micros, int decimals) {
        return toSeconds(micros, decimals);
    }

    public static float scale(long micros, int decimals) {
        return toSeconds(micros, decimals);
    }

    // Timeline of the editor. Clips follow each other: a clip takes (endTime - startTime) of its
    // source, divided by a speed when played faster or slower. Times are in microseconds.

    /** Length of one clip at the given speed, or at its own speed when speed is -1. */
    public static long getClipDuration(TimelineClip clip, double speed) {
        double s = Double.compare(speed, -1.0) == 0 ? clip.getSpeed() : speed;
        return (long) ((clip.getEndTime() - clip.getStartTime()) / s);
    }

    /** Play time of one clip at the given speed (its own speed when -1). Same as getClipDuration. */
    public static long getPlayDuration(TimelineClip clip, double speed) {
        return getClipDuration(clip, speed);
    }

    /**
     * Source time at which the transition out of the clip starts: a transition shows for 2 s of
     * play time, so it starts 2 s of play before the clip's end, at the given speed (the clip's
     * own speed when -1).
     */
    public static long getTransitionStartTime(TimelineClip clip, double speed) {
        double s = Double.compare(speed, -1.0) == 0 ? clip.getSpeed() : speed;
        return (long) (clip.getEndTime() - s * 2E06);
    }

    /** Same as getTransitionStartTime. */
    public static long getTransitionStart(TimelineClip clip, double speed) {
        return getTransitionStartTime(clip, speed);
    }

    /** Time on the timeline of source time pts in clip index, every clip at speed 1. */
    public static long getPosition(int index, long pts, java.util.List<? extends TimelineClip> clips) {
        return position(index, pts, clips, 1.0);
    }

    /** Time on the timeline of source time pts in clip index, each clip at its own speed. */
    public static long getPositionByClipSpeed(int index, long pts, java.util.List<? extends TimelineClip> clips) {
        return position(index, pts, clips, -1.0);
    }

    /** Same as getPositionByClipSpeed. */
    public static long getPositionBySpeed(int index, long pts, java.util.List<? extends TimelineClip> clips) {
        return position(index, pts, clips, -1.0);
    }

    /** Time on the timeline of source time pts in clip index, every clip at the given speed. */
    public static long getPositionBySpeed(int index, long pts, java.util.List<? extends TimelineClip> clips, double speed) {
        return position(index, pts, clips, speed);
    }

    /** Same as getPositionBySpeed with a speed. */
    public static long getPositionWithSpeed(int index, long pts, java.util.List<? extends TimelineClip> clips, double speed) {
        return position(index, pts, clips, speed);
    }

    /** Length of the whole timeline, each clip at its own speed. */
    public static long getTotalDuration(java.util.List<? extends TimelineClip> clips) {
        return totalDuration(clips, -1.0);
    }

    /** Same as getTotalDuration. */
    public static long getTotalDurationByClipSpeed(java.util.List<? extends TimelineClip> clips) {
        return totalDuration(clips, -1.0);
    }

    /** Length of the whole timeline, every clip at the given speed. */
    public static long getTotalDurationBySpeed(java.util.List<? extends TimelineClip> clips, double speed) {
        return totalDuration(clips, speed);
    }

    /** Same as getTotalDurationBySpeed. */
    public static long getTotalDurationWithSpeed(java.util.List<? extends TimelineClip> clips, double speed) {
        return totalDuration(clips, speed);
    }

    private static long position(int index, long pts, java.util.List<? extends TimelineClip> clips, double speed) {
        long position = 0L;
        for (int i = 0; i < index && i < clips.size(); i++) {
            position += getClipDuration(clips.get(i), speed);
        }
        if (index >= 0 && index < clips.size()) {
            TimelineClip clip = clips.get(index);
            double s = Double.compare(speed, -1.0) == 0 ? clip.getSpeed() : speed;
            position += (long) ((pts - clip.getStartTime()) / s);
        }
        return position;
    }

    private static long totalDuration(java.util.List<? extends TimelineClip> clips, double speed) {
        long total = 0L;
        for (TimelineClip clip : clips) {
            total += getClipDuration(clip, speed);
        }
        return total;
    }
}
