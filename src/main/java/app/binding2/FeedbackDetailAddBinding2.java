/*
 * Data binding for the feedback detail add screen that maps five views from the inflated layout
 * and holds a click handler as its viewModel variable. Through a listener it wires the handler's
 * onBackClick to the title bar's left image. Setting the variable marks a dirty bit and requests a
 * rebind; executeBindings later reads and clears the flags under the object's lock and updates the
 * listener only when a bit is set. A single ClickListenerImpl is created lazily and reused, and
 * its target is swapped on each rebind.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.startup.BindingVariables;
import com.dorratec.community.R;
import com.dorratec.community.me.help.FeedbackDetailAddFragment;

public class FeedbackDetailAddBinding2 extends FeedbackDetailAddBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray idToIndex;

    static {
        includedLayouts = null;
        // Places views found by ID in slots 2 to 4 of the bindings array; slots 0 and 1 hold the
        // root container and the left title bar image, whose tags are cleared in the constructor.
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.fl_titlebar, 2);
        idToIndex.put(R.id.tv_titlebar_center, 3);
        idToIndex.put(R.id.rv_list, 4);
    }
    public ClickListenerImpl clickListener;
    // dirty flags: 0x1 viewModel changed, 0x2 full rebind
    public  long dirtyFlags;

    public FeedbackDetailAddBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the bindings array to hold indices 0 to 4, which the other constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, idToIndex));
    }
    public FeedbackDetailAddBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[3]
            );
        // -1L sets every bit, so the binding reports pending work from construction on, until
        // invalidateAll narrows it to the full-rebind flag.
        this.dirtyFlags = -1L;
        // Clears the tags mapBindings used to locate these views; setRootTag then ties the binding
        // to the root.
        this.ivTitlebarLeft.setTag(null);
        this.llListContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because the full-rebind bit alone covers all work;
                // executeBindings tests both bits with the same mask.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((FeedbackDetailAddFragment.FeedbackDetailAddClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FeedbackDetailAddFragment.FeedbackDetailAddClickHandler Click) {
        this.mViewModel = Click;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        // Only schedules a rebind; the click listener is not changed until executeBindings runs.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed under the lock, so a change that arrives during binding sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FeedbackDetailAddFragment.FeedbackDetailAddClickHandler viewModel = this.mViewModel;
        FeedbackDetailAddBinding2.ClickListenerImpl viewModelOnBackClick = null;

        // Mask 0x3 matches either a viewModel change (0x1) or a full rebind (0x2); for example,
        // after setViewModel on a fresh binding the flags are 0x3 and the test passes.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null viewModel the listener stays null, so the listener on the back image
                // is removed below.
                if (viewModel != null) {
                    // the listener instance is cached and reused across rebinds
                    viewModelOnBackClick = (((this.clickListener == null) ? (this.clickListener = new FeedbackDetailAddBinding2.ClickListenerImpl()) : this.clickListener).setClickValue(viewModel));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivTitlebarLeft.setOnClickListener(viewModelOnBackClick);
        }
    }

    public static class ClickListenerImpl implements View.OnClickListener{
        public FeedbackDetailAddFragment.FeedbackDetailAddClickHandler value;
        public ClickListenerImpl setClickValue(FeedbackDetailAddFragment.FeedbackDetailAddClickHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller clear the view's listener instead
            // of installing one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onBackClick(arg0); 
        }
    }
}
