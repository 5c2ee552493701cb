/*
 * Builds a StatusView directly and inflates the list fragment layout through DataBindingUtil, then
 * checks which binding classes come back and which child of the overlay is visible in each state.
 */
package com.dorratec.community.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.community.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.binding2.CommunityListBinding;
import app.binding2.ErrorStateBinding;

/** The list screens' status overlay and list frame bind through the data-binding mappers. */
@RunWith(RobolectricTestRunner.class)
public class StatusViewTest {

    @Test
    public void statusViewShowsOneStateAtATime() {
        Context context = RuntimeEnvironment.getApplication();
        StatusView view = new StatusView(context);
        // The view inflates its layout itself when constructed; the binding it keeps must be an
        // ErrorStateBinding.
        assertTrue(view.binding instanceof ErrorStateBinding);

        // showError and showLoading switch between errorLayout and loadingProgress, leaving one
        // VISIBLE and the other GONE.
        view.showError();
        assertEquals(View.VISIBLE, view.binding.errorLayout.getVisibility());
        assertEquals(View.GONE, view.binding.loadingProgress.getVisibility());

        view.showLoading();
        assertEquals(View.GONE, view.binding.errorLayout.getVisibility());
        assertEquals(View.VISIBLE, view.binding.loadingProgress.getVisibility());

        // A null status hides the whole statusLayout, not just one of its children.
        view.setStatus(null);
        assertEquals(View.GONE, view.binding.statusLayout.getVisibility());
    }

    @Test
    public void listFrameBindsWithItsStatusView() {
        Context context = RuntimeEnvironment.getApplication();
        // Inflated with no parent and without attaching, only to see which binding class is
        // produced for base_list_frag.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.base_list_frag, null, false);
        assertTrue(binding instanceof CommunityListBinding);
        // The svStatus field of the list binding must hold the custom StatusView.
        assertTrue(((CommunityListBinding) binding).svStatus instanceof StatusView);
    }
}
