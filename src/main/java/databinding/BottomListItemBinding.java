/*
 * Binds one row of the bottom list to an item, a click handler, a position and a dark-mode flag.
 * Setters record a dirty bit each and request a rebind. executeBindings later sets the row text
 * when the item changed and rewires the click listener when the handler or position changed. The
 * constructor starts with every bit dirty, so a freshly built row gets its text and listener on
 * the first pass.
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

import com.dorratec.ui.BottomListDialog;
import com.dorratec.ui.R;

import bottomlist.BottomListItem;

/**
 * Binds R.layout.zyui_item_bottom_list (one row of BottomListDialog). Variables: item (its text is
 * shown), handler and position (a click on the row calls handler.onItemSelected(position)) and
 * darkMode. Dirty bits: 0x1 item, 0x2 handler, 0x4 position, 0x8 darkMode, 0x10 invalidate-all.
 */
public class BottomListItemBinding extends ViewDataBinding {
    /**
     * No included layouts, so there is nothing extra to map.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives item_text slot 1 in the bindings array; slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_text, 1);
    }

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView itemText;

    @Nullable
    public BottomListItem item;
    @Nullable
    public BottomListDialog.ItemClickHandler handler;
    public int position;
    public boolean darkMode;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows this to 0x10.
     */
    public long mDirtyFlags = -1L;

    public BottomListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: the row root and its text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public BottomListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, matching onFieldChange returning false.
        super(bindingComponent, root, 0);
        this.root = (LinearLayout) bindings[0];
        this.itemText = (TextView) bindings[1];
        this.root.setTag(null);
        setRootTag(root);
        // The first pass applies the item text and the click listener even if no setter is called.
        invalidateAll();
    }

    @NonNull
    public static BottomListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.zyui_item_bottom_list, parent, attachToParent);
    }

    @NonNull
    public static BottomListItemBinding bind(@NonNull View view) {
        return new BottomListItemBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    public void setItem(@Nullable BottomListItem item) {
        this.item = item;
        // Updated only under the lock, which executeBindings also takes, so no set is lost between
        // snapshot and clear.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setHandler(@Nullable BottomListDialog.ItemClickHandler handler) {
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Only schedules a pass; the listener keeps the old position until executeBindings runs.
        requestRebind();
    }

    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 alone satisfies both masks, 0x11 and 0x16, so every branch of
            // executeBindings runs.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any set or invalidate is still waiting for a pass.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any variable id, so values can be set only through the setters above.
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
            // Takes the flags and clears them together, so bits set afterward wait for the
            // following pass.
            mDirtyFlags = 0;
        }
        // Mask 0x11 is the item bit or invalidate. A null item clears the text.
        if ((dirtyFlags & 0x11L) != 0) {
            BottomListItem bound = item;
            itemText.setText(bound == null ? null : bound.getText());
        }
        // Mask 0x16 is handler, position or invalidate. After setPosition(3) alone the flags are
        // 0x4, so the text is left as is and the listener is rebuilt to report 3.
        if ((dirtyFlags & 0x16L) != 0) {
            BottomListDialog.ItemClickHandler clickHandler = handler;
            int boundPosition = position;
            // Captures the position and handler read at bind time. A null handler leaves the row
            // with no click listener.
            itemText.setOnClickListener(clickHandler == null ? null : v -> clickHandler.onItemSelected(boundPosition));
        }
    }
}
