/*
 * Checks DistanceValidator on pairs of Point2 readings, including readings with an axis set to
 * INVALID_VALUE.
 */
package validation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.device.rx.Point2;

import org.junit.Test;

import java.util.Arrays;

/** Way points of a sport moving video must spread 5 degrees on some axis. */
public class DistanceValidatorTest {

    @Test
    public void closePointsAreRefusedAndSpreadOnesAccepted() {
        // (0,0,0) and (4,1,2) differ by at most 4 on any axis and are refused. (1,0,5) differs by
        // 5 on the third axis and passes, so a spread of exactly 5 is enough.
        assertFalse(DistanceValidator.isValid(Arrays.asList(new Point2(0, 0, 0), new Point2(4, 1, 2))));
        assertTrue(DistanceValidator.isValid(Arrays.asList(new Point2(0, 0, 0), new Point2(1, 0, 5))));
    }

    @Test
    public void anAxisWithoutReadingsIsLeftOut() {
        // With the first axis missing in both points, the other axes spread only 1. A pair that
        // differs only on a missing axis is refused.
        float none = Point2.INVALID_VALUE;
        assertFalse(DistanceValidator.isFarEnough(Arrays.asList(new Point2(none, 0, 0), new Point2(none, 1, 1))));
        assertFalse(DistanceValidator.isValid(Arrays.asList(new Point2(0, 0, 0), new Point2(none, 0, 0))));
    }
}
