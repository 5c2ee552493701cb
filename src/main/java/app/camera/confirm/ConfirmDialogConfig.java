/*
 * Holds the settings for a confirm dialog: title, message, optional text input, buttons, listeners
 * and bold or centered styling. It writes them out in two ways. applyTo copies them onto a
 * CamConfirmDialog through its setters, and bindViews writes them straight into the dialog's view
 * binding. The fields are public and set directly. The defaults are -1 for imageRes, minLines and
 * maxLines, 20 for maxLength, and an empty filter list.
 */
package app.camera.confirm;

import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.dorratec.zyplay.app.cam.dialog.base.CamConfirmDialog;

import app.ui.binding.CamConfirmDialogBinding;

import java.util.function.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class ConfirmDialogConfig {
    public static final int DEFAULT_MAX_LENGTH = 20;

    public String title;
    public String message;
    public int imageRes = -1;
    public String leftButtonText;
    public String rightButtonText;
    public boolean hasInput;
    public String inputHint;
    public String inputText;
    public boolean allowCancel;
    public List<InputFilter> filters;
    /**
     * A negative value adds no length filter. Zero adds a zero-length filter and leaves the
     * counter blank. A positive value adds the filter and shows a counter.
     */
    public int maxLength;
    public boolean loading;
    public DialogButtonListener leftButtonListener;
    public DialogButtonListener rightButtonListener;
    public boolean centered;
    public int minLines = -1;
    public int maxLines = -1;
    public boolean titleBold;
    public boolean leftBold;
    public boolean rightBold;
    public boolean showIcon;
    public Consumer<CamConfirmDialogBinding> onBind;

    public ConfirmDialogConfig() {
        this.filters = new ArrayList<>();
        maxLength = DEFAULT_MAX_LENGTH;
    }

    public void applyTo(CamConfirmDialog dialog) {
        if (title != null) {
            dialog.setTitle(title);
        }

        if (message != null) {
            dialog.setMessage(message);
        }

        // The hint and input text are passed as they are, even when null.
        if (hasInput) {
            dialog.setShowInput(true);
            dialog.setHint(inputHint);
            dialog.setInputText(inputText);
        }

        if (loading) {
            dialog.disableCancel();
        }

        // A button is set only when both its text and its listener are present.
        if (leftButtonText != null && leftButtonListener != null) {
            dialog.setLeftButton(leftButtonText, leftButtonListener);
        }

        if (rightButtonText != null && rightButtonListener != null) {
            dialog.setRightButton(rightButtonText, rightButtonListener);
        }

        if (allowCancel) {
            dialog.setKeepOpenOnLeft();
        }

        dialog.setTextCenter(centered);
        dialog.setSize(minLines, maxLines);
        dialog.setHintBold(rightBold);
        dialog.setMessageBold(leftBold);
        dialog.setTitleBold(titleBold);

        // The filter list itself is handed over, so later changes to filters reach the dialog.
        dialog.setOnCreated(onBind);
        dialog.setInputFilters(filters);
        dialog.setInputMaxLength(maxLength);
    }

    public void bindViews(CamConfirmDialogBinding binding) {
        // The length filter goes first, then the caller's filters. setFilters is called only when
        // the list is non-empty, so otherwise the filters defined in the layout remain.
        final List<InputFilter> filters = new ArrayList<>();
        if (hasMaxLength()) {
            filters.add(new InputFilter.LengthFilter(maxLength));
        }
        filters.addAll(this.filters);
        if (filters.size() > 0) {
            binding.etInput.setFilters(filters.toArray(new InputFilter[filters.size()]));
        }

        final Typeface fontBlod = Typeface.defaultFromStyle(Typeface.BOLD);
        final Typeface fontNormal = Typeface.defaultFromStyle(Typeface.NORMAL);

        // With an empty title, the title bar is left in whatever state the layout gives it.
        if (!TextUtils.isEmpty(title)) {
            binding.titleBar.setVisibility(View.VISIBLE);
            binding.titleText.setText(title);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setTypeface(titleBold ? fontBlod : fontNormal);
        }

        binding.titleText.setGravity(centered ? Gravity.CENTER : Gravity.START);
        binding.tvMessage.setGravity(centered ? Gravity.CENTER : Gravity.START);

        // When input is enabled, it takes the place of the message, even if a message is set.
        binding.tvMessage.setVisibility((hasInput || TextUtils.isEmpty(message)) ? View.GONE : View.VISIBLE);
        binding.etInput.setVisibility((hasInput) ? View.VISIBLE : View.GONE);
        binding.tvNumInput.setVisibility((hasInput) ? View.VISIBLE : View.GONE);

        // 这里将hasInput的情况排除!TextUtils.isEmpty(message)
        if (!hasInput && !TextUtils.isEmpty(message)) {
            binding.tvMessage.setText(message);
        }

        if (hasInput) {
            binding.etInput.setHint(inputHint);
            binding.etInput.setText(inputText);
            // The clear button appears only when the input starts with text.
            binding.viewInputClear.setVisibility(!TextUtils.isEmpty(inputText) ? View.VISIBLE : View.GONE);

            if (maxLength > 0) {
                // A null inputText counts as 0 characters. A 3-character text with maxLength 20 shows
                // "3/20".
                binding.tvNumInput.setText((inputText == null ? 0 : inputText.length()) + "/" + maxLength);
            } else {
                binding.tvNumInput.setText("");
            }
        }

        // The top margin of the message area is dropped when there is no title or when the body
        // has nothing to show.
        if (TextUtils.isEmpty(title) || (TextUtils.isEmpty(message) && !hasInput)) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.flMessageContainer.getLayoutParams();
            layoutParams.topMargin = 0;
            binding.flMessageContainer.setLayoutParams(layoutParams);
        }

        // The positive button is shown with its text alone, while the negative button below also
        // needs a listener.
        if (rightButtonText != null) {
            binding.positiveButton.setVisibility(View.VISIBLE);
            binding.positiveButton.setText(rightButtonText);
            binding.positiveButton.setTypeface(rightBold ? fontBlod : fontNormal);
        }

        if (leftButtonText != null && leftButtonListener != null) {
            binding.negativeButton.setVisibility(View.VISIBLE);
            binding.negativeButton.setText(leftButtonText);
            binding.negativeButton.setTypeface(leftBold ? fontBlod : fontNormal);
        }
    }

    /**
     * Zero counts as a limit here.
     */
    public boolean hasMaxLength() {
        return maxLength >= 0;
    }
}
