/*
 * Holds the views of the new-password screen and keeps them in step with three bound variables.
 * Each setter stores its value, marks a dirty bit under the object's lock and asks for a rebind.
 * executeBindings then takes and clears the bits and refreshes only the sections whose masks they
 * hit: the click listeners, the submit button's enabled state, and the colour scheme. The
 * submitEnabled LiveData is watched through observer slot 0, and onFieldChange turns its changes
 * into bit 0x1, so a new value re-enables or disables the button without touching the other views.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.dorratec.accountcoreui.widget.MePassView;
import com.dorratec.accountui.R;
import com.dorratec.accountui.set.privacy.SetNewPassFragment;

import account.viewmodel.PrivateGetCodeViewModel;
import binding.BindingIds;

/**
 * Data binding of R.layout.set_private_set_new_pass_frag (the last step of changing the password),
 * made by DataBindingUtil through the accountui mapper. Variables: handler (back, submit),
 * privacyEnabled (the dark colour scheme) and viewModel, whose submitEnabled enables the submit
 * button. Dirty bits: 0x1 viewModel.submitEnabled, 0x2 handler, 0x4 privacyEnabled, 0x8 viewModel,
 * 0x10 all.
 */
public class PrivateSetNewPassFragBinding extends ViewDataBinding {
    /**
     * Maps each child view's resource ID to its slot in the array built by mapBindings. Slots 1 to
     * 5 are the child views; slot 0 holds the root and is not listed here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.pass_input, 3);
        sViewsWithIds.put(R.id.confirm_pass_input, 4);
        sViewsWithIds.put(R.id.submit_button, 5);
    }

    /**
     * Slot 0 of the mapped array, which is the view whose background the colour-scheme section
     * repaints.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final MePassView passInput;
    @NonNull
    public final MePassView confirmPassInput;
    @NonNull
    public final Button submitButton;

    /**
     * The three variables are written outside the lock and read in executeBindings, so each setter
     * stores its value before it marks the dirty bit.
     */
    @Nullable
    public SetNewPassFragment.SetNewPassClickHandler handler;
    @Nullable
    public Boolean privacyEnabled;
    @Nullable
    public PrivateGetCodeViewModel viewModel;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x10. All
     * reads and writes of it take the lock on this binding.
     */
    public long mDirtyFlags = -1L;

    public PrivateSetNewPassFragBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five IDs in sViewsWithIds. The resulting array is handed to
        // the constructor below, which casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    public PrivateSetNewPassFragBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observer slot, slot 0, which executeBindings fills with the
        // submitEnabled LiveData.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.ivBack = (ImageView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.passInput = (MePassView) bindings[3];
        this.confirmPassInput = (MePassView) bindings[4];
        this.submitButton = (Button) bindings[5];
        // Clears the tag the root carried in the layout before setRootTag stores this binding on
        // the root, so the binding can later be looked up from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x10, which every mask in executeBindings includes, so the first pass applies
        // listeners, enabled state and colours together.
        invalidateAll();
    }

    /**
     * Passing null removes both click listeners on the next pass, because the 0x12 section sets
     * them from this field.
     */
    public void setHandler(@Nullable SetNewPassFragment.SetNewPassClickHandler handler) {
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.handler);
        super.requestRebind();
    }

    /**
     * A null value is unboxed to false, so the light colours are used until true is set.
     */
    public void setPrivacyEnabled(@Nullable Boolean privacyEnabled) {
        this.privacyEnabled = privacyEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.privacyEnabled);
        super.requestRebind();
    }

    /**
     * A new view model must be rebound even if submitEnabled has not changed, so that slot 0 stops
     * observing the old LiveData and starts observing the new one.
     */
    public void setViewModel(@Nullable PrivateGetCodeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 alone already selects every section, so no
            // other bit needs to be kept.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one from a LiveData change, means a refresh is still waiting.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingIds.handler == variableId) {
            setHandler((SetNewPassFragment.SetNewPassClickHandler) variable);
        } else if (BindingIds.privacyEnabled == variableId) {
            setPrivacyEnabled((Boolean) variable);
        } else if (BindingIds.viewModel == variableId) {
            setViewModel((PrivateGetCodeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field. Its change marks just 0x1, which only the
        // enabled-state section tests, so listeners and colours are left as they are.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying the bits and clearing them in one locked step means a setter that runs during
        // this pass marks a bit for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both listeners are built from this one read, so they always come from the same handler.
        final SetNewPassFragment.SetNewPassClickHandler handler = this.handler;
        // 0x12 is the handler bit 0x2 or the full-refresh bit 0x10. For example, after setHandler
        // alone the flags are 0x2, 0x2 & 0x12 = 0x2, and only the listeners are rebuilt.
        if ((dirtyFlags & 0x12L) != 0) {
            ivBack.setOnClickListener(handler == null ? null : handler::onBackClick);
            submitButton.setOnClickListener(handler == null ? null : handler::onSubmitClick);
        }
        // 0x19 covers a change to submitEnabled (0x1), a new view model (0x8) and a full refresh
        // (0x10). With no view model, slot 0 is registered with null and the button is disabled,
        // because safeUnbox turns a null value into false.
        if ((dirtyFlags & 0x19L) != 0) {
            MutableLiveData<Boolean> submitEnabled = viewModel == null ? null : viewModel.submitEnabled;
            updateLiveDataRegistration(0, submitEnabled);
            submitButton.setEnabled(safeUnbox(submitEnabled == null ? null : submitEnabled.getValue()));
        }
        // 0x14 is the privacyEnabled bit 0x4 or the full-refresh bit 0x10. When dark is true, the
        // root turns black, the title white and the back icon white, and both password fields
        // switch to dark mode. When it is false, the light resources are used.
        if ((dirtyFlags & 0x14L) != 0) {
            boolean dark = safeUnbox(privacyEnabled);
            rootLayout.setBackgroundColor(getColorFromResource(rootLayout, dark ? R.color.com_color_black : R.color.zyui_bg_5));
            tvTitle.setTextColor(getColorFromResource(tvTitle, dark ? R.color.com_color_white : R.color.com_color_black));
            ivBack.setImageResource(dark ? R.drawable.ic_zf_zhxt_return_white : R.drawable.ic_zf_zhxt_return_black);
            passInput.setDarkMode(dark);
            confirmPassInput.setDarkMode(dark);
        }
    }
}
