/*
 * Starts HelpContentActivity from the Intent a plain activity records and checks its title. It
 * then clicks the privacy row and inspects the Intent that the click records: it must target
 * SimpleWebViewActivity, carry AgreementUrls.getUrl(true) and carry the privacy policy's title.
 * Both controllers go into opened so that tearDown can destroy them.
 */
package com.dorratec.community.me;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.dorratec.community.R;
import com.dorratec.playcommon.web.SimpleWebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import agreement.AgreementUrls;

/** The help page's entries open their documents: the privacy policy's row opens the policy's page. */
@RunWith(RobolectricTestRunner.class)
public class HelpContentActivityTest {

    /**
     * Destroyed in reverse order, so the help screen goes before its caller.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void tearDown() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
    }

    @Test
    public void thePrivacyRowOpensThePrivacyPolicy() {
        // No Intent is given, so the caller is built with Robolectric's default Intent.
        ActivityController<Activity> callerController = Robolectric.buildActivity(Activity.class).setup();
        opened.add(callerController);
        HelpContentActivity.start(callerController.get());
        Intent intent = Shadows.shadowOf(callerController.get()).getNextStartedActivity();
        ActivityController<HelpContentActivity> controller = Robolectric.buildActivity(HelpContentActivity.class, intent).setup();
        opened.add(controller);
        HelpContentActivity help = controller.get();
        // The title is compared with the string resource rather than a literal, so the check does
        // not depend on locale.
        assertEquals(help.getString(R.string.me_help_content), help.titleText.getText().toString());

        help.privateAgreementView.performClick();

        // The click starts nothing real; the next started Intent on the help screen's shadow is
        // what the click asked for.
        Intent page = Shadows.shadowOf(help).getNextStartedActivity();
        assertEquals(SimpleWebViewActivity.class.getName(), page.getComponent().getClassName());
        // getUrl(true) is expected for the privacy policy here, while the agreement dialog test
        // expects getUrl(false) for the user agreement.
        assertEquals(AgreementUrls.getUrl(true), page.getStringExtra(SimpleWebViewActivity.URL_EXTRA));
        assertEquals(help.getString(R.string.privacy_policy), page.getStringExtra(SimpleWebViewActivity.TITLE_EXTRA));
    }
}
