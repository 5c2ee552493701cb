package com.dorratec.ui;

import android.text.InputFilter;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.binding3.DialogBinding;
import callback.ConfirmCallback;
import java.util.function.Consumer;

/**
 * What a ConfirmDialog shows: texts, the optional input, the buttons and their callbacks, the
 * window size and behaviour. The builder fills one and hands it to the dialog (applyTo); the
 * dialog puts it on its views when they exist (bindTo).
 */
public class DialogParams {
    public CharSequence title;
    public CharSequence message;
    public String hint;
    public boolean editable;
    public List<InputFilter> inputFilters = new ArrayList<>();
    /** Longest input; 0 for no limit. */
    public int maxLength;
    public boolean showCounter;
    public boolean showIcon;
    /** The input is one line, and the keyboard's action key ends it. */
    public boolean dismissOnAction = true;
    public boolean autoShowKeyboard;
    public boolean keepOpenOnConfirm;
    public String positiveText;
    public ConfirmCallback positiveCallback;
    public String negativeText;
    public ConfirmCallback negativeCallback;
    public String neutralText;
    public Consumer<DialogBinding> bindingCallback;
    public int width = ConfirmDialog.UNSET;
    public int height = ConfirmDialog.UNSET;
    public boolean dimBackground = true;
    public boolean animated;
    public boolean canceledOnBack = true;
    public boolean useTagAsName;
    public boolean transparent;
    public boolean noPadding;
    public int type;
    public boolean showTitle = true;
    /** False hides the negative (cancel) button whatever its text. */
    public boolean showCancel = true;
    public boolean canceledOnTouchOutside = true;
    /** The dialog stands over a landscape page: its window keeps the status bar hidden. */
    public boolean landscape;
    /** Links in the title and message can be clicked. */
    public boolean linkEnabled;
    public DialogInterface.OnCancelListener cancelListener;

    public boolean isShowCounter() {
        return showCounter;
    }

    /** Gives the dialog these params; back cancels it only when canceledOnBack. */
    public void applyTo(ConfirmDialog dialog) {
        dialog.params = this;
        dialog.setCancelable(canceledOnBack);
    }

    /** Puts the texts and the input's settings on the dialog's views. */
    public void bindTo(DialogBinding binding) {
        if (binding == null) {
            return;
        }
        showText(binding.titleText, showTitle ? title : null);
        showText(binding.messageText, message);
        if (linkEnabled) {
            binding.titleText.setMovementMethod(LinkMovementMethod.getInstance());
            binding.messageText.setMovementMethod(LinkMovementMethod.getInstance());
        }
        binding.iconImage.setVisibility(showIcon ? View.VISIBLE : View.GONE);

        binding.inputLayout.setVisibility(editable ? View.VISIBLE : View.GONE);
        binding.inputText.setHint(hint);
        binding.inputText.setSingleLine(dismissOnAction);
        List<InputFilter> filters = new ArrayList<>(inputFilters);
        if (maxLength > 0) {
            filters.add(new InputFilter.LengthFilter(maxLength));
        }
        binding.inputText.setFilters(filters.toArray(new InputFilter[0]));
        binding.counterText.setVisibility(showCounter ? View.VISIBLE : View.GONE);

        showText(binding.positiveButton, positiveText);
        showText(binding.negativeButton, showCancel ? negativeText : null);
        showText(binding.neutralButton, neutralText);

        if (noPadding) {
            binding.getRoot().setPadding(0, 0, 0, 0);
        }
        if (transparent) {
            binding.getRoot().setBackgroundColor(0);
        }
    }

    private static void showText(android.widget.TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
