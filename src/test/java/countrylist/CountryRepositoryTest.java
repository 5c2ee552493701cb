/*
 * Loads the country list under a German resource qualifier, picks the entry whose country code is
 * AT and checks the letter it is grouped under.
 */
package countrylist;

import static org.junit.Assert.assertEquals;

import com.dorratec.accountcoreui.country.CountryInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Countries are grouped under the first letter of their name in the phone's language. */
@RunWith(RobolectricTestRunner.class)
public class CountryRepositoryTest {

    @Test
    @Config(qualifiers = "de")
    public void anAccentedFirstLetterGroupsUnderItsBaseLetter() {
        // Stays null if no AT entry is loaded, so that case fails the equality check rather than
        // throwing.
        String session = null;
        for (CountryInfo info : CountryRepository.load(RuntimeEnvironment.getApplication().getResources())) {
            if ("AT".equals(info.getCountry())) {
                session = info.getSession();
            }
        }

        // "Österreich"
        assertEquals("O", session);
    }
}
