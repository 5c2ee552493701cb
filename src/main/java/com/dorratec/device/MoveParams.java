/*
 * Final-field settings for one move run: centering flags, move and stay durations, whether points
 * are absolute or relative to the starting attitude, and the way points. The Builder starts from
 * defaults of flags false, durations 0 and mode BY, and normalizes the point list in its
 * constructor. build() passes everything to the constructor unchanged. The list is held by
 * reference, so later changes to a list passed in show through.
 */
package com.dorratec.device;

import androidx.annotation.NonNull;

import app.device.rx.Point2;

import java.util.Objects;

import java.util.List;

public final class MoveParams {
    public final boolean backBeforeMoving;
    public final boolean backAfterMoving;
    public final long moveDuration;
    public final long stayDuration;
    public final MoveMode moveMode;
    /**
     * runMoveChain smooths this list with moveDuration before sending any points.
     */
    public final List<Point2> points;

    public MoveParams(boolean backBeforeMoving, boolean backAfterMoving, long moveDuration, long stayDuration, MoveMode moveMode, List<Point2> points) {
        this.backBeforeMoving = backBeforeMoving;
        this.backAfterMoving = backAfterMoving;
        this.moveDuration = moveDuration;
        this.stayDuration = stayDuration;
        this.moveMode = moveMode;
        this.points = points;
    }

    public boolean isBackBeforeMoving() {
        return backBeforeMoving;
    }

    public boolean isBackAfterMoving() {
        return backAfterMoving;
    }

    public long getMoveDuration() {
        return moveDuration;
    }

    public long getStayDuration() {
        return stayDuration;
    }

    public MoveMode getMoveMode() {
        return moveMode;
    }

    public List<Point2> getPoints() {
        return points;
    }

    @NonNull
    @Override
    public String toString() {
        return "MoveParams {" +
                "BackBeforeMoving" + backBeforeMoving +
                ", BackAfterMoving=" + backAfterMoving +
                ", MoveDuration=" + moveDuration +
                ", StayDuration=" + stayDuration +
                ", MoveMode=" + moveMode +
                ", Points=" + points.size() +
                '}';
    }

    /**
     * TO makes MoveController add the attitude read at the start of the run to every point; BY
     * sends points as given.
     */
    public enum MoveMode {
        /**
         * 绝对点
         */
        BY,
        /**
         * 相对点
         */
        TO;

        /**
         * Returns a new array on each call, in declaration order.
         */
        public static MoveMode[] allModes() {
            return new MoveMode[]{BY, TO};
        }
    }

    public static class Builder {
        public final List<Point2> points;
        public boolean backBeforeMoving;
        public boolean backAfterMoving;
        public long moveDuration;
        public long stayDuration;
        public MoveMode moveMode = MoveMode.BY;

        /**
         * A list of Point2 is kept as given; a list of AttitudePoint (the camera's way points) is
         * copied into Point2s with the same angles and time.
         */
        @SuppressWarnings("unchecked")
        public Builder(List<?> points) {
            // An empty list counts as all Point2 and is kept; a null list throws
            // NullPointerException in the loop.
            boolean allPoint2 = true;
            for (Object point : points) {
                allPoint2 &= point instanceof Point2;
            }
            if (allPoint2) {
                this.points = (List<Point2>) points;
            } else {
                // A mixed list is rebuilt in the same order; any element that is neither type
                // fails the cast with ClassCastException.
                List<Point2> copy = new java.util.ArrayList<>();
                for (Object point : points) {
                    if (point instanceof device.connection.AttitudePoint) {
                        device.connection.AttitudePoint a = (device.connection.AttitudePoint) point;
                        copy.add(new Point2(a.yaw, a.roll, a.pitch, a.time));
                    } else {
                        copy.add((Point2) point);
                    }
                }
                this.points = copy;
            }
        }

        public Builder setBackAfterMoving(boolean backAfterMoving) {
            this.backAfterMoving = backAfterMoving;
            return this;
        }

        public Builder setBackBeforeMoving(boolean backBeforeMoving) {
            this.backBeforeMoving = backBeforeMoving;
            return this;
        }

        public Builder setMoveMode(@NonNull MoveMode moveMode) {
            // Null is rejected here, so build never passes a null mode.
            this.moveMode = Objects.requireNonNull(moveMode);
            return this;
        }

        public Builder setMoveDuration(long moveDuration) {
            this.moveDuration = moveDuration;
            return this;
        }

        public Builder setStayDuration(long stayDuration) {
            this.stayDuration = stayDuration;
            return this;
        }

        public MoveParams build() {
            return new MoveParams(backBeforeMoving, backAfterMoving, moveDuration, stayDuration, moveMode, points);
        }
    }
}
