package com.dorratec.zyplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;


import app.ui.binding.ActivityContainerBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The host: the app's linked resources load under Robolectric and a compiled binding class inflates its layout. */
@RunWith(RobolectricTestRunner.class)
public class HostTest {
    @Test
    public void bindingInflatesTheAppLayoutWithLinkedResources() {
        Context context = RuntimeEnvironment.getApplication();
        ActivityContainerBinding binding = ActivityContainerBinding.inflate(LayoutInflater.from(context));
        assertTrue(binding.getRoot() instanceof FrameLayout);
        assertEquals(R.id.container, binding.container.getId());
        assertEquals("ZYPlay", context.getString(R.string.app_name));
        // a library's resource, linked in with the app's
        assertTrue(context.getString(androidx.appcompat.R.string.abc_action_bar_home_description).length() > 0);
    }
}
