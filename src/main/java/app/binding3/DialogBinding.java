/*
 * Binds the confirm dialog's eleven views to a single click-handler variable. setClickHandler
 * marks bit 0x1 and requests a rebind, and executeBindings later wires the positive, negative and
 * clear buttons to lambdas over whatever handler it finds then. The input's text watcher is added
 * once in the constructor and reads the field on each edit, so input changes reach the current
 * handler without any rebind. No observable fields are tracked, so rebinds come only from
 * setClickHandler and invalidateAll.
 */
package app.binding3;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.ui.ConfirmDialog;
import com.dorratec.ui.R;

/**
 * Binds R.layout.zyui_frag_confirm (ConfirmDialog). Variable: clickHandler; the positive and
 * negative buttons call its onConfirmClick and onCancelClick, the clear button clearInput, and
 * every change of the input updateButtonState. Dirty bits: 0x1 clickHandler, 0x2 invalidate-all.
 */
public class DialogBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 of the bindings array is the tagged root layout, so the mapped ids run from 1 to
        // 10 and mapBindings is told 11 views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_image, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.message_text, 3);
        sViewsWithIds.put(R.id.input_layout, 4);
        sViewsWithIds.put(R.id.input_text, 5);
        sViewsWithIds.put(R.id.counter_text, 6);
        sViewsWithIds.put(R.id.clear_button, 7);
        sViewsWithIds.put(R.id.negative_button, 8);
        sViewsWithIds.put(R.id.neutral_button, 9);
        sViewsWithIds.put(R.id.positive_button, 10);
    }

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final LinearLayout inputLayout;
    @NonNull
    public final EditText inputText;
    @NonNull
    public final TextView counterText;
    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final TextView negativeButton;
    @NonNull
    public final TextView neutralButton;
    @NonNull
    public final TextView positiveButton;

    @Nullable
    public ConfirmDialog.ClickHandler clickHandler;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2 before any bind
     * runs.
     */
    public long mDirtyFlags = -1L;

    public DialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange never has a field to answer for.
        super(bindingComponent, root, 0);
        this.root = (LinearLayout) bindings[0];
        this.iconImage = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.messageText = (TextView) bindings[3];
        this.inputLayout = (LinearLayout) bindings[4];
        this.inputText = (EditText) bindings[5];
        this.counterText = (TextView) bindings[6];
        this.clearButton = (ImageView) bindings[7];
        this.negativeButton = (TextView) bindings[8];
        this.neutralButton = (TextView) bindings[9];
        this.positiveButton = (TextView) bindings[10];
        this.root.setTag(null);
        this.inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The field is read into a local on each edit. The watcher therefore sees a
                // handler set after construction, and it does nothing while the handler is null.
                ConfirmDialog.ClickHandler handler = clickHandler;
                if (handler != null) {
                    handler.updateButtonState();
                }
            }
        });
        setRootTag(root);
        // Queues a first full bind, so the button listeners get set, to null when no handler
        // exists yet.
        invalidateAll();
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Goes through DataBindingUtil so the layout's generated mapping creates this binding;
        // attachToParent is passed on to the inflater.
        return DataBindingUtil.inflate(inflater, R.layout.zyui_frag_confirm, parent, attachToParent);
    }

    @NonNull
    public static DialogBinding bind(@NonNull View view) {
        // Binds an already inflated zyui_frag_confirm view with the default component.
        return new DialogBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    public void setClickHandler(@Nullable ConfirmDialog.ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags together under the lock, so bits set by a concurrent
            // setClickHandler fall into the next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // 0x3 means the handler changed or a full bind. The lambdas capture this local, so a
            // handler set later reaches the buttons only after the next executeBindings, unlike
            // the text watcher. A null handler removes all three listeners.
            ConfirmDialog.ClickHandler handler = clickHandler;
            positiveButton.setOnClickListener(handler == null ? null : v -> handler.onConfirmClick());
            negativeButton.setOnClickListener(handler == null ? null : v -> handler.onCancelClick());
            clearButton.setOnClickListener(handler == null ? null : v -> handler.clearInput());
        }
    }
}
