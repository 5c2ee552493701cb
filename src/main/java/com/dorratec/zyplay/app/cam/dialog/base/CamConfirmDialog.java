/*
 * Shows a confirm dialog with a title, a message, an optional text input and two buttons, all
 * driven by one ConfirmParams object. A builder collects settings in its own ConfirmParams,
 * creates the dialog in build() and hands the settings over with params.apply. The dialog's own
 * setters write into the dialog's params directly. onContentViewCreated binds the layout and
 * installs a ClickHandler as the binding's view model. onViewCreated then lets params.bind fill
 * the views and runs the optional binding callback, and onStart resizes the window only when a
 * size was requested. Button clicks dismiss unless dismissal is disabled, then call the matching
 * listener.
 */
package com.dorratec.zyplay.app.cam.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentManager;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.dialog.BaseCamDialogFragment;

import app.ui.binding.CamConfirmDialogBinding;

import java.util.Optional;

import java.util.List;
import java.util.function.Consumer;

import confirmdialog.ConfirmListener;
import confirmdialog.ConfirmParams;

public class CamConfirmDialog extends BaseCamDialogFragment {

    /**
     * Marks a size dimension as not requested. onStart checks width and height against UNSET and
     * keeps the window's own value for any dimension left at it.
     */
    public static final int UNSET = -1;

    /**
     * Every setter below only writes here; the views read these values when onViewCreated calls
     * params.bind, so the setters belong before the view is created.
     */
    public ConfirmParams params = new ConfirmParams();
    /**
     * Null until onContentViewCreated runs; getInputText, onViewCreated and every ButtonHandler
     * method dereference it, so they need the content view to exist.
     */
    public CamConfirmDialogBinding binding;

    /**
     * The result is trimmed, so "  ab " gives "ab", and the counter in updateInputState counts
     * that trimmed length.
     */
    public String getInputText() {
        String text = binding.etInput.getText().toString();
        return text.trim();
    }

    /**
     * Pass UNSET for either dimension to keep the window's own value; the size is applied in
     * onStart, not here.
     */
    public void setSize(int width, int height) {
        params.width = width;
        params.height = height;
    }

    public void setHint(String hint) {
        params.hint = hint;
    }

    public void setInitialText(String input) {
        params.input = input;
    }

    public void setInputFilters(List<InputFilter> inputFilters) {
        params.inputFilters = inputFilters;
    }

    public void setInputMaxLength(int inputMaxLength) {
        params.inputMaxLength = inputMaxLength;
    }

    public void setMessage(String message) {
        params.message = message;
    }

    public void setCloseButton(String closeText, ConfirmListener closeListener) {
        params.closeText = closeText;
        params.closeListener = closeListener;
    }

    public void setMessageBold(boolean messageBold) {
        params.messageBold = messageBold;
    }

    /**
     * setCancelable(false) stops cancelling for the fragment; the extra call also turns off
     * outside-touch cancelling on a dialog that already exists, and is skipped when there is none
     * yet.
     */
    public void disableOutsideDismiss() {
        setCancelable(false);
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
        }
    }

    /**
     * With this flag set, neither button closes the dialog; they only call their listeners.
     */
    public void setDismissDisabled() {
        params.dismissDisabled = true;
    }

    public void setBindingCallback(Consumer<CamConfirmDialogBinding> bindingCallback) {
        params.bindingCallback = bindingCallback;
    }

    public void setOkButton(String okText, ConfirmListener okListener) {
        params.okText = okText;
        params.okListener = okListener;
    }

    public void setOkBold(boolean okBold) {
        params.okBold = okBold;
    }

    public void setTextCentered(boolean centerText) {
        params.textCenter = centerText;
    }

    public void setTitle(String title) {
        params.title = title;
    }

    public void setTitleBold(boolean titleBold) {
        params.titleBold = titleBold;
    }

    public void setInputVisible(boolean inputVisible) {
        params.showInput = inputVisible;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only resize the window when a width or height was requested
        if (params.width == UNSET && params.height == UNSET) {
            return;
        }

        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }

        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        // Example: a size of (600, UNSET) becomes setLayout(600, h), where h is the height already
        // in the window's attributes.
        int width = params.width;
        if (width == UNSET) {
            width = window.getAttributes().width;
        }

        int height = params.height;
        if (height == UNSET) {
            height = window.getAttributes().height;
        }

        window.setLayout(width, height);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views are filled from params first, so the callback sees them fully set up and
        // anything it changes is not overwritten afterwards.
        params.bind(binding);
        Optional.ofNullable(params.bindingCallback)
                .ifPresent(c -> c.accept(binding));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cam_confirm;
    }

    @Override
    public void initView() {
    }

    @Override
    public void onContentViewCreated(View view) {
        // The layout's bindings call the ClickHandler installed here, so every button and input
        // event reaches ButtonHandler through it.
        binding = CamConfirmDialogBinding.bind(view);
        binding.setLifecycleOwner(this);
        binding.setViewModel(new ClickHandler());
    }

    /**
     * The actual click and input logic, reading the enclosing dialog's params and binding.
     */
    public final class ButtonHandler {

        // Shows the clear button and the character counter for the current input
        public void updateInputState() {
            final String input = getInputText();
            final boolean empty = TextUtils.isEmpty(input);
            binding.viewInputClear.setVisibility(empty ? View.GONE : View.VISIBLE);
            // When showInputCount() is true, typing "hello" with an inputMaxLength of 20 shows
            // "5/20"; otherwise the counter is emptied.
            if (params.showInputCount()) {
                binding.tvNumInput.setText(input.length() + "/" + params.inputMaxLength);
            } else {
                binding.tvNumInput.setText("");
            }
        }

        public void clearInput() {
            binding.etInput.setText("");
        }

        /**
         * Dismissal comes before the listener call, and the listener runs even when
         * dismissDisabled keeps the dialog open.
         */
        public void onCloseClick() {
            if (!params.dismissDisabled) {
                dismiss();
            }
            if (params.closeListener != null) {
                params.closeListener.onClick(CamConfirmDialog.this);
            }
        }

        public void onOkClick() {
            // While the input field is shown, OK never closes the dialog, whatever dismissDisabled
            // says; only the listener can close it then.
            if (!params.showInput && !params.dismissDisabled) {
                dismiss();
            }
            if (params.okListener != null) {
                params.okListener.onClick(CamConfirmDialog.this);
            }
        }

    }

    /**
     * The handler under the names the dialog's data binding calls: the positive (left-hand in the
     * binding's naming) button is OK, the negative one closes, and the input field reports each
     * change.
     */
    public final class ClickHandler {
        public final ButtonHandler handler = new ButtonHandler();

        public void onLeftClick() {
            handler.onOkClick();
        }

        public void onRightClick() {
            handler.onCloseClick();
        }

        public void clearInput() {
            handler.clearInput();
        }

        public void onInputChanged() {
            handler.updateInputState();
        }
    }

    /**
     * The self-referencing type parameter lets each chained setter return the concrete builder
     * type through self(). Settings are gathered in the builder's own ConfirmParams until build().
     */
    public abstract static class BaseBuilder<T extends BaseBuilder<T, E>, E extends CamConfirmDialog> {

        public final Context context;
        public final ConfirmParams params;

        public BaseBuilder(Context context) {
            this.context = context;
            this.params = new ConfirmParams();
        }

        public T setTitleRes(@StringRes int titleRes) {
            // The string is looked up with the builder's context at the moment this is called, not
            // when the dialog is shown.
            params.title = ResourceUtil.getString(context, titleRes);
            return self();
        }

        public T setTitle(String title) {
            params.title = title;
            return self();
        }

        public T setTitleBold(boolean titleBold) {
            params.titleBold = titleBold;
            return self();
        }

        @Nullable
        public E show(@NonNull FragmentManager fm) {
            try {
                if (fm.isDestroyed()) {
                    return null;
                }

                E dialog = build();
                dialog.showDialog(fm);
                return dialog;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        public T setInputVisible(boolean inputVisible) {
            params.showInput = inputVisible;
            return self();
        }

        public T addInputFilter(InputFilter inputFilter) {
            if (inputFilter != null) {
                // Null filters are ignored, and the filters from repeated calls accumulate in
                // order.
                params.inputFilters.add(inputFilter);
            }
            return self();
        }

        public E build() {
            E dialog = createDialog();
            params.apply(dialog);
            return dialog;
        }

        public abstract E createDialog();

        public T setRetainOnClick() {
            params.retainOnClick = true;
            return self();
        }

        public final String getString(@StringRes int id) {
            return ResourceUtil.getString(context, id);
        }

        public T setSize(int width, int height) {
            params.width = width;
            params.height = height;
            return self();
        }

        public T setHintRes(@StringRes int hintRes) {
            params.hint = ResourceUtil.getString(context, hintRes);
            return self();
        }

        public T setHint(String hint) {
            params.hint = hint;
            return self();
        }

        public T setRotation(int rotation) {
            params.rotation = rotation;
            return self();
        }

        public T setInitialText(String initialText) {
            params.input = initialText;
            return self();
        }

        public T setInputMaxLength(int inputMaxLength) {
            params.inputMaxLength = inputMaxLength;
            return self();
        }

        public T setMessageRes(@StringRes int messageRes) {
            params.message = ResourceUtil.getString(context, messageRes);
            return self();
        }

        public T setMessage(String message) {
            params.message = message;
            return self();
        }

        public T setCloseButtonRes(@StringRes int closeRes, ConfirmListener closeListener) {
            params.closeText = ResourceUtil.getString(context, closeRes);
            params.closeListener = closeListener;
            return self();
        }

        public T setCloseButton(String closeText, ConfirmListener closeListener) {
            params.closeText = closeText;
            params.closeListener = closeListener;
            return self();
        }

        public T setCloseListener(ConfirmListener closeListener) {
            // Uses the standard close string as the button label.
            return setCloseButtonRes(R.string.close, closeListener);
        }

        public T setMessageBold(boolean messageBold) {
            params.messageBold = messageBold;
            return self();
        }

        public T setKeepOpen() {
            params.keepOpen = true;
            return self();
        }

        public T setDismissDisabled() {
            params.dismissDisabled = true;
            return self();
        }

        public T setBindingCallback(Consumer<CamConfirmDialogBinding> bindingCallback) {
            params.bindingCallback = bindingCallback;
            return self();
        }

        public T setOkButtonRes(@StringRes int okRes, ConfirmListener okListener) {
            params.okText = ResourceUtil.getString(context, okRes);
            params.okListener = okListener;
            return self();
        }

        public T setOkButton(String okText, ConfirmListener okListener) {
            params.okText = okText;
            params.okListener = okListener;
            return self();
        }

        public T setOkListener(ConfirmListener okListener) {
            // Uses the standard OK string as the button label.
            return setOkButtonRes(R.string.cam_ok, okListener);
        }

        public T setOkBold(boolean okBold) {
            params.okBold = okBold;
            return self();
        }

        public T setTextCentered(boolean centerText) {
            params.textCenter = centerText;
            return self();
        }

        public abstract T self();

    }

    /**
     * The plain builder, whose createDialog makes an ordinary CamConfirmDialog.
     */
    public static class Builder extends BaseBuilder<Builder, CamConfirmDialog> {

        public Builder(Context context) {
            super(context);
        }

        @Override
        public CamConfirmDialog createDialog() {
            return new CamConfirmDialog();
        }

        @Override
        public Builder self() {
            return this;
        }

        public Builder(Context context, int themeResId) {
            super(context);
        }

    }

}
