/*
 * Binds the name entry layout, exposing its name field, country code text and clear icon. One
 * variable, a click handler, is wired to two of those views. setClickHandler stores the handler,
 * sets bit 0x1 and schedules a pass. invalidateAll sets 0x2, and either bit makes executeBindings
 * attach the handler's country and clear callbacks. With a null handler both listeners are
 * removed.
 */
package binding;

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

import com.dorratec.accountcoreui.widget.MeNameView;
import com.dorratec.accountcoreui.R;

/**
 * Binds R.layout.me_name_view for DataBinderMapperImpl and MeNameView. Variable: clickHandler (the
 * country code calls its onCountryClick, the clear icon its onClearClick).
 * Dirty bits: 0x1 clickHandler, 0x2 invalidate-all.
 */
public class MeNameViewBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The name field, country code and clear icon are found by id into slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_name, 1);
        sViewsWithIds.put(R.id.tv_country_code, 2);
        sViewsWithIds.put(R.id.iv_clear, 3);
    }

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final EditText etName;
    @NonNull
    public final TextView tvCountryCode;
    @NonNull
    public final ImageView ivClear;

    /**
     * Written by setClickHandler and read only during executeBindings.
     */
    @Nullable
    public MeNameView.ClickHandler clickHandler;

    /**
     * Until the constructor's invalidateAll sets it to 0x2, every bit is set.
     */
    public long mDirtyFlags = -1L;

    public MeNameViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and the three views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public MeNameViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (LinearLayout) bindings[0];
        this.etName = (EditText) bindings[1];
        this.tvCountryCode = (TextView) bindings[2];
        this.ivClear = (ImageView) bindings[3];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static MeNameViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MeNameViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.me_name_view, parent, attachToParent);
    }

    @NonNull
    public static MeNameViewBinding bind(@NonNull View rootView) {
        return new MeNameViewBinding(DataBindingUtil.getDefaultComponent(), rootView);
    }

    /**
     * This setter takes the handler directly; setVariable below does not route to it.
     */
    public void setClickHandler(@Nullable MeNameView.ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The pass is scheduled rather than run at once, so the listeners change on the next pass.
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
            mDirtyFlags = 0;
        }
        // 0x3 covers both bits, so either a new handler or a full invalidate rewires both
        // listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            // A local copy so both listeners come from the same handler even if setClickHandler
            // runs during the pass.
            MeNameView.ClickHandler handler = clickHandler;
            // A null handler sets null listeners, so taps on the country code and clear icon do
            // nothing.
            tvCountryCode.setOnClickListener(handler == null ? null : handler::onCountryClick);
            ivClear.setOnClickListener(handler == null ? null : handler::onClearClick);
        }
    }
}
