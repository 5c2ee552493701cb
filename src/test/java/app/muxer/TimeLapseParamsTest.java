/*
 * Checks the input rules in TimeLapseParams: passwords by length and characters, phone numbers by
 * their characters, and e-mail addresses by needing a domain.
 */
package app.muxer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account screens' input rules. */
@RunWith(RobolectricTestRunner.class)
public class TimeLapseParamsTest {

    @Test
    public void passwordIsEightToThirtyTwoLettersOrDigits() {
        assertTrue(TimeLapseParams.isValidPassword("12345678"));
        // Seven digits is one short of the minimum of eight. The space is neither a letter nor a
        // digit, and null is rejected rather than thrown on.
        assertFalse(TimeLapseParams.isValidPassword("1234567"));
        assertFalse(TimeLapseParams.isValidPassword("abcd efgh"));
        assertFalse(TimeLapseParams.isValidPassword(null));
    }

    @Test
    public void phoneIsDigitsAndEmailNeedsADomain() {
        assertTrue(TimeLapseParams.isValidPhone("13800000000"));
        // A plus sign and a space make isPhoneNumber reject; an address with nothing after the @
        // is invalid.
        assertFalse(TimeLapseParams.isPhoneNumber("+86 138"));
        assertTrue(TimeLapseParams.isValidEmail("user@example.com"));
        assertFalse(TimeLapseParams.isValidEmail("user@"));
    }
}
