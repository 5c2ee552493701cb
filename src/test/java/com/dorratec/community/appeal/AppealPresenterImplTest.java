/*
 * Checks the presenter's submit rule against a fake view, with no Android runtime involved: a
 * blank reason only asks for one, and a real reason shows the waiting dialog before sending.
 */
package com.dorratec.community.appeal;

import static org.junit.Assert.assertEquals;

import android.text.SpannableString;

import androidx.annotation.NonNull;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** An appeal is sent only with a reason; without one the screen asks for it. */
public class AppealPresenterImplTest {

    /**
     * Records only the three calls the rule touches, in order, and returns whatever content the
     * test sets; the other view methods do nothing.
     */
    static class FakeView implements AppealContract.AppealView2 {
        String content = "";
        final List<String> calls = new ArrayList<>();

        @Override public List<String> getSelectedImages() { return new ArrayList<>(); }
        @Override public void showExplain(SpannableString string) { }
        @Override public void showAgreement(SpannableString string) { }
        @Override public String getContent() { return content; }
        @Override public void openAgreement() { }
        @Override public void showToast(String s) { }
        @Override public void submit() { calls.add("submit"); }
        @Override public void showLoading() { calls.add("loading"); }
        @Override public void showExplainDialog() { calls.add("explain"); }
        @Override public void hideLoading() { }
        @Override public void showMessage(int strResId) { }
        @Override public void setPresenter(@NonNull AppealContract.AppealPresenter presenter) { }
    }

    @Test
    public void aBlankReasonAsksForOneAndSendsNothing() {
        FakeView view = new FakeView();
        // Three spaces must count as blank, so whitespace alone is not taken as a reason.
        view.content = "   ";
        new AppealPresenterImpl(view).submitAppeal();
        assertEquals(List.of("explain"), view.calls);
    }

    @Test
    public void aReasonShowsTheWaitingDialogThenSends() {
        FakeView view = new FakeView();
        view.content = "The photo is my own.";
        new AppealPresenterImpl(view).submitAppeal();
        // The order matters: loading must come before submit.
        assertEquals(List.of("loading", "submit"), view.calls);
    }
}
