/*
 * Data-binding implementation for the cam confirm dialog layout. mapBindings collects 17 views
 * into an array by slot: slot 0 is the root, 6 is the included line layout, and 7 to 16 are views
 * found by id only. That array feeds the superclass constructor. A dirty-flag bitmask, guarded by
 * synchronized(this), records what needs rebinding. executeBindings wires the listeners only on a
 * full rebind. Each wrapper calls back with a source id, and onViewClick and onTextChanged route
 * that id to the ClickHandler in mViewModel. The included line binding is invalidated, given the
 * lifecycle owner and executed along with this one.
 */
package app.ui.binding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding.listener.AfterTextChangedWrapper;
import app.binding.listener.ClickWrapper;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.dialog.base.CamConfirmDialog;

/**
 * Each click and text callback is forwarded to the CamConfirmDialog.ClickHandler held in mViewModel.
 * The included widget_dialog_line is bound as line.
 */
public class CamConfirmDialogBinding2 extends CamConfirmDialogBinding implements AfterTextChangedWrapper.Listener, ClickWrapper.Listener  {

    /**
     * Says that the layout in slot 1 (titleBar) includes widget_dialog_line, which is bound into
     * slot 6.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to the array slots 7 to 16 for views that are looked up by id and have no
     * binding expressions.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Text-watcher wrapper with source id 3. It is passed to etInput's watcher in executeBindings.
     */
    @Nullable
    public final TextViewBindingAdapter.AfterTextChanged mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x4 before
     * any bind runs. The bit meanings are listed at the end of the class.
     */
    public long mDirtyFlags = -1L;
    public CamConfirmDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the slot array, indices 0 to 16, and it must match sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public CamConfirmDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; its only entry, field 0, is the included
        // line binding. Each cast picks its slot, so the slot indices must stay in line with the
        // layout.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[13]
            , (EditText) bindings[4]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[0]
            , (WidgetDialogLineBinding) bindings[6]
            , (Button) bindings[3]
            , (Button) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (ImageButton) bindings[7]
            , (ImageButton) bindings[11]
            , (Button) bindings[9]
            , (Button) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (View) bindings[5]
            );
        // Clears the tags the mapping step used to find these bound views.
        this.etInput.setTag(null);
        this.layout.setTag(null);
        // Registers line as a contained binding, so its changes arrive through onFieldChange as
        // local field 0.
        setContainedBinding(this.line);
        this.negativeButton.setTag(null);
        this.positiveButton.setTag(null);
        this.titleBar.setTag(null);
        this.viewInputClear.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new AfterTextChangedWrapper(this, 3);
        mCallback4 = new ClickWrapper(this, 4);
        mCallback1 = new ClickWrapper(this, 1);
        mCallback2 = new ClickWrapper(this, 2);
        // Sets only the full-rebind bit, so the first executeBindings attaches all listeners.
        invalidateAll();
    }

    static {
        sIncludes =
            new ViewDataBinding.IncludedLayouts(17);
        // The first argument, 1, is the slot of the parent view that holds the include, which is
        // titleBar.
        sIncludes.setIncludes(1,
            new String[] {"widget_dialog_line"},
            new int[] {6},
            new int[] {R.layout.widget_dialog_line});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.title_img_leftBtn, 7);
        sViewsWithIds.put(R.ViewIds.title_text, 8);
        sViewsWithIds.put(R.ViewIds.title_rightBtn, 9);
        sViewsWithIds.put(R.ViewIds.title_rightBtnOval, 10);
        sViewsWithIds.put(R.ViewIds.title_img_rightBtn, 11);
        sViewsWithIds.put(R.ViewIds.title_rightText, 12);
        sViewsWithIds.put(R.ViewIds.bottom_bar, 13);
        sViewsWithIds.put(R.ViewIds.fl_message_container, 14);
        sViewsWithIds.put(com.dorratec.ui.R.ViewIds.tv_message, 15);
        sViewsWithIds.put(R.ViewIds.tv_num_input, 16);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because a full rebind covers every narrower bit.
            mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, since it keeps its own dirty state.
        line.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check runs inside the lock so it sees a consistent value; line's pending state
            // is then checked outside the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (line.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the generated id of the viewModel variable. Any other id returns false so the
        // caller knows this binding does not own it. A value of another type throws
        // ClassCastException.
        if (8 == variableId) {
            setViewModel((CamConfirmDialog.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CamConfirmDialog.ClickHandler ClickProxy) {
        // Only sets bit 0x2, and executeBindings does not check it. That still works because every
        // callback reads mViewModel at event time, so a new handler takes effect without rewiring
        // listeners.
        this.mViewModel = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding can observe with the same lifecycle.
        line.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is line, the only one declared to the superclass. Any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeLine((WidgetDialogLineBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLine(WidgetDialogLineBinding Line, int fieldId) {
        // Field id 0 stands for a change to the whole object. It sets bit 0x1, and returning true
        // tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        CamConfirmDialog.ClickHandler viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Reached from source id 1, the positiveButton.
            viewModel.onLeftClick();
        }
    }
    private void _internalCallbackOnClick4(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        CamConfirmDialog.ClickHandler viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Reached from source id 4, the viewInputClear button.
            viewModel.clearInput();
        }
    }
    private void _internalCallbackOnClick3(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        CamConfirmDialog.ClickHandler viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Reached from source id 2, the negativeButton.
            viewModel.onRightClick();
        }
    }
    private void _internalCallbackAfterTextChanged1(int sourceId , Editable callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        CamConfirmDialog.ClickHandler viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // The Editable is not passed on; the handler is only told that the input changed and
            // must read etInput itself.
            viewModel.onInputChanged();
        }
    }

    @Override
    public void executeBindings() {
        // Copies the flags and clears them under the lock, so bits set by a setter during this
        // pass stay pending for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only when bit 0x4 is set. A pass with only 0x1 or 0x2 skips this
        // block, because the listeners are already in place.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, mCallback3, (androidx.databinding.InverseBindingListener)null);
            this.negativeButton.setOnClickListener(mCallback2);
            this.positiveButton.setOnClickListener(mCallback1);
            this.viewInputClear.setOnClickListener(mCallback4);
        }
        // line
        ViewDataBinding.executeBindingsOn(line);
    }
    // callbacks
    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        // Ids 1, 2 and 4 are handled. Any other id is ignored without error.
        switch(sourceId) {
            case 1: {
                this._internalCallbackOnClick(sourceId, callbackArg_0);
                break;
            }
            case 2: {
                this._internalCallbackOnClick3(sourceId, callbackArg_0);
                break;
            }
            case 4: {
                this._internalCallbackOnClick4(sourceId, callbackArg_0);
                break;
            }
        }
    }
    @Override
    public final void onTextChanged(int sourceId, Editable callbackArg_0) {
        // sourceId is not checked, because mCallback3 is the only text callback.
        this._internalCallbackAfterTextChanged1(sourceId, callbackArg_0);
    }

    // flag mapping
    // bit 0 = 0x1 : line
    // bit 1 = 0x2 : viewModel
    // bit 2 = 0x4 : full rebind
}
