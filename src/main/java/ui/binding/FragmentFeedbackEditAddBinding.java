/*
 * Data binding for the feedback editing screen that wires its add-image and send buttons to a
 * click handler. setClick stores the handler and marks a dirty bit; executeBindings later reads
 * and clears the dirty bits under the object's lock and, when any are set, attaches or removes the
 * two reusable click listeners. mapBindings places the views into a seven-slot array, and the
 * constructor hands them to the base class in a fixed slot order.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common2.BR;

import com.dorratec.community.R;

public class FragmentFeedbackEditAddBinding extends FeedbackEditAddBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids without binding expressions get fixed slots 3 to 6 in the bindings array; slots 0 to
        // 2 are the root and the two buttons, which the constructor reads by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_titlebar, 3);
        sViewsWithIds.put(R.id.tv_titlebar_center, 4);
        sViewsWithIds.put(R.id.et_des, 5);
        sViewsWithIds.put(R.id.rv_images, 6);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Both listener objects are created once in executeBindings and reused on later rebinds.
     */
    public FragmentFeedbackEditAddBinding.SendClickListener sendClickListener;
    public FragmentFeedbackEditAddBinding.AddImageClickListener addImageClickListener;
    // Bit 0: click handler changed, bit 1: full rebind requested.
    public long mDirtyFlags = -1L;

    public FragmentFeedbackEditAddBinding(@Nullable DataBindingComponent bindingComponent,
                                          @NonNull View root) {
        // Seven is the highest slot, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public FragmentFeedbackEditAddBinding(DataBindingComponent bindingComponent,
                                           View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.dorratec.community.me.help.view.ScrollEditText) bindings[5]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (com.dorratec.community.me.help.view.AddImageRecyclerView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        // Tags are cleared once the views are captured in the bindings array.
        this.addImageButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sendButton.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to set listeners even before any handler is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, so any pending click bit is dropped; bit 1 alone still
            // passes the 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the clickHandler variable is accepted; any other id returns false and changes
        // nothing.
        if (BR.clickHandler == variableId) {
            // The cast throws ClassCastException if the value is not a
            // FeedbackEditAddClickHandler.
            setClick((com.dorratec.community.me.help.FeedbackEditAddFragment.FeedbackEditAddClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable com.dorratec.community.me.help.FeedbackEditAddFragment.FeedbackEditAddClickHandler Click) {
        this.clickHandler = Click;
        synchronized (this) {
            // Example: with flags at 0, setting a handler makes them 0x1, and the next
            // executeBindings sees 0x1 & 0x3 != 0 and rewires both buttons.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and zeroed under the lock, so a setClick that arrives during
            // binding raises a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorratec.community.me.help.FeedbackEditAddFragment.FeedbackEditAddClickHandler clickHandler = this.clickHandler;
                FragmentFeedbackEditAddBinding.AddImageClickListener clickHandlerOnBackClickAndroidViewViewOnClickListener = null;
        FragmentFeedbackEditAddBinding.SendClickListener clickHandlerOnSubmitClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With no handler both locals stay null, so the buttons below get null listeners and
            // stop responding to clicks.
            if ( clickHandler != null) {

                    if (sendClickListener == null) {
                        sendClickListener = new FragmentFeedbackEditAddBinding.SendClickListener();
                    }
                    clickHandlerOnSubmitClickAndroidViewViewOnClickListener = sendClickListener.setHandler(clickHandler);


                    if (addImageClickListener == null) {
                        addImageClickListener = new FragmentFeedbackEditAddBinding.AddImageClickListener();
                    }
                    clickHandlerOnBackClickAndroidViewViewOnClickListener = addImageClickListener.setHandler(clickHandler);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Clicks on the add-image button go to the handler's onBackClick, and clicks on the
            // send button go to onSubmitClick.
            this.addImageButton.setOnClickListener(clickHandlerOnBackClickAndroidViewViewOnClickListener);
            this.sendButton.setOnClickListener(clickHandlerOnSubmitClickAndroidViewViewOnClickListener);
        }
    }

    public static class AddImageClickListener implements android.view.View.OnClickListener {
        public com.dorratec.community.me.help.FeedbackEditAddFragment.FeedbackEditAddClickHandler value;

        public AddImageClickListener setHandler(com.dorratec.community.me.help.FeedbackEditAddFragment.FeedbackEditAddClickHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller detach the listener in one
            // assignment.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClick(arg0);
        }
    }

    public static class SendClickListener implements android.view.View.OnClickListener {
        public com.dorratec.community.me.help.FeedbackEditAddFragment.FeedbackEditAddClickHandler value;

        public SendClickListener setHandler(com.dorratec.community.me.help.FeedbackEditAddFragment.FeedbackEditAddClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSubmitClick(arg0);
        }
    }

}
