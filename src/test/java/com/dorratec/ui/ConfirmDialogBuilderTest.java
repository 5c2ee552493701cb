/*
 * Checks ConfirmDialog.Builder without showing the dialog. Each dialog test inflates the
 * zyui_frag_confirm layout into a DialogBinding, has the built dialog's params bind onto it, then
 * reads the views' visibility and text. A further test checks that the data-binding mapper maps
 * the bottom-list row layout to BottomListItemBinding.
 */
package com.dorratec.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.binding3.DialogBinding;
import databinding.BottomListItemBinding;

/** The account builder starts with confirm and cancel; setShowCancel(false) and setShowTitle(false) hide them.
 * The builder's confirm and cancel buttons land on their own buttons. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogBuilderTest {

    @Test
    public void accountBuilderHidesCancelAndTitle() {
        Context context = RuntimeEnvironment.getApplication();
        ConfirmDialog dialog = new ConfirmDialog.Builder(context, 0)
                .setTitle("Title")
                .setShowTitle(false)
                .setShowCancel(false)
                .setMessage("Message")
                .build();
        // Inflated with no parent and not attached, so the views exist only for this binding.
        DialogBinding binding = DialogBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.zyui_frag_confirm, null, false));
        dialog.params.bindTo(binding);

        assertEquals(View.GONE, binding.titleText.getVisibility());
        assertEquals(View.GONE, binding.negativeButton.getVisibility());
        assertEquals(View.VISIBLE, binding.positiveButton.getVisibility());
        // With no setConfirmButton call, the positive button keeps the confirm string resource as
        // its label.
        assertEquals(context.getString(R.string.confirm), binding.positiveButton.getText().toString());
    }

    @Test
    public void bottomListRowIsBoundByTheMapper() {
        Context context = RuntimeEnvironment.getApplication();
        View root = LayoutInflater.from(context).inflate(R.layout.zyui_item_bottom_list, null, false);
        assertEquals(BottomListItemBinding.class,
                new DataBinderMapperImpl().getDataBinder(null, root, R.layout.zyui_item_bottom_list).getClass());
    }

    @Test
    public void builderCancelButtonDoesNotReplaceConfirm() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> clicked = new ArrayList<>();
        ConfirmDialog dialog = new ConfirmDialog.Builder(context)
                .setConfirmButton("Retry", d -> clicked.add("confirm"))
                .setCancelButton("Later", d -> clicked.add("cancel"))
                .build();
        DialogBinding binding = DialogBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.zyui_frag_confirm, null, false));
        // The dialog is given the same binding whose buttons are read and clicked below, before
        // params are bound onto it.
        dialog.setBinding(binding);
        dialog.params.bindTo(binding);
        // executePendingBindings applies the pending binding expressions now instead of at the
        // next frame.
        binding.executePendingBindings();

        assertEquals("Retry", binding.positiveButton.getText().toString());
        assertEquals("Later", binding.negativeButton.getText().toString());
        binding.positiveButton.performClick();
        // The positive button's click ran the confirm handler once and the cancel handler not at
        // all.
        assertEquals(List.of("confirm"), clicked);
    }
}
