/*
 * Connects the feedback screen's views to two variables: a click handler set through setViewModel,
 * and a presenter set through setPresenter whose hasFeedback LiveData decides whether tvSubmit is
 * shown. Setters and LiveData changes only mark bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits and pushes listeners and visibility onto the
 * views. The four type rows share one onItemClick entry point through indexed listeners, and the
 * back icon and submit text use small listener classes that forward to the click handler.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedClickListener;
import app.startup.BindingVariables;

public class FeedbackBinding extends FeedbackFragBinding implements IndexedClickListener.Listener {

    /**
     * Both are null, so mapBindings gets no included layouts and no extra id-only views to
     * collect.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final TextView tvFirst;
    @NonNull
    public final TextView tvSecond;
    @NonNull
    public final TextView tvThird;
    @NonNull
    public final TextView tvFourth;
    @NonNull
    public final TextView tvSubmit;
    /**
     * Created on the first pass that sees a non-null click handler and reused afterwards; later
     * passes only re-point them through setClick.
     */
    public FirstClickListener firstListener;
    public SecondClickListener secondListener;
    // values
    public long mDirtyFlags = -1L;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener callback4;
    @Nullable
    public final android.view.View.OnClickListener callback2;
    @Nullable
    public final android.view.View.OnClickListener callback3;
    @Nullable
    public final android.view.View.OnClickListener callback1;


    /**
     * Flag bits: 0x1 means the hasFeedback LiveData changed, 0x2 the click handler was set, 0x4
     * the presenter was set, and 0x8 a full refresh. Each block tests the union of the bits its
     * values depend on, so 0xa (0x2|0x8) redoes the click listeners and 0xd (0x1|0x4|0x8) redoes
     * tvSubmit's visibility.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter or LiveData change that
        // arrives during this pass sets fresh bits and is picked up by the next pass rather than
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShowMyFeedbackBtnViewVISIBLEViewGONE = 0;
        com.dorratec.community.me.help.FeedbackFragment.FeedbackClickHandler viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowMyFeedbackBtnJavaLangObjectNull = null;
        feedback2.FeedbackViewModel presenter = this.presenter;
        java.lang.Boolean viewModelShowMyFeedbackBtnGet = null;
        FeedbackBinding.SecondClickListener viewModelOpenFeedbackListJavaLangObjectNullSecondClickListenerSetClickViewModel = null;
        FeedbackBinding.FirstClickListener viewModelBackJavaLangObjectNullFirstClickListenerSetClickViewModel = null;

        if ((dirtyFlags & 0xaL) != 0) {
            // With a null handler both listener locals stay null, so the setOnClickListener calls
            // below clear the back and submit listeners.
            if (viewModel != null) {
                // read viewModel::onOpenFeedbackList
                if (secondListener == null) {
                    secondListener = new FeedbackBinding.SecondClickListener();
                }
                viewModelOpenFeedbackListJavaLangObjectNullSecondClickListenerSetClickViewModel = secondListener
                        .setClick(viewModel);

                // read viewModel::onBack
                if (firstListener == null) {
                    firstListener = new FeedbackBinding.FirstClickListener();
                }
                viewModelBackJavaLangObjectNullFirstClickListenerSetClickViewModel = firstListener
                        .setClick(viewModel);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            if (presenter != null) {

                // read presenter.hasFeedback
                viewModelShowMyFeedbackBtnJavaLangObjectNull = presenter.hasFeedback;

            }
            // Re-points observation slot 0 to the current presenter's hasFeedback, or to null when
            // there is no presenter. Changes from that LiveData then arrive in onFieldChange as
            // local field 0.
            updateLiveDataRegistration(0, viewModelShowMyFeedbackBtnJavaLangObjectNull);


            // read presenter.hasFeedback.getValue()
            viewModelShowMyFeedbackBtnGet = androidx.databinding.ViewDataBinding
                    .safeUnbox(viewModelShowMyFeedbackBtnJavaLangObjectNull != null
                            ? viewModelShowMyFeedbackBtnJavaLangObjectNull.getValue() : null);
            // safeUnbox turns a missing presenter or a null value into false, which hides
            // tvSubmit. The 0x20 or 0x10 bit is recorded only in the local copy of the flags.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModelShowMyFeedbackBtnGet) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // safeUnbox(presenter.hasFeedback.getValue()) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxViewModelShowMyFeedbackBtnViewVISIBLEViewGONE =
                    (viewModelShowMyFeedbackBtnGet) ? 0 : 8;
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // ivTitleLeft is inherited from FeedbackFragBinding. tvSubmit gets both this click
            // listener and, below, its visibility.
            this.ivTitleLeft.setOnClickListener(viewModelBackJavaLangObjectNullFirstClickListenerSetClickViewModel);
            this.tvSubmit.setOnClickListener(viewModelOpenFeedbackListJavaLangObjectNullSecondClickListenerSetClickViewModel);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The indexed callbacks never change, so they are attached only on a full refresh (bit
            // 0x8), which the constructor triggers through invalidateAll.
            this.tvFirst.setOnClickListener(callback1);
            this.tvSecond.setOnClickListener(callback2);
            this.tvThird.setOnClickListener(callback3);
            this.tvFourth.setOnClickListener(callback4);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.tvSubmit.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShowMyFeedbackBtnViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, so also after construction until the first pass has run.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than or-ing: 0x8 is part of every mask tested in executeBindings
            // (0xa, 0xd and 0x8), so it alone forces every view to be refreshed.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.dorratec.community.me.help.FeedbackFragment.FeedbackClickHandler Click) {
        // Stores the handler before marking bit 0x2 under the lock, so a pass that sees the bit
        // also sees the new value.
        viewModel = Click;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable feedback2.FeedbackViewModel ViewModel) {
        // Bit 0x4 feeds only the visibility block; the click listeners are not redone for a new
        // presenter.
        presenter = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.presenter);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false and change nothing; a value of the wrong type for a known id
        // fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((com.dorratec.community.me.help.FeedbackFragment.FeedbackClickHandler) variable);
        } else if (BindingVariables.presenter == variableId) {
            setPresenter((feedback2.FeedbackViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onItemClick(int flag, View self) {
        // flag is the index each IndexedClickListener was built with in the constructor: 1 gives
        // FIRMWARE (tvFirst), 2 SOFTWARE (tvSecond), 3 ADVICE (tvThird) and 4 OTHER (tvFourth).
        // Any other value does nothing.
        switch (flag) {
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dorratec.community.me.help.FeedbackFragment.FeedbackClickHandler viewModel = this.viewModel;


                // viewModel is read once into a local, so the null check and the call use the
                // same instance. Clicks made while it is null are ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onTypeClick(self, com.dorratec.community.me.help.data.FeedbackSet.Type.ADVICE);
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dorratec.community.me.help.FeedbackFragment.FeedbackClickHandler viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onTypeClick(self, com.dorratec.community.me.help.data.FeedbackSet.Type.SOFTWARE);
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dorratec.community.me.help.FeedbackFragment.FeedbackClickHandler viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onTypeClick(self, com.dorratec.community.me.help.data.FeedbackSet.Type.OTHER);
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dorratec.community.me.help.FeedbackFragment.FeedbackClickHandler viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onTypeClick(self, com.dorratec.community.me.help.data.FeedbackSet.Type.FIRMWARE);
                }
                break;
            }
        }
    }

    /**
     * Called for local field 0. Only the showMyFeedbackBtn field id marks bit 0x1, so the next
     * pass recomputes tvSubmit's visibility; any other id is reported as not handled.
     */
    public final boolean onViewModelShowMyFeedbackBtnChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowMyFeedbackBtn, int fieldId) {
        if (fieldId == BindingVariables.showMyFeedbackBtn) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the hasFeedback LiveData registered in executeBindings, is observed; every
        // other slot returns false.
        switch (localFieldId) {
            case 0:
                return onViewModelShowMyFeedbackBtnChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    public static class SecondClickListener implements android.view.View.OnClickListener {
        public com.dorratec.community.me.help.FeedbackFragment.FeedbackClickHandler value;

        /**
         * Returns null for a null handler, so the result can go straight to setOnClickListener and
         * clear the listener instead of attaching one that has nothing to call.
         */
        public SecondClickListener setClick(com.dorratec.community.me.help.FeedbackFragment.FeedbackClickHandler value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to onListClick of the handler last passed to setClick.
            this.value.onListClick(arg0);
        }
    }

    public static class FirstClickListener implements android.view.View.OnClickListener {
        public com.dorratec.community.me.help.FeedbackFragment.FeedbackClickHandler value;

        public FirstClickListener setClick(com.dorratec.community.me.help.FeedbackFragment.FeedbackClickHandler value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onBackClick; this is the listener executeBindings puts on ivTitleLeft.
            this.value.onBackClick(arg0);
        }
    }

    public FeedbackBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // mapBindings walks the root and returns 7 views, indexed as the next constructor reads
        // them: 0 is the root layout, 1 the back icon, 2 to 5 the four type rows and 6 the submit
        // text.
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds)
        );
    }

    public FeedbackBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The ImageView at index 1 is handed to the superclass, which exposes it as ivTitleLeft.
        super(
                bindingComponent,
                root,
                1
                , (android.widget.ImageView) bindings[1]
        );
        this.ivTitleLeft.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvFirst = (android.widget.TextView) bindings[2];
        this.tvFirst.setTag(null);
        this.tvSecond = (android.widget.TextView) bindings[3];
        this.tvSecond.setTag(null);
        this.tvThird = (android.widget.TextView) bindings[4];
        this.tvThird.setTag(null);
        this.tvFourth = (android.widget.TextView) bindings[5];
        this.tvFourth.setTag(null);
        this.tvSubmit = (android.widget.TextView) bindings[6];
        this.tvSubmit.setTag(null);
        // Records this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        callback4 = new IndexedClickListener(this, 4);
        callback2 = new IndexedClickListener(this, 2);
        callback3 = new IndexedClickListener(this, 3);
        callback1 = new IndexedClickListener(this, 1);
        // Replaces the field's initial -1L with just 0x8 and requests the first pass, so every
        // view is set up once it runs.
        invalidateAll();
    }
}
