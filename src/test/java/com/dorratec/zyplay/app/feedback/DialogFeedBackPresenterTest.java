/*
 * Tests DialogFeedBackPresenter with two hand-written fakes standing in for the form view and the
 * phone-info store. Form records whether it was hidden and which error string it was asked to
 * show, and returns its input field as the typed model. Source keeps the PhoneInfo passed to it
 * and never calls back. The test submits once with an empty input and once with a name, checking
 * the error, the hiding and what was saved.
 */
package com.dorratec.zyplay.app.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Size;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.entities.PhoneInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.repository.PhoneInfoDataSource;

/** The phone-support form: an empty model is refused; an entry is kept as the phone's record. */
@RunWith(RobolectricTestRunner.class)
public class DialogFeedBackPresenterTest {

    /**
     * Only input, hidden and error hold state. The other methods do nothing or give fixed answers,
     * such as the model M1 that ends up in the saved record.
     */
    static class Form implements FeedBackContract.FeedBackContractView {
        String input = "";
        boolean hidden;
        int error;

        @Override public void showMarketingName(String marketingName) { }
        @Override public String getModelInput() { return input; }
        @Override public void hide() { hidden = true; }
        @Override public void showError(int strResId) { error = strResId; }
        @Override public void disableInput() { }
        @Override public String getDeviceId() { return "device-1"; }
        @Override public void showResolutions(String front, String rear) { }
        @Override public void enableInput() { }
        /**
         * No camera information, which the saved record turns into an empty camera string.
         */
        @Override public Map<String, String> getCameraInfos() { return Collections.emptyMap(); }
        @Override public Map<String, List<Size>> getSupportedSizes() { return Collections.emptyMap(); }
        @Override public boolean isActivityAlive() { return true; }
        @Override public String getBrand() { return "Brand"; }
        @Override public String getModel() { return "M1"; }
        @Override public void showMessage(int strResId) { }
        @Override public void setPresenter(FeedBackContract.FeedBackContractPresenter presenter) { }
    }

    /**
     * The write callback is never called, so the test sees only what was handed to savePhoneInfo.
     */
    static class Source implements PhoneInfoDataSource {
        PhoneInfo saved;

        @Override
        public void savePhoneInfo(PhoneInfo phoneInfo, PhoneInfoWriteCallback callback) {
            saved = phoneInfo;
        }
    }

    @Test
    public void emptyModelIsRefusedAndAnEntryIsSaved() {
        Form form = new Form();
        Source source = new Source();
        DialogFeedBackPresenter presenter = new DialogFeedBackPresenter(form, source);

        // With the empty default input, submit shows the please-input error and neither hides the
        // form nor saves.
        presenter.submit();
        assertEquals(R.string.please_input_phone_model, form.error);
        assertFalse(form.hidden);
        assertNull(source.saved);

        form.input = "Phone One";
        // The same presenter submits again. The record takes the input as its marketing name and
        // the view's model as its model.
        presenter.submit();
        assertTrue(form.hidden);
        assertEquals("Phone One", source.saved.getMarketingName());
        assertEquals("M1", source.saved.getModel());
        assertEquals("", source.saved.getCamera());
    }
}
