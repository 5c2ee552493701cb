/*
 * Checks NoFocusWaitingDialog's static show and dismissWaiting against a real fragment manager.
 * The dialog is kept in the static instance field, which must be cleared after each test. tearDown
 * dismisses it, so no dialog leaks into the next test.
 */
package com.dorratec.editor.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The editor's waiting dialog: one at a time, never takes focus, gone after dismissWaiting. */
@RunWith(RobolectricTestRunner.class)
public class NoFocusWaitingDialogTest {

    @After
    public void tearDown() {
        // Runs even after a failed assertion, so the static instance never outlives its test.
        NoFocusWaitingDialog.dismissWaiting();
    }

    @Test
    public void showKeepsOneDialogUntilDismissWaiting() {
        // setup takes the activity through its start-up, so the fragment manager can add dialogs.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager manager = activity.getSupportFragmentManager();

        NoFocusWaitingDialog.show(manager);
        NoFocusWaitingDialog first = NoFocusWaitingDialog.instance;
        assertNotNull(first);
        assertTrue(first.isAdded());
        assertFalse(first.isFocusable());
        // The window flag is checked as well as isFocusable, since the window is what keeps input
        // focus from the dialog.
        int flags = first.getDialog().getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0);

        // A second show while one is up does nothing.
        NoFocusWaitingDialog.show(manager);
        assertSame(first, NoFocusWaitingDialog.instance);
        // One fragment in the manager shows that the second show added nothing.
        assertEquals(1, manager.getFragments().size());

        NoFocusWaitingDialog.dismissWaiting();
        // The dismissal is a fragment transaction, so it is run now before the fragment is looked
        // up by tag.
        manager.executePendingTransactions();
        assertNull(NoFocusWaitingDialog.instance);
        assertNull(manager.findFragmentByTag("NoFocusWaitingDialog"));
    }
}
