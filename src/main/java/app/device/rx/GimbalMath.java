/*
 * Static helpers for gimbal angles, paths, flag bits and model checks. angleDiff gives the
 * unsigned wrapped difference between two angles in degrees, and distance3d combines it over
 * pitch, yaw and roll into a whole-number distance that anyJump, pathLength and smoothPath build
 * on. The model switches pick a SmoothingProfile value and report lock and calibration support.
 */
package app.device.rx;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.dorratec.device.internal.SmoothingProfile;
import com.dorratec.protocol.constants.Model;

import java.util.List;

public class GimbalMath {

  /**
   * Takes the shorter way round: from 350 to 10 the raw difference is 340, over 180, so the result
   * is 20; from 10 to 30 it is 20 directly.
   */
  public static float angleDiff(float from, float to) {
    float diff = to - from;
    if (Math.abs(diff) > 180.0f) {
      return 360.0f - Math.abs(diff);
    } else {
      return Math.abs(diff);
    }
  }

  /**
   * 300 for the Q3, Q4 and XS variants, 500 for SMOOTH4, 400 otherwise; a null model throws
   * NullPointerException at the switch.
   */
  public static SmoothingProfile sensorProfile(@NonNull Model model) {
    long sensorYaw;
    switch (model) {
      case SMOOTHQ3:
      case SMOOTHQ4:
      case SMOOTHXS:
      case SMOOTHXS_HI:
        sensorYaw = 300;
        break;
      case SMOOTH4:
        sensorYaw = 500;
        break;
      default:
        sensorYaw = 400;
        break;
    }
    return new SmoothingProfile(sensorYaw);
  }

  /**
   * Null and every model other than the four COV models listed give false.
   */
  public static boolean supportsLock(Model m) {
    if (m == null) {
      return false;
    }
    switch (m) {
      case COV_01:
      case COV_03:
      case COV_03_AI:
      case COV_05:
        return true;
      default:
        return false;
    }
  }

  /**
   * lower and upper are the bounds. If lower exceeds upper, the result is upper. For example,
   * clampFloat(15, 0, 10) is 10.
   */
  public static float clampFloat(float value, float lower, float upper) {
    return Math.min(Math.max(value, lower), upper);
  }

  /**
   * Same ordering as clampFloat: clampInt(-3, 0, 10) is 0.
   */
  public static int clampInt(int value, int lower, int upper) {
    return Math.min(Math.max(value, lower), upper);
  }

  /**
   * Returns false only for the listed models and true for every other model; a null model throws
   * NullPointerException.
   */
  public static boolean needsNoCalibration(Model model) {
    switch (model) {
      case COV_01:
      case COV_01_R:
      case COV_03:
      case COV_03_AI:
      case COV_05:
      case CRANE:
      case CRANE2:
      case CRANE2_S:
      case CRANE3:
      case CRANE3_LAB:
      case CRANE3_S:
      case CRANE_M:
      case CRANE_M2:
      case CRANE_PLUS:
      case EVOLUTION:
      case EVOLUTION2:
      case WEEBILL2:
      case WEEBILL3:
      case WEEBILL_LAB:
      case WEEBILL_S:
        return false;
      default:
        return true;
    }
  }

  /**
   * axis picks the axis: 0 for pitch, 1 for yaw, 2 for roll. Any other value returns 0.
   */
  public static float axisDelta(app.device.rx.Point2 first, app.device.rx.Point2 second, int axis) {
    // Each branch reads one axis from both points, uses 0 for a reading whenever Point2.isValid
    // returns true for it, and returns angleDiff of the two.
    float delta = 0f;
    if (axis == 0) {
      var value = first.getPitch();
      var pitch = app.device.rx.Point2.isValid(value) ? 0 : value;
      var secondPitch = second.getPitch();
      if (app.device.rx.Point2.isValid(secondPitch)) {
        secondPitch = 0;
      }
      delta = 0 + angleDiff(pitch, secondPitch);
    } else if (axis == 1) {
      var yaw = first.getYaw();
      var yawValue = app.device.rx.Point2.isValid(yaw) ? 0 : yaw;
      var secondYaw = second.getYaw();
      if (app.device.rx.Point2.isValid(secondYaw)) {
        secondYaw = 0;
      }
      delta = 0 + angleDiff(yawValue, secondYaw);
    } else if (axis == 2) {
      var roll = first.getRoll();
      var rollValue = app.device.rx.Point2.isValid(roll) ? 0 : roll;
      var secondRoll = second.getRoll();
      if (app.device.rx.Point2.isValid(secondRoll)) {
        secondRoll = 0;
      }
      delta = 0 + angleDiff(rollValue, secondRoll);
    }
    return delta;
  }

  /**
   * Java uses only the low five bits of the shift count, so bit 32 tests bit 0; hasBit(10, 1)
   * builds mask 2 and returns true.
   */
  public static boolean hasBit(int value, int bit) {
    int mask = 1 << bit;
    return (value & mask) == mask;
  }

  public static boolean anyBit(int value, int... bits) {
    for (int bit : bits) {
      if (hasBit(value, bit)) return true;
    }
    return false;
  }

  /**
   * Compares neighbouring pairs only; distance 5 or more counts as a jump, and fewer than two
   * points give false.
   */
  public static boolean anyJump(Point2... wrapperArray) {
    for (int i = 0; i < wrapperArray.length - 1; i++) {
      if (distance3d(wrapperArray[i], wrapperArray[i + 1]) >= 5) {
        return true;
      }
    }
    return false;
  }

  /**
   * Adds the truncated int distance of each neighbouring pair; empty and one-point lists give 0.0.
   */
  public static double pathLength(List<app.device.rx.Point2> path) {
    double totalLength = 0.0;
    for (int i = 0; i < path.size() - 1; i++) {
      totalLength += distance3d(path.get(i), path.get(i + 1));
    }
    return totalLength;
  }

  /**
   * Rewrites each point's time from the second on, in place, giving each segment a share of the
   * duration proportional to its length: segments 10 and 30 over 800 ms give speed 0.05 and times
   * 200 and 600. A non-positive duration returns the list untouched.
   */
  public static List<app.device.rx.Point2> smoothPath(long durationMs, List<app.device.rx.Point2> input) {
    if (durationMs <= 0) {
      return input;
    }
    double length = pathLength(input);
    double speed = length / durationMs;
    for (int i = 1; i < input.size(); i++) {
      app.device.rx.Point2 frameA = input.get(i - 1);
      app.device.rx.Point2 frameB = input.get(i);
      frameB.setTime((int) (distance3d(frameA, frameB) / speed));
    }
    return input;
  }

  /**
   * 0x0302 gives (3, 2); the unsigned shift keeps the first part non-negative even for a negative
   * param.
   */
  public static Pair<Integer, Integer> toPair(Command command) {
    int param = command.getParam();
    return Pair.create(param >>> 8, param & 255);
  }

  /**
   * Any coordinate equal to 65535 counts as 0; differences of 3, 4 and 0 give 5, and the cast
   * truncates 5.9 to 5.
   */
  public static int distance3d(app.device.rx.Point2 p1, app.device.rx.Point2 p2) {
    float pitch1 = p1.getPitch();
    float yaw1 = p1.getYaw();
    float roll1 = p1.getRoll();
    float pitch2 = p2.getPitch();
    float yaw2 = p2.getYaw();
    float roll2 = p2.getRoll();
    if (yaw1 == 65535.0f) {
      yaw1 = 0;
    }
    if (roll1 == 65535.0f) {
      roll1 = 0;
    }
    if (yaw2 == 65535.0f) {
      yaw2 = 0;
    }
    if (roll2 == 65535.0f) {
      roll2 = 0;
    }
    if (pitch2 == 65535.0f) {
      pitch2 = 0;
    }
    if (pitch1 == 65535.0f) {
      pitch1 = 0;
    }
    return (int) Math.sqrt(
        Math.pow(angleDiff(pitch2, pitch1), 2.0) + 
        Math.pow(angleDiff(yaw2, yaw1), 2.0) + 
        Math.pow(angleDiff(roll2, roll1), 2.0));
  }
}
