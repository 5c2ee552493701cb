package app.util;

/**
 * What TimeFormatter's timeline methods read from a clip of the editor's timeline: its crop on the
 * source (microseconds) and its own playback speed.
 */
public interface TimelineClip {
    long getStartTime();

    long getEndTime();

    double getSpeed();
}
