/*
 * Data-binding holder for the same account-cancellation layout. The constructor maps the root and
 * the web view into two slots, then marks everything dirty so that a rebind is scheduled. The
 * layout has no variables or observed fields, so executeBindings only clears the dirty flag.
 * hasPendingBindings therefore stays true from construction until that first pass.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorratec.accountui.R;

/**
 * Data binding of R.layout.account_cancellation, made by DataBindingUtil through the accountui
 * mapper. It has no variables; AccountCancellationFragment reads its views through
 * AccountCancellationBinding.bind(getRoot()).
 */
public class AccountCancellationBindingImpl extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The web view goes into slot 1 of the mapped array; slot 0 holds the root, and the 2
        // passed to mapBindings is this slot count.
        sViewsWithIds.put(R.id.web_view, 1);
    }

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final WebView webView;

    /**
     * It starts with all bits set, so the binding counts as pending even before invalidateAll
     * runs.
     */
    public long mDirtyFlags = -1L;

    public AccountCancellationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public AccountCancellationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (LinearLayout) bindings[0];
        this.webView = (WebView) bindings[1];
        // Clears the tag the binding layout put on the root; setRootTag then stores this binding
        // on the root view so it can be found from there.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        // No variables are declared, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
