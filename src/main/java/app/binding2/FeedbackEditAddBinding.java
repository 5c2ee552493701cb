/*
 * Binds the feedback-edit layout and wires a presenter's submit and back handlers to two of its
 * views. Construction maps the layout into a seven-slot array and passes six views to
 * FeedbackEditAddFragBinding. It then marks everything dirty and requests a rebind. setPresenter,
 * or setVariable with BR.presenter, stores the presenter, sets a dirty bit and requests a rebind.
 * executeBindings then consumes the bits and attaches, swaps or clears the click listeners.
 * dirtyFlags is read and written only under the instance lock.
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

import com.dorratec.community.R;
import com.dorratec.community.me.help.FeedbackEditAddFragment;
import com.dorratec.community.me.help.view.AddImageRecyclerView;
import com.dorratec.community.me.help.view.ScrollEditText;

import app.binding2.BR;

public class FeedbackEditAddBinding extends FeedbackEditAddFragBinding {
    /**
     * Null tells mapBindings that there are no included layouts to bind.
     */
    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Maps view IDs to slots in the objects array, covering slots 3 to 6. Slots 0 to 2 are the
        // root, ivTitlebarLeft and tvCommit, which are the views whose tags are cleared in the
        // constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.fl_titlebar, 3);
        viewIdMap.put(R.id.tv_titlebar_center, 4);
        viewIdMap.put(R.id.et_des, 5);
        viewIdMap.put(R.id.rv_images, 6);
    }

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Bit 1 means the presenter changed and bit 2 means everything is invalid. executeBindings
     * tests both together through the mask 3.
     */
    public long dirtyFlags;
    /**
     * Kept across binding passes so the same listener objects are reused and only their target is
     * swapped.
     */
    public OnFirstClickListener firstClickListener;
    public OnSecondClickListener secondClickListener;

    public FeedbackEditAddBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // 7 is the size of the array that mapBindings fills; the second constructor reads indexes
        // 0 to 6 from it.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    public FeedbackEditAddBinding(DataBindingComponent dataBindingComponent, View root, Object[] objects) {
        super(dataBindingComponent, root, 0
                , (ScrollEditText) objects[5]
                , (FrameLayout) objects[3]
                , (ImageView) objects[1]
                , (AddImageRecyclerView) objects[6]
                , (TextView) objects[2]
                , (TextView) objects[4]);
        // All bits are set at first, but invalidateAll below overwrites this with 2 before any
        // pass runs.
        this.dirtyFlags = -1L;
        // Clears the tags that mapBindings used to locate these views, leaving the tags free for
        // other use.
        this.ivTitlebarLeft.setTag(null);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        this.tvCommit.setTag(null);
        // Stores this binding on the root view so that it can later be retrieved from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Snapshots the bits and resets them under the lock. A change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        OnFirstClickListener firstClickListenerPresenterOnSubmitAndroidViewViewOnClickListener = null;
        FeedbackEditAddFragment.FeedbackEditAddClickHandler presenter = this.mPresenter;
        OnSecondClickListener secondClickListenerPresenterOnBackClickAndroidViewViewOnClickListener = null;
        // Listeners are prepared only when a presenter exists. With a null presenter both locals
        // stay null, and the views below receive null listeners.
        if ((dirtyFlags & 3L) != 0L && presenter != null) {
            OnFirstClickListener firstClickListenerOld = this.firstClickListener;
            if (firstClickListenerOld == null) {
                firstClickListenerOld = new OnFirstClickListener();
                this.firstClickListener = firstClickListenerOld;
            }
            // setClick returns the listener only for a non-null presenter; here presenter is known
            // to be non-null, so this is the listener itself.
            firstClickListenerPresenterOnSubmitAndroidViewViewOnClickListener = firstClickListenerOld.setClick(presenter);
            OnSecondClickListener secondClickListenerOld = this.secondClickListener;
            if (secondClickListenerOld == null) {
                secondClickListenerOld = new OnSecondClickListener();
                this.secondClickListener = secondClickListenerOld;
            }
            secondClickListenerPresenterOnBackClickAndroidViewViewOnClickListener = secondClickListenerOld.setClick(presenter);
        }

        // Runs even when the presenter is null, so clearing the presenter also removes both click
        // listeners.
        if ((dirtyFlags & 3L) != 0L) {
            this.ivTitlebarLeft.setOnClickListener(secondClickListenerPresenterOnBackClickAndroidViewViewOnClickListener);
            this.tvCommit.setOnClickListener(firstClickListenerPresenterOnSubmitAndroidViewViewOnClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which replaces any pending bit 1. The mask 3 in
            // executeBindings treats bit 1 and bit 2 alike.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean valVariableSet = true;
        // Returns false for any other variable ID so that callers can tell the value was not
        // taken. A value of the wrong type throws ClassCastException in the cast.
        if (BR.presenter == variableId) {
            this.setPresenter((FeedbackEditAddFragment.FeedbackEditAddClickHandler) variable);
        } else {
            valVariableSet = false;
        }

        return valVariableSet;
    }

    @Override
    public void setPresenter(@Nullable FeedbackEditAddFragment.FeedbackEditAddClickHandler presenter) {
        // Stored before the dirty bit is set, so the pass that follows reads the new presenter.
        this.mPresenter = presenter;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        // Notifies observers of the presenter property first, then schedules executeBindings to
        // update the listeners.
        this.notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    public static class OnFirstClickListener implements View.OnClickListener {
        public FeedbackEditAddFragment.FeedbackEditAddClickHandler click;

        @Override
        public void onClick(android.view.View view) {
            // Assumes click is non-null. The binding only attaches this listener after setClick
            // has returned it for a non-null value.
            click.onSubmitClick(view);
        }

        public OnFirstClickListener setClick(FeedbackEditAddFragment.FeedbackEditAddClickHandler value) {
            click = value;
            // Returning null for a null handler lets the caller pass null to setOnClickListener,
            // rather than a listener whose click would dereference null.
            return value == null ? null : this;
        }
    }

    public static class OnSecondClickListener implements View.OnClickListener {
        public FeedbackEditAddFragment.FeedbackEditAddClickHandler click;

        @Override
        public void onClick(android.view.View view) {
            // Forwards to the back handler of the presenter held in click.
            click.onBackClick(view);
        }

        public OnSecondClickListener setClick(FeedbackEditAddFragment.FeedbackEditAddClickHandler value) {
            click = value;
            return value == null ? null : this;
        }
    }
}
