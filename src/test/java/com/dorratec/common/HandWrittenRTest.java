/*
 * Checks that resource numbers held in hand-written R classes match the resources actually linked:
 * a layout inflated by its number must contain views under the common R ids, and numbers from
 * other modules' R classes must resolve to entries of the expected name.
 */
package com.dorratec.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The numbers of the hand-written R classes name the linked resources (pinned in res/values/public_r.xml). */
@RunWith(RobolectricTestRunner.class)
public class HandWrittenRTest {
    @Test
    public void toastLayoutInflatesUnderTheCommonRNumbers() {
        Context context = RuntimeEnvironment.getApplication();
        // A null parent inflates the layout as its own root, so the ids are searched in that tree
        // alone.
        View toast = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
        assertNotNull(toast.findViewById(R.id.toast_iv));
        TextView text = toast.findViewById(R.id.toast_tv);
        assertNotNull(text);
    }

    @Test
    public void otherModulesNumbersNameTheirResources() {
        Context context = RuntimeEnvironment.getApplication();
        Resources res = context.getResources();
        assertEquals("Cancel", context.getString(com.dorratec.permission.R.string.cancel));
        assertEquals("settings", res.getResourceEntryName(com.dorratec.permission.R.string.settings));
        assertEquals("shutter_click", res.getResourceEntryName(com.dorratec.android.R.raw.shutter_click));
        assertEquals("activity_live_login", res.getResourceEntryName(com.dorratec.live.R.layout.activity_live_login));
        // The R field uses an underscore but the resource entry keeps the dot of the style's name,
        // as Android maps dots in style names to underscores in R.
        assertEquals("EasyPermissions.Transparent",
                res.getResourceEntryName(com.dorratec.permission.R.style.EasyPermissions_Transparent));
    }
}
