/*
 * Mutable holder for pitch, roll and yaw angles plus a duration, with copy, negate and set
 * helpers. Equality and hashing consider only the three angles, so two axes that differ only in
 * duration compare equal.
 */
package com.dorratec.protocol.utils;

import java.util.Objects;

import java.io.Serializable;

public final class Axis implements Serializable {
    public float pitch;
    public float roll;
    public float yaw;
    public int duration;

    public Axis(float pitch, float roll, float yaw) {
        this.pitch = pitch;
        this.roll = roll;
        this.yaw = yaw;
    }

    public Axis(float pitch, float roll, float yaw, int duration) {
        this.pitch = pitch;
        this.roll = roll;
        this.yaw = yaw;
        this.duration = duration;
    }

    public Axis(Axis axis) {
        pitch = axis.pitch;
        roll = axis.roll;
        yaw = axis.yaw;
        duration = axis.duration;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        Axis axis = (Axis) obj;
        return pitch == axis.pitch && roll == axis.roll && yaw == axis.yaw;
    }

    @Override
    public int hashCode() {
        // Adding 0.0f turns -0.0f into 0.0f, so angles that == treats as equal in equals also hash
        // the same. Without it, Axis(-0f,0,0) and Axis(0f,0,0) would be equal but hash
        // differently.
        return Objects.hash(pitch + 0.0f, roll + 0.0f, yaw + 0.0f);
    }

    public final void negate() {
        this.pitch = -pitch;
        this.roll = -roll;
        this.yaw = -yaw;
    }

    /**
     * Takes ints, so fractional angles cannot be set through this method, and duration is left
     * unchanged.
     */
    public final void set(int pitch, int roll, int yaw) {
        this.pitch = pitch;
        this.roll = roll;
        this.yaw = yaw;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }


    @Override
    public String toString() {
        return "Axis{" +
                "pitch=" + pitch +
                ", roll=" + roll +
                ", yaw=" + yaw +
                ", duration=" + duration +
                '}';
    }

}
