/*
 * Checks bindStateOf, which maps a phone string and a mail string to one of four bind states.
 * Empty strings count as unbound, and so does a null mail.
 */
package viewmodel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bound-accounts screen routes its rows by what is bound: none, mail only, phone only, both. */
@RunWith(RobolectricTestRunner.class)
public class PrivateAccountViewModelTest {

    @Test
    public void bindStateFollowsTheBoundPhoneAndMail() {
        // Each combination of unbound or bound phone and mail is covered, one state per
        // combination.
        assertEquals(PrivateAccountViewModel.BIND_NONE, PrivateAccountViewModel.bindStateOf("", null));
        assertEquals(PrivateAccountViewModel.BIND_MAIL, PrivateAccountViewModel.bindStateOf("", "a@example.com"));
        assertEquals(PrivateAccountViewModel.BIND_PHONE, PrivateAccountViewModel.bindStateOf("86-13800000000", ""));
        assertEquals(PrivateAccountViewModel.BIND_BOTH, PrivateAccountViewModel.bindStateOf("86-13800000000", "a@example.com"));
    }
}
