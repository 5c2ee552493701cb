package com.dorratec.editor.data.api.entity.template;

/**
 * One clip slot of a template: its range and length (seconds in its timebase), sound, play rate,
 * and the rotate, filter, effect and transition applied to the clip put in it.
 */
public class Slices {
    private int timebase;
    private double startTime;
    private double endTime;
    private double duration;
    private boolean mute;
    private float volume;
    private float rate;
    private Rotate rotate;
    private Filter filter;
    private Effect effect;
    private Transition transition;

    public int getTimebase() {
        return timebase;
    }

    public double getStartTime() {
        return startTime;
    }

    public double getEndTime() {
        return endTime;
    }

    public double getDuration() {
        return duration;
    }

    public boolean isMute() {
        return mute;
    }

    public float getVolume() {
        return volume;
    }

    public float getRate() {
        return rate;
    }

    public Rotate getRotate() {
        return rotate;
    }

    public Filter getFilter() {
        return filter;
    }

    public Effect getEffect() {
        return effect;
    }

    public Transition getTransition() {
        return transition;
    }
}
