package confirmdialog;

import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import app.ui.binding.CamConfirmDialogBinding;

import com.dorratec.zyplay.app.cam.dialog.base.CamConfirmDialog;

/**
 * What the camera screens' confirm dialog shows: title, message, the two buttons with their
 * listeners, an optional input field (hint, initial text, filters, a maximum length shown as a
 * counter), text styles, the window size (-1 keeps the window's own) and the dialog's behaviour
 * (dismiss on click, cancel by back/outside). bind() puts it on the dialog's views.
 */
public class ConfirmParams {
    public String title;
    public String message;
    public String closeText;
    public String okText;
    public ConfirmListener closeListener;
    public ConfirmListener okListener;
    public String hint;
    public String input;
    public List<InputFilter> inputFilters = new ArrayList<>();
    /** 0 means no limit and no counter. */
    public int inputMaxLength;
    public boolean showInput;
    public boolean textCenter;
    public boolean titleBold;
    public boolean messageBold;
    public boolean okBold;
    /** Neither button dismisses the dialog; their listeners must. */
    public boolean dismissDisabled;
    /** The dialog is not cancelled by back presses or outside taps. */
    public boolean keepOpen;
    /** The buttons leave the dialog open, as with dismissDisabled. */
    public boolean retainOnClick;
    /** Degrees the dialog's content is turned by, for a screen held in another orientation. */
    public int rotation;
    public int width = CamConfirmDialog.UNSET;
    public int height = CamConfirmDialog.UNSET;
    public Consumer<CamConfirmDialogBinding> bindingCallback;

    public boolean showInputCount() {
        return inputMaxLength > 0;
    }

    /** Hands a copy of these params to a newly built dialog. */
    public void apply(CamConfirmDialog dialog) {
        ConfirmParams copy = copy();
        if (retainOnClick) {
            copy.dismissDisabled = true;
        }
        dialog.params = copy;
        if (keepOpen) {
            dialog.setCancelable(false);
        }
    }

    public ConfirmParams copy() {
        ConfirmParams p = new ConfirmParams();
        p.title = title;
        p.message = message;
        p.closeText = closeText;
        p.okText = okText;
        p.closeListener = closeListener;
        p.okListener = okListener;
        p.hint = hint;
        p.input = input;
        p.inputFilters = new ArrayList<>(inputFilters);
        p.inputMaxLength = inputMaxLength;
        p.showInput = showInput;
        p.textCenter = textCenter;
        p.titleBold = titleBold;
        p.messageBold = messageBold;
        p.okBold = okBold;
        p.dismissDisabled = dismissDisabled;
        p.keepOpen = keepOpen;
        p.retainOnClick = retainOnClick;
        p.rotation = rotation;
        p.width = width;
        p.height = height;
        p.bindingCallback = bindingCallback;
        return p;
    }

    /** Shows these params on the dialog's views; a part left empty is hidden. */
    public void bind(CamConfirmDialogBinding binding) {
        if (binding == null) {
            return;
        }
        setText(binding.titleText, title, titleBold);
        setText(binding.tvMessage, message, messageBold);
        setText(binding.negativeButton, closeText, false);
        setText(binding.positiveButton, okText, okBold);
        binding.tvMessage.setGravity(textCenter ? Gravity.CENTER : Gravity.START);
        binding.titleBar.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);

        binding.etInput.setVisibility(showInput ? View.VISIBLE : View.GONE);
        binding.tvNumInput.setVisibility(showInput && showInputCount() ? View.VISIBLE : View.GONE);
        binding.viewInputClear.setVisibility(View.GONE);
        if (showInput) {
            List<InputFilter> filters = new ArrayList<>(inputFilters);
            if (showInputCount()) {
                filters.add(new InputFilter.LengthFilter(inputMaxLength));
            }
            binding.etInput.setFilters(filters.toArray(new InputFilter[0]));
            binding.etInput.setHint(hint);
            if (input != null) {
                binding.etInput.setText(input);
                binding.etInput.setSelection(binding.etInput.getText().length());
            }
        }
        if (rotation != 0) {
            binding.getRoot().setRotation(rotation);
        }
    }

    private static void setText(TextView view, String text, boolean bold) {
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        view.setText(text);
        view.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
    }
}
