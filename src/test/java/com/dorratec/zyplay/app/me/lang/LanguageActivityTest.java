/*
 * Builds LanguageActivity and drives the LanguageFragment it hosts in R.id.container. Checking the
 * German button and saving must store "de" through AccountInfoProvider and start MainActivity.
 * applyLanguage must then give a context whose first locale is German, and a new LanguageActivity
 * must show the stored choice. The choice test restores the JVM default locale in a finally block,
 * so any change made while applying the language cannot reach later tests. The other test
 * recreates the activity and expects one fragment that still works.
 */
package com.dorratec.zyplay.app.me.lang;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import appdata.AccountInfoProvider;

/** Language, opened from settings: the chosen language is stored and the app's context is built with it. */
@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

    @Test
    public void chosenLanguageIsStoredAndApplied() {
        // Taken before choose runs, so the finally block can put it back even when an assertion
        // inside fails.
        Locale before = Locale.getDefault();
        try {
            choose();
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void aRotatedScreenKeepsOneWorkingLanguageList() {
        org.robolectric.android.controller.ActivityController<LanguageActivity> controller =
                Robolectric.buildActivity(LanguageActivity.class).setup();
        controller.recreate();                          // e.g. the phone is turned

        LanguageActivity screen = controller.get();
        // Exactly one fragment after recreation; a second copy added on recreation would make the
        // count two.
        assertEquals(1, screen.getSupportFragmentManager().getFragments().size());
        LanguageFragment fragment = (LanguageFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container);
        // The recreated fragment's group must still accept a choice.
        fragment.languageGroup.check(R.id.de);
        assertEquals(R.id.de, fragment.languageGroup.getCheckedRadioButtonId());
        controller.pause().stop().destroy();
    }

    private void choose() {
        LanguageActivity screen = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        LanguageFragment fragment = (LanguageFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container);

        fragment.languageGroup.check(R.id.de);
        // Saving stores the checked language and starts the main screen, which the following
        // checks read back.
        fragment.saveButton.performClick();

        Context app = RuntimeEnvironment.getApplication();
        assertEquals("de", AccountInfoProvider.getLanguage(app));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // the next start of the app reads it in MainApplication.attachBaseContext
        Context applied = AccountInfoProvider.applyLanguage(app);
        // getLocales().get(0) is the configuration's primary locale, the one resources are looked
        // up with first.
        assertEquals("de", applied.getResources().getConfiguration().getLocales().get(0).getLanguage());

        // A new screen must read the stored value back and check the German button without any
        // tap.
        LanguageActivity again = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        LanguageFragment shown = (LanguageFragment) again.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(R.id.de, shown.languageGroup.getCheckedRadioButtonId());
    }
}
