/*
 * Turns Android sensor events into orientation angles in whole degrees, by three routes:
 * integrating gyroscope rates into running angle sums, reading absolute azimuth, pitch and roll
 * from a rotation vector, and expressing a rotation vector relative to the first one seen. State
 * lives in static fields shared by every caller: the last gyro step's quaternion and timestamp,
 * the angle sums, and baselines captured lazily on first use. reset clears this state so the next
 * call starts a new baseline. Quaternions from SensorManager.getQuaternionFromVector are w first,
 * while the gyro quaternion is kept as x, y, z, w for getRotationMatrixFromVector.
 */
package app.sensor.control;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import java.util.Arrays;

public class SensorOrientation {
    
    public static final float ZERO = 0.f;
    public static final float TINY_EPSILON = 1E-09f;
    public static final float SMALL_EPSILON = 1E-06f;

    public static final float LARGE_SCALE = 1E+6f;
    

    /**
     * Delta rotation from the latest gyro step, stored x, y, z, w; it is not updated on the first
     * step, when there is no previous timestamp.
     */
    public static float[] rotationQuaternion = new float[4];
    /**
     * Running sums, in radians, of the azimuth, pitch and roll taken from each step's delta
     * matrix.
     */
    public static float[] accumulatedAngles = new float[3];
    public static float lastTimestamp = 0;
    /**
     * Nanosecond timestamp of the previous gyro event, used to compute the time step.
     */
    private static long lastTimestampNanos = 0;
    
    /**
     * Replaces the arrays rather than zeroing them and drops both baselines, so the next relative
     * or integrated reading starts afresh.
     */
    public static void reset() {
        rotationQuaternion      = new float[4];
        lastTimestamp           = 0;
        accumulatedAngles       = new float[3];
        initialOrientation      = null;
        initialQuaternion       = null;
    }
    
    /**
     * Expects angular rates in rad/s in values[0..2]. Each call turns the rate vector and the time
     * since the last event into a delta-rotation quaternion, converts that to orientation angles,
     * adds them to accumulatedAngles and returns the sums as truncated degrees.
     */
    public static float[] integrateGyro(SensorEvent event) {
        
        long timestamp = event.timestamp;
        if (lastTimestamp != 0) {

            float[] omegaMagnitudeArray = event.values;

            float omegaMagnitude = (float) Math.sqrt(omegaMagnitudeArray[2] * omegaMagnitudeArray[2] +
                    (omegaMagnitudeArray[1] * omegaMagnitudeArray[1] +
                    omegaMagnitudeArray[0] * omegaMagnitudeArray[0]));

            float[] omegaNormalized = new float[]{omegaMagnitudeArray[0], omegaMagnitudeArray[1], omegaMagnitudeArray[2]};

            // Normalize the rotation vector if it's big enough to get the axis
            if (omegaMagnitude > SensorOrientation.ZERO) {
                // A zero rate skips this and leaves the axis as zeros, and sin(0) then makes the
                // quaternion's vector part zero as well.
                omegaNormalized[0] /= omegaMagnitude;
                omegaNormalized[1] /= omegaMagnitude;
                omegaNormalized[2] /= omegaMagnitude;
            }

            // Integrate around this axis with the angular speed by the timestep
            // in order to get a delta rotation from this sample over the timestep
            // We will convert this axis-angle representation of the delta rotation
            // into a quaternion before turning it into the rotation matrix.
            float thetaOverTwo = omegaMagnitude * ((timestamp - lastTimestampNanos)* SensorOrientation.TINY_EPSILON) / 2.0f;
            // thetaOverTwo above scales the nanosecond gap by 1e-9 to get seconds: a 20 ms gap
            // (20,000,000 ns) at 1 rad/s gives an angle of 0.02 rad, halved to 0.01.
            float sinThetaOverTwo = (float) Math.sin(thetaOverTwo);
            float cosThetaOverTwo = (float) Math.cos(thetaOverTwo);
            rotationQuaternion[0] = sinThetaOverTwo * omegaNormalized[0];
            rotationQuaternion[1] = sinThetaOverTwo * omegaNormalized[1];
            rotationQuaternion[2] = sinThetaOverTwo * omegaNormalized[2];
            // cos(theta/2) goes in the last slot as the scalar part, the layout
            // getRotationMatrixFromVector reads.
            rotationQuaternion[3] = cosThetaOverTwo;


        }

        // lastTimestamp is only tested against zero to detect the first event; the time step
        // itself uses lastTimestampNanos.
        lastTimestamp = timestamp;
        lastTimestampNanos = timestamp;

        float[] deltaRotationMatrix = new float[9];
        SensorManager.getRotationMatrixFromVector(deltaRotationMatrix, rotationQuaternion);
        float[] orientation = new float[3];
        SensorManager.getOrientation(deltaRotationMatrix, orientation);

        // Adds this step's angles to the sums, then overwrites orientation with the sums in
        // degrees, cast to int so the fraction is dropped: a sum of 0.5 rad is 28.65 degrees and
        // returns 28.
        for (int i = 0; i < 3; i++) {
            accumulatedAngles[i] = accumulatedAngles[i] + orientation[i];
            orientation[i] = (int) Math.toDegrees(accumulatedAngles[i]);
        }

        return orientation;
    }

    /**
     * Reads absolute azimuth, pitch and roll from a rotation-vector event through a 4x4 rotation
     * matrix and returns each truncated to whole degrees, so 1.0 rad comes back as 57.
     */
    public static float[] getOrientationDegrees(SensorEvent event) {
        float[] rotationMatrix = new float[16];
        float[] rotationVector = event.values;
        SensorManager.getRotationMatrixFromVector(rotationMatrix, rotationVector);
        float[] orientation = new float[3];
        SensorManager.getOrientation(rotationMatrix, orientation);


        for (int i = 0; i < 3; i++) {
            orientation[i] = (int) Math.toDegrees(orientation[i]);
        }

        return orientation;
    }


    /**
     * Azimuth, pitch and roll in degrees from the first getRelativeOrientation call; null until
     * then and after reset.
     */
    public static float[] initialOrientation;
    
    /**
     * Returns null for any sensor type other than TYPE_ROTATION_VECTOR. The first accepted event
     * becomes the baseline; later events yield the rotation since that baseline as Euler angles in
     * truncated degrees, with the first and third angles negated.
     */
    public static float[] getQuaternionEuler(SensorEvent event) {
        

        if (event.sensor.getType() != Sensor.TYPE_ROTATION_VECTOR) {
            return null;
        } 
        
        if (initialQuaternion == null) {
            initialQuaternion = new float[4];
            SensorManager.getQuaternionFromVector(initialQuaternion, event.values);
        }
        if (initialQuaternion == null) {
            return null;
        }
        
        // This local array shadows the static gyro quaternion, so this path leaves integrateGyro's
        // state untouched.
        float[] rotationQuaternion = new float[4];
        SensorManager.getQuaternionFromVector(rotationQuaternion, event.values);
        
        // multiplyQuaternions negates its second argument in place, so it gets a copy and the
        // stored baseline keeps its original signs.
        float[] newInitialQuaternion = {initialQuaternion[0], initialQuaternion[1], initialQuaternion[2], initialQuaternion[3]};
        float[] relativeQuaternion   = multiplyQuaternions(rotationQuaternion, newInitialQuaternion);
        double[] eulers              = quaternionToEuler(relativeQuaternion);

        for (int i = 0; i < 3; i++) {
            eulers[i] = (int) Math.toDegrees(eulers[i]);
        }

        float[] euler = new float[]{(float) eulers[0], (float) eulers[1], (float) eulers[2]};
        euler[0] = -euler[0];
        euler[2] = -euler[2];
        return euler;
    }
    
    
    
    /**
     * Only azimuth is made relative to the first reading and brought back toward -180..180 by one
     * full turn; pitch and roll are returned absolute. Example: initial 170 and current -170 give
     * -340, and adding 360 yields 20.
     */
    public static float[] getRelativeOrientation(SensorEvent event) {
        float[] eulerDegrees = getOrientationDegrees(event);

        if (initialOrientation == null) {
            initialOrientation = Arrays.copyOf(eulerDegrees, 3);
        }

        eulerDegrees[0] = eulerDegrees[0] - initialOrientation[0];
        if (eulerDegrees[0] > 180) {
            eulerDegrees[0] = eulerDegrees[0] - 180f;
            eulerDegrees[0] = eulerDegrees[0] - 180f;
        }
        else if (eulerDegrees[0] < -180)
        {
            eulerDegrees[0] = eulerDegrees[0] + 180f + 180f;
        }

        return eulerDegrees;
    }


    // 四元数转欧拉角
    public static double[] quaternionToEuler(float[] quaternion) {
        // Reads the quaternion as w, x, y, z, the order getQuaternionFromVector writes, and
        // returns three angles in radians; the identity quaternion (1, 0, 0, 0) gives 0, 0, 0.
        double[] euler = new double[3];

        float w = quaternion[0];
        float x = quaternion[1];
        float y = quaternion[2];
        float z = quaternion[3];

        // straightforward euler angle calculation produces singularities when pitch
        // angle is close to -90 or 90 degrees, so avoid them..
        double test = (w * y - x * z);
        // Past the threshold the second angle is fixed at 0 and the third at plus or minus pi/2,
        // with the first taken from x and w alone; test = 0.4995 gives sign 1 and a third angle of
        // pi/2.
        if (test < -0.4990234375 || test > 0.4990234375) {
            int sign = (test > 0) ? 1 : -1;
            euler[0] = sign * -2. * Math.atan2(x, w);
            euler[1] = (double) 0;
            euler[2] = sign * (Math.PI / 2);
        } else {
            // normal case - compute euler values from quaternion
            euler[0] = Math.atan2((w * z + x * y) * 2, x * x + w * w - y * y - z * z);
            euler[1] = Math.atan2((w * x + y * z) * 2, z * z + (w * w - x * x - y * y));
            euler[2] = Math.asin((x * z - w * y) * -2);
        }

        return euler;
    }

    // 四元数乘法
    public static float[] multiplyQuaternions(float[] rQuaternion, float[] initialQuaternion) {

        // Conjugates the second quaternion in place, changing the caller's array; the w-first
        // formulas below expand the Hamilton product with that conjugate on the left and
        // rQuaternion on the right.
        initialQuaternion[1]    = -initialQuaternion[1];
        initialQuaternion[2]    = -initialQuaternion[2];
        initialQuaternion[3]    = -initialQuaternion[3];

        return new float[]{
                rQuaternion[0] * initialQuaternion[0] - rQuaternion[1] * initialQuaternion[1] - rQuaternion[2] * initialQuaternion[2] - rQuaternion[3] * initialQuaternion[3],
                rQuaternion[3] * initialQuaternion[2] + (rQuaternion[1] * initialQuaternion[0] + rQuaternion[0] * initialQuaternion[1]) - rQuaternion[2] * initialQuaternion[3],
                rQuaternion[1] * initialQuaternion[3] + (rQuaternion[2] * initialQuaternion[0] + rQuaternion[0] * initialQuaternion[2]) - rQuaternion[3] * initialQuaternion[1],
                rQuaternion[2] * initialQuaternion[1] + (rQuaternion[3] * initialQuaternion[0] + rQuaternion[0] * initialQuaternion[3]) - rQuaternion[1] * initialQuaternion[2]
        };
    }
    
    /**
     * First rotation-vector quaternion seen by getQuaternionEuler, w first; null until then and
     * after reset.
     */
    public static float[] initialQuaternion;
    
    
    
}
