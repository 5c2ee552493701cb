package com.dorratec.community.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dorratec.editor.template.list.TemplateListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.database.CommunityDatabaseReset;
import re.LocationHelper;
import re.WorksManager;

/**
 * The publish screen as the community tab and a topic's page open it: a work with no media chosen
 * is not uploaded, and a work begun on a topic's page keeps the topic while the editor makes its
 * media.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishWorksActivityTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    @Before
    public void setUp() {
        CommunityDatabaseReset.reopen();
    }

    @After
    public void tearDown() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void publishingWithNoMediaChosenSendsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, PublishWorksActivity.class).putExtra(PublishWorksActivity.EXTRA_TITLE, "");
        PublishWorksActivity activity = open(PublishWorksActivity.class, intent);
        ShadowApplication shadowApp = Shadows.shadowOf(app);
        shadowApp.clearStartedServices();

        activity.publishContainer.performClick();

        assertNull(shadowApp.getNextStartedService());
    }

    @Test
    public void aWorkBegunOnATopicsPageKeepsTheTopicWhileTheEditorMakesItsMedia() throws Exception {
        Activity topicPage = open(Activity.class, null);
        PublishWorksActivity.startWithTheme(topicPage, "Sunsets", 5001);
        Intent intent = Shadows.shadowOf(topicPage).getNextStartedActivity();
        PublishWorksActivity publish = open(PublishWorksActivity.class, intent);
        for (int i = 0; i < 100 && !publish.isFinishing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        assertTrue(publish.isFinishing());
        Intent editor = Shadows.shadowOf(publish).getNextStartedActivity();
        assertEquals(TemplateListActivity.class.getName(), editor.getComponent().getClassName());
        LocationHelper draft = WorksManager.getInstance().getLocationHelper();
        assertEquals("Sunsets", draft.getTitle());
        assertEquals(5001, draft.getThemeId());
    }
}
