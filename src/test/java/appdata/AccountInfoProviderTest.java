/*
 * Checks the language rule that attachBaseContext applies. With no stored choice the mode reads
 * "auto" and applyLanguage returns the very context it was given. Once "pt_BR" is stored,
 * applyLanguage returns a context whose first configured locale is Portuguese (Brazil).
 */
package appdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

/** attachBaseContext's rule: the chosen app language wins; "auto" keeps the system's. */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoProviderTest {

    @Test
    public void chosenLanguageAppliesAndAutoKeepsTheContext() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("auto", AccountInfoProvider.getLanguageMode(context));
        assertSame(context, AccountInfoProvider.applyLanguage(context));

        AccountInfoProvider.setLanguage(context, "pt_BR");
        Context applied = AccountInfoProvider.applyLanguage(context);
        // The expected Locale is built from language and country apart, so the stored pt_BR must
        // come out as pt plus BR.
        assertEquals(new Locale("pt", "BR"), applied.getResources().getConfiguration().getLocales().get(0));
    }
}
