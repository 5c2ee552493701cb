package com.dorratec.community.publish;

import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

/** The publish screen as the community tab opens it: a work with no media chosen is not uploaded. */
@RunWith(RobolectricTestRunner.class)
public class PublishWorksActivityTest {

    @Test
    public void publishingWithNoMediaChosenSendsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, PublishWorksActivity.class).putExtra(PublishWorksActivity.EXTRA_TITLE, "");
        PublishWorksActivity activity = Robolectric.buildActivity(PublishWorksActivity.class, intent).setup().get();
        ShadowApplication shadowApp = Shadows.shadowOf(app);
        shadowApp.clearStartedServices();

        activity.publishContainer.performClick();

        assertNull(shadowApp.getNextStartedService());
    }
}
