/*
 * Binds two variables, a checked flag and a server string, to a TextView inside a FrameLayout: the
 * string becomes the text and the flag picks between two colour resources for the text colour.
 * Setters store the value, OR a bit into dirtyFlags and request a rebind; executeBindings later
 * takes and clears the bits under a lock and updates only what those bits cover. Bit 1 marks the
 * flag, bit 2 the string and bit 4 everything, so a lone setServer call gives 2, which updates the
 * text but leaves the colour.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorratec.community.R;

import app.binding2.BR;

/**
 * Data binding implementation of {@link SetServerItemBinding}: shows the server text,
 * coloured by the checked state.
 */
public class ColoredTextBinding extends SetServerItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray includedViewIds = null;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Pending rebind flags; set by {@link #invalidateAll()} and the setters, cleared by {@link #executeBindings()}.
     */
    public long dirtyFlags = -1L;

    /**
     * Maps the views of the root into an array of two, index 0 for the FrameLayout and index 1 for
     * the TextView, which the second constructor relies on.
     */
    public ColoredTextBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View rootView
    ) {
        this(
                bindingComponent, rootView,
                mapBindings(bindingComponent, rootView, 2, includedLayouts, includedViewIds)
        );
    }

    public ColoredTextBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View rootView,
            @NonNull Object[] bindings
    ) {
        // The 0 passed up is the count of observed fields, matching onFieldChange, which always
        // returns false.
        super(bindingComponent, rootView, 0, (TextView) bindings[1]);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.serverView.setTag(null);
        setRootTag(rootView);
        // Replaces the initial -1 with 4, so the first executeBindings sets both text and colour.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing together under the lock means a setter on another thread either
        // lands before the read or leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean checked = this.selected;
        String server = this.server;

        // Mask 5 is the flag bit or the all bit; for example flags 1 or 4 give a non-zero result
        // and recompute the colour, while flags 2 give zero.
        long dirtyFlagsIsNeq5 = dirtyFlags & 5L;
        int ifVariable5SelectedServerViewAndroidColorColCommunityBlueServerViewAndroidColorComBlack = 0;
        if (dirtyFlagsIsNeq5 != 0L) {
            // checked ? R.color.community_blue : R.color.com_color_black
            if (dirtyFlagsIsNeq5 != 0L) {
                dirtyFlags |= checked ? 16L : 8L;
            }
            ifVariable5SelectedServerViewAndroidColorColCommunityBlueServerViewAndroidColorComBlack = checked ? getColorFromResource(this.serverView, R.color.community_blue) : getColorFromResource(this.serverView, R.color.com_color_black);
        }

        // Mask 6 is the string bit or the all bit; flags 2 or 4 pass, flags 1 skip the text
        // update.
        boolean equal6ServerNull = (dirtyFlags & 6L) != 0L;
        // update TextView server
        if (equal6ServerNull) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serverView, server);
        }
        int dirtyFlagsNeq5 = (int) (dirtyFlags & 5L);
        if (dirtyFlagsNeq5 != 0) {
            this.serverView.setTextColor(ifVariable5SelectedServerViewAndroidColorColCommunityBlueServerViewAndroidColorComBlack);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any ID other than the two known ones, so the caller can tell the
        // variable is not part of this layout.
        if (BR.checked == variableId) {
            setSelected((boolean) variable);
        } else if (BR.server == variableId) {
            setServer((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelected(boolean checked) {
        this.selected = checked;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Observers of this binding hear about the changed variable before the rebind is
        // requested.
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    @Override
    public void setServer(@Nullable String server) {
        this.server = server;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.server);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
