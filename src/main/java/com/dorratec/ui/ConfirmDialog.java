/*
 * Shows a confirm dialog whose title, message, optional text input and buttons come from a
 * DialogParams object, and reports button clicks, cancellation and input back to callers. A
 * Builder fills its own DialogParams, build creates the dialog and passes those params to it
 * through applyTo, and show attaches the dialog to a FragmentManager. Once the view exists,
 * onViewCreated binds the dialog's params to the data binding and then runs an optional binding
 * callback. onStart applies window options and onResume can focus the input and raise the
 * keyboard. The click handler, set when the binding arrives, reads the same params to decide
 * whether a click dismisses the dialog.
 */
package com.dorratec.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import app.binding3.DialogBinding;

import com.dorratec.common.util.KeyboardUtil;
import com.dorratec.common.util.ResourceUtils;

import java.util.Optional;
import java.util.function.Consumer;

import java.util.List;

import callback.ConfirmCallback;

public class ConfirmDialog extends RotationDialog {
    /**
     * Marks a width or height as not set. It is -1, the same value as the platform's MATCH_PARENT,
     * so onStart cannot tell the two apart and keeps the window's own value in either case.
     */
    public static final int UNSET = -1;

    /**
     * Read throughout the dialog's life. The instance setters below only write here, so a value
     * takes effect when the lifecycle step that reads it next runs, such as onStart for the size
     * or onResume for the keyboard.
     */
    public DialogParams params = new DialogParams();
    /**
     * Set in setBinding. Until then the click handler, getInputText and the keyboard code have no
     * views to use.
     */
    public DialogBinding binding;

    @Override
    public String getLogTag() {
        // With useTagAsName the object's own toString is used as the log tag instead of the
        // parent's tag.
        return params.useTagAsName ? toString() : super.getLogTag();
    }

    @Override
    public int getLayoutId() {
        return R.layout.zyui_frag_confirm;
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Params are bound first and the binding callback runs after, so anything the callback
        // sets on the views overrides what bindTo wrote. A null callback is skipped.
        params.bindTo(binding);
        Optional.ofNullable(params.bindingCallback).ifPresent(this::applyBinding);
    }

    @Override
    public void setBinding(ViewDataBinding dataBinding) {
        // The cast requires the binding handed in to be a DialogBinding; any other type throws
        // ClassCastException here.
        binding = (DialogBinding) dataBinding;
        // Each binding gets a new ClickHandler, an inner class that acts on this dialog's params
        // and binding.
        binding.setClickHandler(new ClickHandler());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // Outside-touch cancelling is set from params on every start, so it follows params
            // rather than any earlier direct call on the dialog.
            getDialog().setCanceledOnTouchOutside(params.canceledOnTouchOutside);
            Window window = getDialog().getWindow();
            // The fullscreen flag is added only in landscape mode and only when the window exists.
            if (params.landscape && window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        // A size is applied only if at least one side was set, and the unset side keeps the
        // window's current attribute. Example: setSize(600, UNSET) ends in setLayout(600, current
        // height).
        if ((params.width != UNSET || params.height != UNSET) && getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                int width = params.width == UNSET ? window.getAttributes().width : params.width;
                int height = params.height == UNSET ? window.getAttributes().height : params.height;
                window.setLayout(width, height);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the input is focused and the keyboard requested each time
        // the dialog comes back.
        if (params.autoShowKeyboard) {
            binding.inputText.requestFocus();
            // The keyboard is requested 100 ms after requestFocus instead of at once.
            binding.inputText.postDelayed(this::showKeyboard, 100);
        }
    }

    /** Back or an outside touch cancelled the dialog: the builder's cancel listener is told. */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (params.cancelListener != null) {
            params.cancelListener.onCancel(dialog);
        }
    }

    private void showKeyboard() {
        KeyboardUtil.showSoftKeyboard(getContext(), binding.inputText);
    }

    /**
     * Runs only from onViewCreated, after the binding is set.
     */
    private void applyBinding(Consumer<DialogBinding> bindingCallback) {
        bindingCallback.accept(binding);
    }

    /**
     * Returns the dialog's live params object itself, which the click handler reads.
     */
    public static DialogParams getParams(ConfirmDialog dialog) {
        return dialog.params;
    }

    public static DialogBinding getBinding(ConfirmDialog dialog) {
        return dialog.binding;
    }

    /**
     * Blocks cancelling by back and, if the dialog already exists, by outside touch. Params are
     * left as they are, and onStart sets outside-touch cancelling from params again on the next
     * start.
     */
    public void disableCancel() {
        setCancelable(false);
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
        }
    }

    /**
     * These instance setters write the same params fields the builder writes, for a dialog that
     * already exists.
     */
    public void setConfirmButton(String text, ConfirmCallback callback) {
        this.params.positiveText = text;
        this.params.positiveCallback = callback;
    }

    public void setNegativeButton(String text, ConfirmCallback callback) {
        this.params.negativeText = text;
        this.params.negativeCallback = callback;
    }

    public void setUseTagAsName(boolean useTagAsName) {
        params.useTagAsName = useTagAsName;
    }

    public String getInputText() {
        // Returns the input trimmed. It reads the binding, so calling it before setBinding throws
        // a NullPointerException.
        return binding.inputText.getText().toString().trim();
    }

    public void setEditable(boolean editable) {
        this.params.editable = editable;
    }

    public void setHint(String hint) {
        this.params.hint = hint;
    }

    public void setMessage(String message) {
        params.message = message;
    }

    public void setInputFilters(List<InputFilter> inputFilters) {
        this.params.inputFilters = inputFilters;
    }

    public void setMaxLength(int maxLength) {
        this.params.maxLength = maxLength;
    }

    public void setNeutralText(String neutralText) {
        this.params.neutralText = neutralText;
    }

    public void setDismissOnAction(boolean dismissOnAction) {
        this.params.dismissOnAction = dismissOnAction;
    }

    public void setKeepOpenOnConfirm() {
        this.params.keepOpenOnConfirm = true;
    }

    public void setBindingCallback(Consumer<DialogBinding> bindingCallback) {
        this.params.bindingCallback = bindingCallback;
    }

    /**
     * Pass UNSET for a side that should keep the window's own value.
     */
    public void setSize(int width, int height) {
        this.params.width = width;
        this.params.height = height;
    }

    public void setDimBackground(boolean dimBackground) {
        this.params.dimBackground = dimBackground;
    }

    public void setAutoShowKeyboard(boolean autoShowKeyboard) {
        this.params.autoShowKeyboard = autoShowKeyboard;
    }

    public void setAnimated(boolean animated) {
        this.params.animated = animated;
    }

    public void setTitle(CharSequence title) {
        this.params.title = title;
    }

    public void setCanceledOnBack(boolean canceledOnBack) {
        this.params.canceledOnBack = canceledOnBack;
    }

    public void setShowIcon(boolean showIcon) {
        this.params.showIcon = showIcon;
    }

    public void setShowCounter(boolean showCounter) {
        this.params.showCounter = showCounter;
    }

    /**
     * Handed to the binding in setBinding; its methods act on the enclosing dialog.
     */
    public final class ClickHandler {
        public void updateButtonState() {
            String inputText = getInputText();
            // Empty means empty after trimming, so input of only spaces hides the clear button and
            // gives the confirm text the unable colour.
            boolean empty = TextUtils.isEmpty(inputText);
            binding.clearButton.setVisibility(empty ? View.GONE : View.VISIBLE);
            int colorId = empty ? R.color.dialog_color_positive_unable : R.color.dialog_color_positive;
            TextView positiveButton = binding.positiveButton;
            positiveButton.setTextColor(ResourceUtils.getColor(positiveButton, colorId));

            // The counter shows the trimmed length against maxLength: for "  ab " with maxLength
            // 20 it reads 2/20. When the counter is off, its text is cleared rather than the view
            // hidden.
            if (params.isShowCounter()) {
                binding.counterText.setText(inputText.length() + "/" + params.maxLength);
            } else {
                binding.counterText.setText("");
            }
        }

        public void onConfirmClick() {
            // Unless keepOpenOnConfirm is set, the dialog is dismissed before the positive
            // callback runs. A null callback just dismisses.
            if (!getParams(ConfirmDialog.this).keepOpenOnConfirm) {
                ConfirmDialog.this.dismissDialog();
            }
            ConfirmCallback callback = params.positiveCallback;
            if (callback != null) {
                callback.onClick(ConfirmDialog.this);
            }
        }

        public void onCancelClick() {
            if (!getParams(ConfirmDialog.this).showCounter && !params.keepOpenOnConfirm) {
                ConfirmDialog.this.dismissDialog();
            }
            ConfirmCallback callback = params.negativeCallback;
            if (callback != null) {
                callback.onClick(ConfirmDialog.this);
            }
        }

        public void clearInput() {
            // Only empties the text. The clear button and confirm colour change only when
            // updateButtonState next runs.
            getBinding(ConfirmDialog.this).inputText.setText("");
        }
    }

    /**
     * Concrete builder that creates a plain ConfirmDialog. The context-only constructor sets no
     * button texts, so they stay as DialogParams starts them unless a setter gives them.
     */
    public static class Builder extends BaseBuilder<Builder, ConfirmDialog> {
        public Builder(Context context) {
            super(context);
        }

        /**
         * A builder of the given type whose dialog starts with a confirm and a cancel button;
         * setShowCancel(false) leaves only the confirm button.
         */
        public Builder(Context context, int type) {
            super(context);
            params.type = type;
            params.positiveText = getString(R.string.confirm);
            params.negativeText = getString(R.string.cancel);
        }

        @Override
        public Builder getSelf() {
            return this;
        }

        @Override
        public ConfirmDialog createDialog() {
            return new ConfirmDialog();
        }
    }

    /**
     * Self-typed builder. T is the concrete builder, so each setter returns it through getSelf and
     * a chain keeps the subclass type; E is the dialog type that createDialog makes. Setters only
     * write this builder's own params, and nothing reaches a dialog until build.
     */
    public static abstract class BaseBuilder<T extends BaseBuilder<T, E>, E extends ConfirmDialog> {
        public final Context context;
        public final DialogParams params;

        public BaseBuilder(Context context) {
            this.context = context;
            // One params object per builder. Every build passes this same object to the new
            // dialog, so building twice uses the same values.
            this.params = new DialogParams();
        }

        public T setUseTagAsName(boolean useTagAsName) {
            params.useTagAsName = useTagAsName;
            return getSelf();
        }

        public abstract T getSelf();

        public T setDimBackground(boolean dimBackground) {
            params.dimBackground = dimBackground;
            return getSelf();
        }

        public T setAutoShowKeyboard(boolean autoShowKeyboard) {
            params.autoShowKeyboard = autoShowKeyboard;
            return getSelf();
        }

        public T setAnimated(boolean animated) {
            params.animated = animated;
            return getSelf();
        }

        public T setTitle(@StringRes int id) {
            params.title = getString(id);
            return getSelf();
        }

        public T setTitle(CharSequence title) {
            params.title = title;
            return getSelf();
        }

        public T setCanceledOnBack(boolean canceledOnBack) {
            params.canceledOnBack = canceledOnBack;
            return getSelf();
        }

        public T setShowIcon(boolean showIcon) {
            params.showIcon = showIcon;
            return getSelf();
        }

        public T setShowCounter(boolean showCounter) {
            params.showCounter = showCounter;
            return getSelf();
        }

        @Nullable
        public E show(@NonNull FragmentManager parent) {
            try {
                // A destroyed FragmentManager gives null without building a dialog.
                if (parent.isDestroyed()) {
                    return null;
                }

                E dialog = build();
                dialog.showDialog(parent);
                return dialog;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        public E build() {
            // The dialog is created first and then receives the params through applyTo. Subclasses
            // only change which dialog createDialog makes.
            E dialog = createDialog();
            params.applyTo(dialog);
            return dialog;
        }

        public T setSize(int width, int height) {
            params.width = width;
            params.height = height;
            return getSelf();
        }

        public abstract E createDialog();

        public final String getString(@StringRes int id) {
            return ResourceUtils.getString(context, id);
        }

        public T setEditable(boolean editable) {
            params.editable = editable;
            return getSelf();
        }

        public T setHint(@StringRes int id) {
            params.hint = getString(id);
            return getSelf();
        }

        public T setHint(String hint) {
            params.hint = hint;
            return getSelf();
        }

        public T setType(int type) {
            params.type = type;
            return getSelf();
        }

        public T setMessage(CharSequence message) {
            params.message = message;
            return getSelf();
        }

        public T addInputFilter(InputFilter inputFilter) {
            // Null filters are ignored. Others are appended, so repeated calls add up filters in
            // the order given.
            if (inputFilter != null) {
                params.inputFilters.add(inputFilter);
            }
            return getSelf();
        }

        public T setMaxLength(int maxLength) {
            params.maxLength = maxLength;
            return getSelf();
        }

        public T setNeutralText(@StringRes int id) {
            params.neutralText = getString(id);
            return getSelf();
        }

        public T setNeutralText(String neutralText) {
            params.neutralText = neutralText;
            return getSelf();
        }

        public T setCancelButton(@StringRes int textId, ConfirmCallback callback) {
            params.negativeText = getString(textId);
            params.negativeCallback = callback;
            return getSelf();
        }

        public T setCancelButton(String text, ConfirmCallback callback) {
            params.negativeText = text;
            params.negativeCallback = callback;
            return getSelf();
        }

        public T setCancelAction(ConfirmCallback cancelAction) {
            // Uses the R.string.cancel text with the given action, replacing any earlier cancel
            // text.
            return setCancelButton(R.string.cancel, cancelAction);
        }

        public T setTransparent() {
            params.transparent = true;
            return getSelf();
        }

        public T setConfirmButton(@StringRes int textId, ConfirmCallback callback) {
            params.positiveText = getString(textId);
            params.positiveCallback = callback;
            return getSelf();
        }

        public T setConfirmButton(String text, ConfirmCallback callback) {
            params.positiveText = text;
            params.positiveCallback = callback;
            return getSelf();
        }

        public T setConfirmAction(ConfirmCallback confirmAction) {
            // Uses the R.string.confirm text with the given action, replacing any earlier confirm
            // text.
            return setConfirmButton(R.string.confirm, confirmAction);
        }

        public T setSingleLine(boolean singleLine) {
            params.dismissOnAction = singleLine;
            return getSelf();
        }

        public T setNoPadding() {
            params.noPadding = true;
            return getSelf();
        }

        public T setCancelable(boolean cancelable) {
            // Sets canceledOnBack, the same field that setCanceledOnBack writes.
            params.canceledOnBack = cancelable;
            return getSelf();
        }

        public T setCanceledOnTouchOutside(boolean canceled) {
            params.canceledOnTouchOutside = canceled;
            return getSelf();
        }

        public T setCancelableOutside(boolean canceled) {
            // Same as setCanceledOnTouchOutside.
            return setCanceledOnTouchOutside(canceled);
        }

        public T setShowTitle(boolean showTitle) {
            params.showTitle = showTitle;
            return getSelf();
        }

        public T setShowCancel(boolean showCancel) {
            params.showCancel = showCancel;
            return getSelf();
        }

        public T setCancelVisible(boolean visible) {
            // Same as setShowCancel.
            return setShowCancel(visible);
        }

        public T setLandscape() {
            params.landscape = true;
            return getSelf();
        }

        public T setLinkEnabled(boolean linkEnabled) {
            params.linkEnabled = linkEnabled;
            return getSelf();
        }

        public T setMessageClickable(boolean clickable) {
            // Same as setLinkEnabled.
            return setLinkEnabled(clickable);
        }

        public T setMessageRes(@StringRes int id) {
            params.message = getString(id);
            return getSelf();
        }

        /** The confirm button's action; its text stays as set (by default "Confirm"). */
        public T setPositiveClick(ConfirmCallback callback) {
            params.positiveCallback = callback;
            return getSelf();
        }

        public T setOnPositiveListener(ConfirmCallback callback) {
            // Same as setPositiveClick.
            return setPositiveClick(callback);
        }

        public T setPositiveRes(@StringRes int textId, ConfirmCallback callback) {
            params.positiveText = getString(textId);
            params.positiveCallback = callback;
            return getSelf();
        }

        /** The cancel button's action; its text stays as set (by default "Cancel"). */
        public T setNegativeClick(ConfirmCallback callback) {
            params.negativeCallback = callback;
            return getSelf();
        }

        public T setOnNegativeListener(ConfirmCallback callback) {
            // Same as setNegativeClick.
            return setNegativeClick(callback);
        }

        /** Told when back or an outside touch cancels the dialog. */
        public T setOnCancelListener(DialogInterface.OnCancelListener listener) {
            params.cancelListener = listener;
            return getSelf();
        }

        public T setKeepOpenOnConfirm() {
            params.keepOpenOnConfirm = true;
            return getSelf();
        }

        public T setBindingCallback(Consumer<DialogBinding> bindingCallback) {
            params.bindingCallback = bindingCallback;
            return getSelf();
        }
    }
}
