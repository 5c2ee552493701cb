package com.dorratec.terms;

import androidx.annotation.NonNull;

import java.util.function.Consumer;

/** What the splash screen asks of the service terms: whether they changed, and that they were accepted. */
public final class TermsHelper {
    private TermsHelper() {
    }

    /** Seeds and checks the local terms against md5Url; the callback gets true when they changed (on the io thread). */
    public static void checkTerms(@NonNull String md5Url, @NonNull Consumer<Boolean> callback) {
        TermsManager.checkTermsAsync(md5Url, callback);
    }

    /** The user accepted the current terms: they no longer count as changed. */
    public static void acceptTerms() {
        TermsManager.resetTermsChanged();
    }
}
