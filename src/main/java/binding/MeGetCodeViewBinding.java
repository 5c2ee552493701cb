/*
 * Inflates or attaches the get-code layout and exposes its code input field and get-code button as
 * fields. The layout declares no variables, so callers work with the views directly. Construction
 * maps three slots, keeps the root, input and button, tags the root with this binding and
 * schedules a pass. That pass only clears the dirty bit 0x1.
 */
package binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.zyplay.R;

/**
 * Binds R.layout.me_get_code_view (the get-code view: the code field and its get-code button) for
 * DataBinderMapperImpl and MeGetCodeView. No variables.
 */
public class MeGetCodeViewBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The input and the button are found by id into slots 1 and 2; slot 0 is the root.
        sViewsWithIds.put(R.id.code_input, 1);
        sViewsWithIds.put(R.id.get_code_button, 2);
    }

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final Button getCodeButton;

    public long mDirtyFlags = -1L;

    public MeGetCodeViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, code input and get-code button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public MeGetCodeViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (LinearLayout) bindings[0];
        // The two views reached by id are stored as they are; only the root has its layout tag
        // cleared below.
        this.codeInput = (EditText) bindings[1];
        this.getCodeButton = (Button) bindings[2];
        this.root.setTag(null);
        setRootTag(root);
        // The first pass is requested here, so hasPendingBindings stays true until it runs.
        invalidateAll();
    }

    @NonNull
    public static MeGetCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MeGetCodeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout id ties this binding class to its layout; DataBindingUtil creates the binding
        // through its mapper.
        return DataBindingUtil.inflate(inflater, R.layout.me_get_code_view, parent, attachToParent);
    }

    @NonNull
    public static MeGetCodeViewBinding bind(@NonNull View rootView) {
        // Wraps a view that is already inflated, using the default binding component.
        return new MeGetCodeViewBinding(DataBindingUtil.getDefaultComponent(), rootView);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // No variables exist, so any id is refused.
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
            // Clearing the flags under the lock keeps a concurrent invalidateAll from being lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // nothing is bound in this layout
        }
    }
}
