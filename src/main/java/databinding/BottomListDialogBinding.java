/*
 * Connects a bottom-list dialog layout to two values and pushes them into its views on the next
 * binding pass, not on each set. Each setter stores its value, sets its bit in mDirtyFlags under
 * the lock and requests a rebind. executeBindings then takes and clears the flags and updates only
 * the views whose bits are set. The constructor maps the three views, tags the root and marks
 * everything dirty, so the first pass applies both values even if no setter is called.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.ui.BottomListDialog;
import com.dorratec.ui.R;

/**
 * Binds R.layout.zyui_frag_bottom_list_dialog (BottomListDialog). Variables: handler (the cancel
 * text calls its onCancel) and darkMode (the panels' background, dark or light). Dirty bits: 0x1
 * handler, 0x2 darkMode, 0x4 invalidate-all.
 */
public class BottomListDialogBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no other layouts to map.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so these start at
     * 1.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_container, 1);
        sViewsWithIds.put(R.id.cancel_text, 2);
    }

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LinearLayout itemContainer;
    @NonNull
    public final TextView cancelText;

    @Nullable
    public BottomListDialog.ItemClickHandler handler;
    public boolean darkMode;
    /**
     * All bits set until the constructor's invalidateAll replaces the value with 0x4.
     */
    public long mDirtyFlags = -1L;

    public BottomListDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, item container and cancel text, matching the indexes in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public BottomListDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.root = (LinearLayout) bindings[0];
        this.itemContainer = (LinearLayout) bindings[1];
        this.cancelText = (TextView) bindings[2];
        this.root.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first pass sets the click listener and the colours.
        invalidateAll();
    }

    @NonNull
    public static BottomListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.zyui_frag_bottom_list_dialog, parent, attachToParent);
    }

    @NonNull
    public static BottomListDialogBinding bind(@NonNull View view) {
        return new BottomListDialogBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    public void setHandler(@Nullable BottomListDialog.ItemClickHandler handler) {
        this.handler = handler;
        // The flags are touched only under this lock. A set that races with executeBindings is
        // either in its snapshot or left set for the next pass.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Schedules a pass rather than updating the views now.
        requestRebind();
    }

    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces instead of ORing. Bit 0x4 alone runs both branches of executeBindings,
            // because masks 0x5 and 0x6 both contain it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means a set or invalidate has not yet been applied to the views.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the values can be set only through the typed setters.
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
            // Snapshot and clear in one locked step; later setters set bits again for the
            // following pass.
            mDirtyFlags = 0;
        }
        // Mask 0x5 is the handler bit or invalidate. If only setDarkMode ran since the last pass,
        // the flags are 0x2, so this is skipped and only the colours are redone.
        if ((dirtyFlags & 0x5L) != 0) {
            BottomListDialog.ItemClickHandler clickHandler = handler;
            // The lambda captures the local copy, so a later setHandler changes nothing until the
            // next pass. A null handler removes the listener.
            cancelText.setOnClickListener(clickHandler == null ? null : v -> clickHandler.onCancel());
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Chooses the dark colour when darkMode is true, else the light one, and paints both
            // views with it.
            int color = ResourceUtil.getColor(getRoot().getContext(),
                    darkMode ? R.color.zyui_bottom_list_bg_dark : R.color.zyui_bottom_list_bg_light);
            itemContainer.setBackgroundColor(color);
            cancelText.setBackgroundColor(color);
        }
    }
}
