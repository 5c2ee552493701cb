/*
 * Checks two pure rules behind the six-side calibration: the control mode for a step must be that
 * step plus one, and a null mode never matches.
 */
package calibration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

/** The rules the six-side calibration steps on. */
public class CalibrationVerifierTest {

    @Test
    public void theModeSentForAStepIsTheStepPlusOne() {
        assertTrue(CalibrationVerifier.isControlModeMatched(3, 2));
        assertFalse(CalibrationVerifier.isControlModeMatched(2, 2));
        assertFalse(CalibrationVerifier.isControlModeMatched(null, 0));
    }

    @Test
    public void aSideIsTakenWhenOneAxisCarriesGravity() {
        // Readings of 20, -1000 and 30 pass for side 1, while 700, 700, 10, all zeros, or a list
        // of only two values fail.
        assertTrue(CalibrationVerifier.isAngleMatched(Arrays.asList(20, -1000, 30), 1));
        assertFalse(CalibrationVerifier.isAngleMatched(Arrays.asList(700, 700, 10), 1));
        assertFalse(CalibrationVerifier.isAngleMatched(Arrays.asList(0, 0, 0), 0));
        assertFalse(CalibrationVerifier.isAngleMatched(Arrays.asList(1000, 0), 0));
    }
}
