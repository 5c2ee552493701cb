/*
 * Static helpers that turn Android rotation-vector and gyroscope events into Euler angles in whole
 * degrees. Static fields hold state across calls: the first event seen after reset() becomes the
 * baseline for getRelativeOrientation and getRotationFromReference, and integrateGyro keeps a
 * running sum. Callers must call reset() to start from a new baseline. SensorHelper uses
 * getRotationFromReference, which stores the first event's quaternion and combines each later one
 * with its conjugate before converting it to angles.
 */
package app.orientation2;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import java.util.Arrays;

public class OrientationMath {
    /**
     * Converts nanosecond event timestamps to seconds.
     */
    public static final float NANO_SCALE = 1.0e-9f;
    public static final float MICRO_EPSILON = 1.0e-6f;
    public static final float MEGA_SCALE = 1.0E6f;
    public static final float ZERO_VALUE = 0.0f;

    /**
     * Used only as a "previous event seen" flag, because a float cannot hold a nanosecond
     * timestamp exactly; the time delta uses lastTimestampExact.
     */
    public static float lastTimestampNano = ZERO_VALUE;
    private static long lastTimestampExact = 0L;
    public static float[] initialOrientation = null;
    /**
     * Running sum of integrateGyro's per-step angles, in radians.
     */
    public static float[] accumulatedRotation = new float[3];
    /**
     * Latest per-step rotation vector; it stays all zeros until a second gyro event supplies a
     * time delta.
     */
    public static float[] currentRotation = new float[4];
    public static float[] referenceRotationVector = null;

    /**
     * Builds a 4x4 rotation matrix from the rotation vector, and getOrientation gives three angles
     * in radians; each is cast to int in degrees, truncating toward zero (45.9 becomes 45.0).
     */
    public static float[] getOrientationDegrees(SensorEvent event) {
        float[] rotationMatrix = new float[16];
        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);

        float[] orientationRad = new float[3];
        SensorManager.getOrientation(rotationMatrix, orientationRad);

        for (int i = 0; i < orientationRad.length; i++) {
            orientationRad[i] = (int) Math.toDegrees(orientationRad[i]);
        }

        return orientationRad;
    }

    // Combines q1 with the conjugate of q2; q2 is negated in place.
    public static float[] multiplyQuaternions(float[] q1, float[] q2) {
        // Callers that still need q2 must pass a copy, as getRotationFromReference does; index 0
        // is the scalar part in all three arrays.
        q2[1] = -q2[1];
        q2[2] = -q2[2];
        q2[3] = -q2[3];

        float[] result = new float[4];
        result[0] = q1[0] * q2[0] - q1[1] * q2[1] - q1[2] * q2[2] - q1[3] * q2[3];
        result[1] = q1[3] * q2[2] + (q1[1] * q2[0] + q2[1] * q1[0]) - q1[2] * q2[3];
        result[2] = q1[1] * q2[3] + (q1[2] * q2[0] + q2[2] * q1[0]) - q1[3] * q2[1];
        result[3] = q1[2] * q2[1] + (q1[3] * q2[0] + q1[0] * q2[3]) - q1[1] * q2[2];
        return result;
    }

    /**
     * Expects index 0 as the scalar part and returns radians, with the asin angle at index 2.
     * Identity (1,0,0,0) gives a test value of 0 and all three angles 0.
     */
    public static double[] quaternionToEuler(float[] q) {
        double[] euler = new double[3];

        double singularityTest = q[0] * q[2] - q[1] * q[3];

        // Near ±90° for the asin angle its argument reaches ±1, so the other two angles become
        // coupled; roll is fixed to 0 and all the turn is put into index 0.
        if (singularityTest < -0.4990234375 || singularityTest > 0.4990234375) {
            int sign = (int) Math.signum(singularityTest);
            euler[0] = sign * -2 * Math.atan2(q[1], q[0]);
            euler[2] = sign * Math.PI / 2;
            euler[1] = 0;
        } else {
            euler[0] = Math.atan2(2 * (q[0] * q[3] + q[1] * q[2]), q[0] * q[0] + q[1] * q[1] - q[2] * q[2] - q[3] * q[3]);
            euler[2] = Math.asin(-2 * (q[0] * q[2] - q[1] * q[3]));
            euler[1] = Math.atan2(2 * (q[2] * q[3] + q[0] * q[1]), q[0] * q[0] - q[1] * q[1] - q[2] * q[2] + q[3] * q[3]);

        }

        return euler;
    }

    /**
     * After this the next baseline-based call captures a new reference, and integrateGyro treats
     * its next event as the first.
     */
    public static void reset() {
        currentRotation = new float[4];
        lastTimestampNano = ZERO_VALUE;
        accumulatedRotation = new float[3];
        initialOrientation = null;
        referenceRotationVector = null;
    }

    /**
     * The first event only records its timestamp. Each later event rotates by |ω|·dt about the
     * unit axis of ω: ω=(0,0,2) rad/s over 0.01 s gives a half angle of 0.01 and currentRotation ≈
     * (0,0,0.01,cos 0.01). That step is converted to angles and added to the sum, and the sum is
     * returned truncated to degrees.
     */
    public static float[] integrateGyro(SensorEvent event) {
        if (lastTimestampNano != 0) {
            float deltaT = (event.timestamp - lastTimestampExact) * NANO_SCALE;

            float omegaX = event.values[0];
            float omegaY = event.values[1];
            float omegaZ = event.values[2];

            float angularVelocity = (float) Math.sqrt(omegaX * omegaX + omegaY * omegaY + omegaZ * omegaZ);

            // With zero angular velocity the axis stays all zero instead of dividing by zero, and
            // sin(0) gives an identity step.
            if (angularVelocity > ZERO_VALUE) {
                omegaX /= angularVelocity;
                omegaY /= angularVelocity;
                omegaZ /= angularVelocity;
            }

            double angleHalf = angularVelocity * deltaT / 2 * 1.f;
            float sinAngle = (float) Math.sin(angleHalf);
            float cosHalf = (float) Math.cos(angleHalf);

            currentRotation[0] = sinAngle * omegaX;
            currentRotation[1] = sinAngle * omegaY;
            currentRotation[2] = sinAngle * omegaZ;
            currentRotation[3] = cosHalf;
        }

        // Both copies are updated: the float as the flag and the long for the next delta.
        lastTimestampNano = event.timestamp;
        lastTimestampExact = event.timestamp;

        float[] rotationMatrix = new float[9];
        SensorManager.getRotationMatrixFromVector(rotationMatrix, currentRotation);

        float[] orientation = new float[3];
        SensorManager.getOrientation(rotationMatrix, orientation);

        for (int i = 0; i < 3; i++) {
            accumulatedRotation[i] += orientation[i];
            orientation[i] = (int) Math.toDegrees(accumulatedRotation[i]);
        }

        return orientation;
    }

    /**
     * Only index 0 is made relative to the first event. Example: a current 170 against an initial
     * -100 gives 270, which wraps to 270 - 360 = -90.
     */
    public static float[] getRelativeOrientation(SensorEvent event) {
        float[] current = getOrientationDegrees(event);

        // The first call stores a copy as the baseline, because current is changed below.
        if (initialOrientation == null) {
            initialOrientation = Arrays.copyOf(current, current.length);
        }

        current[0] -= initialOrientation[0];

        // A single wrap is enough, since both values lie within ±180 and so their difference lies
        // within ±360.
        if (current[0] > 180) {
            current[0] -= 180 + 180;
        } else if (current[0] < -180) {
            current[0] += 180 + 180;
        }

        return current;
    }

    /**
     * Returns null for events that are not rotation vectors. The first rotation-vector event after
     * reset becomes the reference, so that event itself yields angles of about 0, 0, 0. The copy
     * keeps the stored reference from being negated by multiplyQuaternions. Indices 0 and 2 are
     * sign-flipped after truncation to whole degrees.
     */
    public static float[] getRotationFromReference(SensorEvent rotationEvent) {
        if (rotationEvent.sensor.getType() != Sensor.TYPE_ROTATION_VECTOR) {
            return null;
        }

        if (referenceRotationVector == null) {
            referenceRotationVector = new float[4];
            SensorManager.getQuaternionFromVector(referenceRotationVector, rotationEvent.values);
        }
        if (referenceRotationVector == null) {
            return null;
        }

        float[] currentRotationVector = new float[4];
        SensorManager.getQuaternionFromVector(currentRotationVector, rotationEvent.values);
        double[] euler = quaternionToEuler(multiplyQuaternions(currentRotationVector, Arrays.copyOf(referenceRotationVector, 4)));

        float[] result = new float[3];
        for (int i = 0; i < 3; i++) {
            result[i] = (int) Math.toDegrees(euler[i]);
        }
        result[0] = -result[0];
        result[2] = -result[2];
        return result;
    }
}
