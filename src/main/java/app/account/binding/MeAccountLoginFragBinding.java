/*
 * Binds the password-login layout's views to a click handler, a view model and an account config,
 * and redraws only the groups whose inputs changed. Each setter ORs in a dirty bit and asks for a
 * rebind. onFieldChange adds the bit for the observed loginEnabled LiveData. executeBindings takes
 * and clears the bits, then applies each group whose mask matches. The constructor calls
 * invalidateAll, so the first pass applies every group with null-safe defaults.
 */
package app.account.binding;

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
import com.dorratec.accountcoreui.widget.MeNameView;
import com.dorratec.accountcoreui.widget.MePassView;
import com.dorratec.accountui.R;
import viewmodel.AccountSecurityViewModel;

/**
 * Data binding of R.layout.me_account_login_frag (LoginFragment, the second flow's password login),
 * made by DataBindingUtil through the accountui mapper. Variables: handler (back, login, register,
 * privacy), viewModel, whose loginEnabled enables the login button, and config (dark mode of the
 * inputs). Dirty bits: 0x1 viewModel.loginEnabled, 0x2 handler, 0x4 viewModel, 0x8 config, 0x10 all.
 */
public class MeAccountLoginFragBinding extends ViewDataBinding {
    /** The taps that the layout hands on ({@link com.dorratec.accountui.account.LoginFragment.LoginClickHandler} implements it). */
    public interface Handler {
        void onBackClick(View view);

        void onLoginClick(View view);

        void onRegisterClick(View view);

        void onPrivacyClick(View view);
    }

    /**
     * Slot 0 of the bindings array is the root container; this table places the other ten views in
     * slots 1 to 10.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.cb_phone_login, 3);
        sViewsWithIds.put(R.id.account_input, 4);
        sViewsWithIds.put(R.id.password_input, 5);
        sViewsWithIds.put(R.id.tv_forget_pass, 6);
        sViewsWithIds.put(R.id.tv_login, 7);
        sViewsWithIds.put(R.id.cb_privacy, 8);
        sViewsWithIds.put(R.id.tv_privacy, 9);
        sViewsWithIds.put(R.id.tv_register, 10);
    }

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final CheckBox cbPhoneLogin;
    @NonNull
    public final MeNameView accountInput;
    @NonNull
    public final MePassView passwordInput;
    @NonNull
    public final TextView tvForgetPass;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final CheckBox cbPrivacy;
    @NonNull
    public final TextView tvPrivacy;
    @NonNull
    public final TextView tvRegister;
    @Nullable
    public Handler handler;
    @Nullable
    public AccountSecurityViewModel viewModel;
    @Nullable
    public AccountConfig config;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x10
     * before any binding pass.
     */
    public long mDirtyFlags = -1L;

    public MeAccountLoginFragBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an 11-slot array; the 1 passed to super in the
        // next constructor is the single observed LiveData field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    public MeAccountLoginFragBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.container = (LinearLayout) bindings[0];
        this.ivBack = (ImageView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.cbPhoneLogin = (CheckBox) bindings[3];
        this.accountInput = (MeNameView) bindings[4];
        this.passwordInput = (MePassView) bindings[5];
        this.tvForgetPass = (TextView) bindings[6];
        this.tvLogin = (TextView) bindings[7];
        this.cbPrivacy = (CheckBox) bindings[8];
        this.tvPrivacy = (TextView) bindings[9];
        this.tvRegister = (TextView) bindings[10];
        // Clears the root's plain tag; setRootTag then stores this binding on root so that a later
        // lookup finds it.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setHandler(@Nullable Handler handler) {
        // The handler is stored before the bit is marked, so a pass that sees 0x2 also sees the
        // new handler; requestRebind schedules that pass rather than running it.
        this.handler = handler;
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
        // Returns false for every id, so variables reach this binding only through the typed
        // setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the loginEnabled LiveData registered in executeBindings; a change to it marks
        // 0x1, and true asks for a rebind.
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
            // Reads and zeroes the bits in one locked step, so a change that arrives during this
            // pass sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Handler handler = this.handler;
        // 0x12 is handler 0x2 or all 0x10; a null handler removes all four listeners.
        if ((dirtyFlags & 0x12L) != 0) {
            ivBack.setOnClickListener(handler == null ? null : handler::onBackClick);
            tvLogin.setOnClickListener(handler == null ? null : handler::onLoginClick);
            tvRegister.setOnClickListener(handler == null ? null : handler::onRegisterClick);
            tvPrivacy.setOnClickListener(handler == null ? null : handler::onPrivacyClick);
        }
        // 0x15 covers loginEnabled 0x1, viewModel 0x4 and all 0x10. The registration moves the
        // observer to the current LiveData, or drops it on null. safeUnbox turns null into false,
        // so with no view model the login button is disabled.
        if ((dirtyFlags & 0x15L) != 0) {
            MutableLiveData<Boolean> loginEnabled = viewModel == null ? null : viewModel.loginEnabled;
            updateLiveDataRegistration(0, loginEnabled);
            tvLogin.setEnabled(safeUnbox(loginEnabled == null ? null : loginEnabled.getValue()));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // 0x18 is config 0x8 or all 0x10. config only gates this step; the mode itself comes
            // from the static isDarkMode, so a null config gives light inputs.
            boolean dark = config != null && AccountConfig.isDarkMode();
            accountInput.setDarkMode(dark);
            passwordInput.setDarkMode(dark);
        }
    }
}
