/*
 * Keeps the privacy code-check screen's views in step with four variables. Each setter records a
 * dirty bit and requests a rebind, then executeBindings takes the bits and refreshes only the
 * views they touch. The view model's submitEnabled LiveData is the one observed field (slot 0),
 * and its changes come back through onFieldChange as bit 0x1, so the submit button follows it. The
 * flags are read and written only while holding this object's monitor, so setters may run on any
 * thread.
 */
package app.binding;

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

import com.dorratec.accountcoreui.widget.MeGetCodeView;
import com.dorratec.accountcoreui.widget.MeNameView;
import com.dorratec.accountui.R;
import com.dorratec.accountui.set.privacy.getcode.PrivateGetCodeFragment;

import account.viewmodel.PrivateGetCodeViewModel;

/**
 * Data binding of R.layout.set_private_get_code_frag (the code check of the privacy settings'
 * binding and password screens), made by DataBindingUtil through the accountui mapper. Variables:
 * actions (back, submit), isDarkMode, isDefaultStyle and viewModel, whose submitEnabled enables the
 * submit button. Dirty bits: 0x1 viewModel.submitEnabled, 0x2 actions, 0x4 isDarkMode,
 * 0x8 isDefaultStyle, 0x10 viewModel, 0x20 all.
 */
public class PrivateGetCodeFragmentBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps layout ids to slots of the bindings array. Slot 0 is the tagged root container, so
        // the ids start at 1 and mapBindings is told 6 views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.account_input, 3);
        sViewsWithIds.put(R.id.code_input_view, 4);
        sViewsWithIds.put(R.id.submit_button, 5);
    }

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final MeNameView accountInput;
    @NonNull
    public final MeGetCodeView codeInput;
    @NonNull
    public final Button submitButton;

    @Nullable
    public PrivateGetCodeFragment.PageActions actions;
    public boolean isDarkMode;
    public boolean isDefaultStyle;
    @Nullable
    public PrivateGetCodeViewModel viewModel;

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x20 before
     * the first bind.
     */
    public long mDirtyFlags = -1L;

    public PrivateGetCodeFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    public PrivateGetCodeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, the one executeBindings registers submitEnabled in.
        super(bindingComponent, root, 1);
        this.container = (LinearLayout) bindings[0];
        this.ivBack = (ImageView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.accountInput = (MeNameView) bindings[3];
        this.codeInput = (MeGetCodeView) bindings[4];
        this.submitButton = (Button) bindings[5];
        this.container.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so every block in executeBindings runs once even before any
        // setter is called.
        invalidateAll();
    }

    public void setActions(@Nullable PrivateGetCodeFragment.PageActions actions) {
        this.actions = actions;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public void setIsDarkMode(boolean isDarkMode) {
        this.isDarkMode = isDarkMode;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public void setIsDefaultStyle(boolean isDefaultStyle) {
        this.isDefaultStyle = isDefaultStyle;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    public void setViewModel(@Nullable PrivateGetCodeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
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
        // Slot 0 holds submitEnabled, so a change of its value marks 0x1, and returning true asks
        // for a rebind.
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
        // Copies and clears the flags in one locked step, so a setter running during the bind sets
        // new bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final PrivateGetCodeFragment.PageActions actions = this.actions;
        if ((dirtyFlags & 0x22L) != 0) {
            // Bits 0x22 mean actions changed or a full bind. The method references are bound to
            // the current actions, and a null actions clears both listeners.
            ivBack.setOnClickListener(actions == null ? null : actions::onBackClick);
            submitButton.setOnClickListener(actions == null ? null : actions::onSubmitClick);
        }
        // 0x31 covers a new submitEnabled value, a new viewModel or a full bind. After
        // setViewModel(null), for example, the slot is unregistered and safeUnbox turns the null
        // into false, which disables the button.
        if ((dirtyFlags & 0x31L) != 0) {
            MutableLiveData<Boolean> submitEnabled = viewModel == null ? null : viewModel.submitEnabled;
            updateLiveDataRegistration(0, submitEnabled);
            submitButton.setEnabled(safeUnbox(submitEnabled == null ? null : submitEnabled.getValue()));
        }
        // Runs on 0x24, a dark-mode change or a full bind. When isDarkMode is true the container
        // turns black with a white title and back icon; otherwise it takes the zyui_bg_5
        // background with a black title.
        if ((dirtyFlags & 0x24L) != 0) {
            container.setBackgroundColor(getColorFromResource(container, isDarkMode ? R.color.com_color_black : R.color.zyui_bg_5));
            tvTitle.setTextColor(getColorFromResource(tvTitle, isDarkMode ? R.color.com_color_white : R.color.com_color_black));
            ivBack.setImageResource(isDarkMode ? R.drawable.ic_zf_zhxt_return_white : R.drawable.ic_zf_zhxt_return_black);
            accountInput.setDarkMode(isDarkMode);
            codeInput.setDarkMode(isDarkMode);
        }
    }
}
