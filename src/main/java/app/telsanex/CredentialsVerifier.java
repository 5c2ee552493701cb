/*
 * Verifies a session by building an AccountService for it, logging an impression event, then
 * executing verifyCredentials and discarding the response. Any IOException or RuntimeException
 * from logging or the request is swallowed, so verifySession returns normally whether or not
 * verification succeeded. The two-argument constructor lets a different factory and scribe service
 * be supplied; the no-argument one uses the defaults.
 */
package app.telsanex;

import com.twitter.sdk.android.core.internal.scribe.a_2;
import com.twitter.sdk.android.core.internal.scribe.e_2;
import com.twitter.sdk.android.core.internal.scribe.z_2;
import com.twitter.sdk.android.core.o_2;
import com.twitter.sdk.android.core.services.AccountService;
import com.twitter.sdk.android.core.x_2;

import java.io.IOException;

public class CredentialsVerifier implements SessionVerifier<x_2> {
    public static final String scribeClient = "android";
    public static final String scribePage = "credentials";
    public static final String scribeSection = "";
    public static final String scribeComponent = "";
    public static final String scribeElement = "";
    public static final String scribeAction = "impression";
    public final CredentialsVerifier.AccountServiceFactory accountServiceFactory;
    public final a_2 scribeService;

    public CredentialsVerifier() {
        this(new CredentialsVerifier.AccountServiceFactory(), z_2.a);
    }

    public CredentialsVerifier(CredentialsVerifier.AccountServiceFactory accountServiceFactory, a_2 scribeService) {
        this.accountServiceFactory = accountServiceFactory;
        this.scribeService = scribeService;
    }

    public static class AccountServiceFactory {
        public AccountService createService(x_2 session) {
            // Each call builds a new o_2 around the given session and returns the result of d();
            // the factory keeps no state of its own.
            return (new o_2(session)).d();
        }
    }

    public final void logImpression() {
        // With no scribe service the event is skipped and verification still proceeds.
        if (this.scribeService != null) {
            e_2.a_2 scribeBuilder = new e_2.a_2();
            scribeBuilder.a = scribeClient;
            scribeBuilder.b = scribePage;
            scribeBuilder.c = scribeSection;
            scribeBuilder.d = scribeComponent;
            scribeBuilder.e = scribeElement;
            scribeBuilder.f = scribeAction;
            e_2 scribeEvent = scribeBuilder.a();
            this.scribeService.t(scribeEvent);

        }
    }

    @Override
    public void verifySession(x_2 session) {
        AccountService accountService = this.accountServiceFactory.createService(session);

        try {
            // Logging runs inside the try, so an exception from it also skips the credentials
            // request without surfacing.
            logImpression();
            accountService.verifyCredentials(true, false, false).execute();
        } catch (IOException | RuntimeException e) {
        }
    }
}
