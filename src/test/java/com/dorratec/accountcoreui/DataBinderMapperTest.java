/*
 * Checks the module's generated DataBinderMapperImpl. Given the inflated me_name_view root and its
 * layout id, it returns a MeNameViewBinding with its etName and tvCountryCode views found. For
 * account_cancellation, a layout outside this mapper, it returns null.
 */
package com.dorratec.accountcoreui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import binding.MeNameViewBinding;

/** The module mapper turns an inflated data-binding layout into its binding, and skips others. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {

    @Test
    public void bindsTheNameView() {
        Context context = RuntimeEnvironment.getApplication();
        // Inflated without a parent and left unattached, since the mapper needs only the root view
        // and the layout id.
        View root = LayoutInflater.from(context).inflate(R.layout.me_name_view, null, false);
        ViewDataBinding binding = new DataBinderMapperImpl().getDataBinder(null, root, R.layout.me_name_view);
        assertTrue(binding instanceof MeNameViewBinding);
        assertNotNull(((MeNameViewBinding) binding).etName);
        assertNotNull(((MeNameViewBinding) binding).tvCountryCode);
    }

    @Test
    public void layoutOfAnotherModuleIsNotBound() {
        Context context = RuntimeEnvironment.getApplication();
        View root = LayoutInflater.from(context).inflate(R.layout.account_cancellation, null, false);
        // An unknown layout id yields null rather than an exception.
        assertNull(new DataBinderMapperImpl().getDataBinder(null, root, R.layout.account_cancellation));
    }
}
