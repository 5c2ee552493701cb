/*
 * Tests two static switches of ConfirmDialog and its positive-button handling. sPersistent makes
 * only the next created dialog non-cancelable. autoDismiss decides whether a confirm also
 * dismisses. tearDown restores both, because static values would otherwise carry into other tests.
 */
package com.dorratec.playcommon.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The confirm dialog's flags: a persistent dialog is the next one only, and a confirm runs both listeners. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {

    @After
    public void tearDown() {
        ConfirmDialog.sPersistent = false;
        ConfirmDialog.autoDismiss = true;
    }

    @Test
    public void persistentFlagIsUsedUpByTheNextDialog() {
        ConfirmDialog.sPersistent = true;
        // Creating this dialog consumes the flag, so the second dialog is cancelable again.
        assertFalse(ConfirmDialog.newInstance("t", "m").cancelable);
        assertFalse(ConfirmDialog.sPersistent);
        assertTrue(ConfirmDialog.newInstance("t", "m").cancelable);
    }

    @Test
    public void confirmRunsBothListenersThenDismisses() {
        List<String> calls = new ArrayList<>();
        ConfirmDialog dialog = ConfirmDialog.ofTitle("t");
        dialog.confirmListener = () -> calls.add("listener");
        dialog.onConfirm = () -> calls.add("onConfirm");
        // The stub interface records dismiss, so the order of the three callbacks can be checked.
        DialogInterface face = new DialogInterface() {
            @Override
            public void cancel() {
            }

            @Override
            public void dismiss() {
                calls.add("dismiss");
            }
        };
        ConfirmDialog.onPositiveClick(dialog, face, DialogInterface.BUTTON_POSITIVE);
        assertTrue(dialog.isConfirmed());
        assertEquals("[listener, onConfirm, dismiss]", calls.toString());

        calls.clear();
        ConfirmDialog.autoDismiss = false;
        // With autoDismiss off, the default handler still runs both listeners but does not call
        // dismiss.
        ConfirmDialog.onDefaultPositiveClick(dialog, face, DialogInterface.BUTTON_POSITIVE);
        assertEquals("[listener, onConfirm]", calls.toString());
    }
}
