/*
 * Describes a named transition with a fractional duration and an integer timebase, compared and
 * hashed on all three fields.
 */
package com.dorratec.editor.data.api.entity.template;

public class Transition {

    private String name;
    private double duration;
    private int timebase;



    public Transition(String name, double duration, int timebase) {
        this.name = name;
        this.duration = duration;
        this.timebase = timebase;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Transition)) return false;

        Transition that = (Transition) o;

        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, matching
        // how hashCode reads the raw bits.
        if (Double.compare(that.duration, duration) != 0) return false;
        if (timebase != that.timebase) return false;
        return name != null ? name.equals(that.name) : that.name == null;

    }

    public double getDuration() {
        return duration;
    }

    public String getName() {
        return name;
    }

    public int getTimebase() {
        return timebase;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        result = name != null ? name.hashCode() : 0;
        // The 64-bit pattern of the duration is folded to 32 bits by XOR of its halves; with a
        // null name, duration 0.0 and timebase 25 the result is 31 * 0 + 0, then 31 * 0 + 25 = 25.
        temp = Double.doubleToLongBits(duration);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + timebase;
        return result;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTimebase(int timebase) {
        this.timebase = timebase;
    }

    @Override
    public String toString() {
        return "Transition{" +
                "name='" + name + '\'' +
                ", duration=" + duration +
                ", timebase=" + timebase +
                '}';
    }
}
