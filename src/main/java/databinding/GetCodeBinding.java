/*
 * Keeps the get-code screen's views in sync with three variables through the data binding
 * dirty-flag cycle. Each setter stores its variable, sets that variable's bit under the object
 * lock and requests a rebind. executeBindings later takes and clears the bits and refreshes only
 * the views whose inputs changed. The view model's getCodeEnabled LiveData is observed field 0, so
 * its changes return through onFieldChange as bit 0x1.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import com.dorratec.accountcore.AccountConfig;
import com.dorratec.accountcoreui.widget.MeGetCodeView;
import com.dorratec.accountcoreui.widget.MeNameView;
import com.dorratec.accountui.R;
import viewmodel.AccountSecurityViewModel;

/**
 * Data binding of R.layout.me_account_get_code_frag (GetCodeFragment and the code screens built on
 * it: register, forgotten password, third-party and visitor bind), made by DataBindingUtil through
 * the accountui mapper. Variables: clickHandler (back, next checks the code, login), viewModel,
 * whose getCodeEnabled enables next, and config (dark mode of the inputs). Dirty bits:
 * 0x1 viewModel.getCodeEnabled, 0x2 clickHandler, 0x4 viewModel, 0x8 config, 0x10 all.
 */
public class GetCodeBinding extends ViewDataBinding {
    /** The taps that the layout hands on ({@link com.dorratec.accountui.account.getcode.GetCodeFragment.GetCodeClickHandler} implements it). */
    public interface Handler {
        void onGetCodeClick(View view);

        void onNextClick(View view);

        void onLoginClick(View view);
    }

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.register_text, 2);
        sViewsWithIds.put(R.id.mode_check, 3);
        sViewsWithIds.put(R.id.account_input, 4);
        sViewsWithIds.put(R.id.code_input, 5);
        sViewsWithIds.put(R.id.agree_check, 6);
        sViewsWithIds.put(R.id.subscribe_check, 7);
        sViewsWithIds.put(R.id.next_text, 8);
        sViewsWithIds.put(R.id.login_button, 9);
    }

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView registerText;
    @NonNull
    public final CheckBox modeCheck;
    @NonNull
    public final MeNameView accountInput;
    @NonNull
    public final MeGetCodeView codeInput;
    @NonNull
    public final CheckBox agreeCheck;
    @NonNull
    public final CheckBox subscribeCheck;
    @NonNull
    public final TextView nextText;
    @NonNull
    public final TextView loginButton;
    @Nullable
    public Handler clickHandler;
    @Nullable
    public AccountSecurityViewModel viewModel;
    @Nullable
    public AccountConfig config;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the single
     * all bit 0x10.
     */
    public long mDirtyFlags = -1L;

    public GetCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array: the root container at index 0 plus the nine views
        // mapped in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    public GetCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The final 1 is the count of observable fields this binding tracks: getCodeEnabled alone,
        // at index 0.
        super(bindingComponent, root, 1);
        this.container = (LinearLayout) bindings[0];
        this.ivBack = (ImageView) bindings[1];
        this.registerText = (TextView) bindings[2];
        this.modeCheck = (CheckBox) bindings[3];
        this.accountInput = (MeNameView) bindings[4];
        this.codeInput = (MeGetCodeView) bindings[5];
        this.agreeCheck = (CheckBox) bindings[6];
        this.subscribeCheck = (CheckBox) bindings[7];
        this.nextText = (TextView) bindings[8];
        this.loginButton = (TextView) bindings[9];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setClickHandler(@Nullable Handler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public void setViewModel(@Nullable AccountSecurityViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public void setConfig(@Nullable AccountConfig config) {
        this.config = config;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
        // Always false, so a generic setVariable call sets nothing; the typed setters are the only
        // way in.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, getCodeEnabled, is registered, so any other id is ignored; returning true
        // makes the base class schedule a rebind.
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
        synchronized (this) {
            // Taking the flags and zeroing them in one locked step means a setter running during
            // binding sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Handler clickHandler = this.clickHandler;
        // 0x12 is the all bit 0x10 or clickHandler's 0x2, so the listeners are rebuilt only on the
        // first pass or when the handler changes; a null handler clears them.
        if ((dirtyFlags & 0x12L) != 0) {
            ivBack.setOnClickListener(clickHandler == null ? null : clickHandler::onNextClick);
            nextText.setOnClickListener(clickHandler == null ? null : clickHandler::onGetCodeClick);
            loginButton.setOnClickListener(clickHandler == null ? null : clickHandler::onLoginClick);
        }
        // For example, a new viewModel sets 0x4, and 0x4 & 0x15 is nonzero, so the observer moves
        // to the new model's getCodeEnabled and the text is re-enabled from it.
        if ((dirtyFlags & 0x15L) != 0) {
            MutableLiveData<Boolean> getCodeEnabled = viewModel == null ? null : viewModel.getCodeEnabled;
            // Registering a different LiveData, or null, drops the observer on the previous one,
            // so only the current model's value drives the text.
            updateLiveDataRegistration(0, getCodeEnabled);
            // safeUnbox turns a missing model, a missing LiveData or a null value into false, so
            // next stays disabled until getCodeEnabled holds true.
            nextText.setEnabled(safeUnbox(getCodeEnabled == null ? null : getCodeEnabled.getValue()));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // config only decides whether the check runs: with a config set, the dark flag comes
            // from the static AccountConfig.isDarkMode(), not from the instance.
            boolean dark = config != null && AccountConfig.isDarkMode();
            accountInput.setDarkMode(dark);
            codeInput.setDarkMode(dark);
        }
    }
}
