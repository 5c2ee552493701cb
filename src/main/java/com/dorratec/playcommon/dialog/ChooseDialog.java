/*
 * Builds a dialog at the bottom of the screen in code from an array of labels kept in the fragment
 * arguments: one full-width row per label, plus an optional cancel row. Use newInstance (or
 * create) so the labels and the cancel flag reach onCreateDialog through the arguments. A tap on a
 * row calls choose with that row's index, which hands the index to every listener field that is
 * set and then dismisses; the cancel row only dismisses. Listeners live in plain fields, set
 * directly or through setOnItemSelectedListener.
 */
package com.dorratec.playcommon.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A list of choices at the bottom of the screen (take a photo or pick one, delete...), with a
 * cancel row when asked for. A tap on a choice closes the dialog and tells the listener the
 * choice's index.
 */
public class ChooseDialog extends AppCompatDialogFragment {

    public interface ChooseListener {
        void onChoose(int index);
    }

    public static final String KEY_ITEMS = "choose_items";
    public static final String KEY_SHOW_CANCEL = "choose_show_cancel";

    /*
     * The screens set the listener under different names; each one that is set hears the choice.
     */
    @Nullable
    public ChooseListener listener;
    @Nullable
    public ChooseListener chooseListener;
    @Nullable
    public ChooseListener onChooseListener;
    @Nullable
    public ChooseListener onItemChooseListener;
    @Nullable
    public ChooseListener itemClickListener;
    @Nullable
    public ChooseListener onItemClickListener;
    @Nullable
    public ChooseListener selectionListener;

    /**
     * Items and the cancel flag go into the arguments bundle, which the fragment keeps when it is
     * recreated, so onCreateDialog can always read them back.
     */
    public static ChooseDialog newInstance(String[] items, boolean showCancel) {
        ChooseDialog dialog = new ChooseDialog();
        Bundle args = new Bundle();
        args.putStringArray(KEY_ITEMS, items);
        args.putBoolean(KEY_SHOW_CANCEL, showCancel);
        dialog.setArguments(args);
        return dialog;
    }

    public static ChooseDialog create(String[] items, boolean showCancel) {
        return newInstance(items, showCancel);
    }

    public void setOnItemSelectedListener(ChooseListener listener) {
        this.listener = listener;
    }

    public void showDialog(FragmentManager manager) {
        // FragmentManager refuses a show after its state is saved, so the call is dropped then; a
        // null manager is ignored too.
        if (manager == null || manager.isStateSaved()) {
            return;
        }
        show(manager, getClass().getName());
    }

    public void show(FragmentManager manager) {
        showDialog(manager);
    }

    /** Tells every listener that is set, then closes. */
    public void choose(int index) {
        // Listeners are called in this order, listener first; an object set in two of these fields
        // hears the same index twice.
        ChooseListener[] all = {listener, chooseListener, onChooseListener, onItemChooseListener,
                itemClickListener, onItemClickListener, selectionListener};
        for (ChooseListener each : all) {
            if (each != null) {
                each.onChoose(index);
            }
        }
        dismissAllowingStateLoss();
    }

    /**
     * Converts dp to pixels for the current screen; 14 dp at density 3 gives 42 px.
     */
    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private TextView row(CharSequence text) {
        TextView view = new TextView(requireContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.WHITE);
        view.setPadding(0, dp(14), 0, dp(14));
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Bundle args = getArguments();
        String[] items = args == null ? null : args.getStringArray(KEY_ITEMS);
        // Missing arguments or a missing key both mean the cancel row is shown.
        boolean showCancel = args == null || args.getBoolean(KEY_SHOW_CANCEL, true);

        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFEEEEEE);
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                // The lambda needs a final copy of i; each row passes its position in items as the
                // chosen index.
                final int index = i;
                TextView item = row(items[i]);
                item.setOnClickListener(v -> choose(index));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The one-pixel gap lets the grey layout background show between rows as a divider
                // line.
                params.bottomMargin = 1;
                content.addView(item, params);
            }
        }
        if (showCancel) {
            TextView cancel = row(requireContext().getString(android.R.string.cancel));
            cancel.setOnClickListener(v -> dismissAllowingStateLoss());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // An 8 dp gap, again showing the grey background, sets the cancel row apart from the
            // choices.
            params.topMargin = dp(8);
            content.addView(cancel, params);
        }
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Applied again once the dialog has started so the rows span the full screen width.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Nullable
    public View getContentView() {
        // Returns the dialog window's content frame, or null before the dialog exists.
        return getDialog() == null ? null : getDialog().findViewById(android.R.id.content);
    }
}
