/*
 * Inflates generated binding classes without any activity and checks that their fields hold the
 * views with the expected ids and placement. The plain Application in the config keeps the app's
 * own application class from starting for these tests.
 */
package databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.dorratec.zyplay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The main screen's binding finds its views in activity_main: the tab content and the tab group. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityMainBindingTest {
    @Test
    public void bindsTheTabGroupWithTheDeviceTabChecked() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        ActivityMainBinding binding = ActivityMainBinding.inflate(inflater);
        assertEquals(R.id.main_frame, binding.mainFrame.getId());
        // The device tab is checked straight after inflation, and checking another button moves
        // the group's selection to it.
        assertEquals(R.id.main_tab_device_rb, binding.mainTabGroup.getCheckedRadioButtonId());
        binding.mainTabGroup.check(R.id.main_tab_me_rb);
        assertEquals(R.id.main_tab_me_rb, binding.mainTabGroup.getCheckedRadioButtonId());
        // The publish button sits inside the tab group as its direct child, not beside it.
        assertSame(binding.mainTabGroup, binding.publishButton.getParent());
    }

    @Test
    public void mediaBindingLettersNameTheMediaViews() {
        // The media layout is inflated through a Material Components theme, since Material widgets
        // check the theme they are inflated with.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar));
        app.databinding.MediaBinding media = app.databinding.MediaBinding.inflate(inflater);
        assertEquals(R.id.media_list_recycler, media.f.getId());
        assertEquals(R.id.media_section_tab, media.g.getId());
        assertEquals(R.id.refresh, media.l.getId());
        assertSame(media.getRoot(), media.m);
    }
}
