/*
 * Binds the code-login layout's views to a click handler, a view model with three observed
 * LiveData values and an account config, and redraws only the groups whose inputs changed. Setters
 * and LiveData changes each OR in a dirty bit and request a rebind; executeBindings takes and
 * clears the bits, then applies each group whose mask matches. The view model's codeSent value
 * switches the screen between the number part and the code part, and codeHint fills the line above
 * the code input. invalidateAll in the constructor makes the first pass apply every group.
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
import com.dorratec.accountcoreui.widget.InputCodeView;
import com.dorratec.accountcoreui.widget.MeNameView;
import com.dorratec.accountui.R;
import viewmodel.AccountSecurityViewModel;

/**
 * Data binding of R.layout.me_account_login_quick_frag (LoginQuickFragment, the login by a
 * verification code), made by DataBindingUtil through the accountui mapper. Variables: handler
 * (back, next and get-code, register, privacy), viewModel (getCodeEnabled enables next; codeSent
 * shows the code part instead of the number part; codeHint is the sent-to line) and config (dark
 * mode). Dirty bits: 0x1 viewModel.getCodeEnabled, 0x2 viewModel.codeSent, 0x4 viewModel.codeHint,
 * 0x8 handler, 0x10 viewModel, 0x20 config, 0x40 all.
 */
public class MeAccountLoginQuickFragBinding extends ViewDataBinding {
    /** The taps that the layout hands on ({@link com.dorratec.accountui.account.LoginQuickFragment.QuickLoginClickHandler} implements it). */
    public interface Handler {
        void onBackClick(View view);

        void onLoginClick(View view);

        void onRegisterClick(View view);

        void onPrivacyClick(View view);
    }

    /**
     * Slot 0 of the bindings array is the root container; this table places the other fourteen
     * views in slots 1 to 14.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_hint, 3);
        sViewsWithIds.put(R.id.number_layout, 4);
        sViewsWithIds.put(R.id.account_input, 5);
        sViewsWithIds.put(R.id.tv_next, 6);
        sViewsWithIds.put(R.id.code_layout, 7);
        sViewsWithIds.put(R.id.tv_code_hint, 8);
        sViewsWithIds.put(R.id.code_input, 9);
        sViewsWithIds.put(R.id.tv_get_code, 10);
        sViewsWithIds.put(R.id.tv_pass_login, 11);
        sViewsWithIds.put(R.id.cb_privacy, 12);
        sViewsWithIds.put(R.id.tv_privacy, 13);
        sViewsWithIds.put(R.id.tv_register, 14);
    }

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final LinearLayout numberLayout;
    @NonNull
    public final MeNameView accountInput;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final LinearLayout codeLayout;
    @NonNull
    public final TextView tvCodeHint;
    @NonNull
    public final InputCodeView codeInput;
    @NonNull
    public final TextView tvGetCode;
    @NonNull
    public final TextView tvPassLogin;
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
     * Starts with every bit set, but invalidateAll in the constructor replaces it with 0x40 before
     * the first pass.
     */
    public long mDirtyFlags = -1L;

    public MeAccountLoginQuickFragBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-slot array from one walk of root; the 3 passed to super in the
        // next constructor is the number of observed LiveData fields, ids 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    public MeAccountLoginQuickFragBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3);
        this.container = (LinearLayout) bindings[0];
        this.ivBack = (ImageView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.tvHint = (TextView) bindings[3];
        this.numberLayout = (LinearLayout) bindings[4];
        this.accountInput = (MeNameView) bindings[5];
        this.tvNext = (TextView) bindings[6];
        this.codeLayout = (LinearLayout) bindings[7];
        this.tvCodeHint = (TextView) bindings[8];
        this.codeInput = (InputCodeView) bindings[9];
        this.tvGetCode = (TextView) bindings[10];
        this.tvPassLogin = (TextView) bindings[11];
        this.cbPrivacy = (CheckBox) bindings[12];
        this.tvPrivacy = (TextView) bindings[13];
        this.tvRegister = (TextView) bindings[14];
        // Clears the root's plain tag; setRootTag then stores this binding on root for later
        // lookups.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setHandler(@Nullable Handler handler) {
        // The handler is stored before the bit is marked, so a pass that sees 0x8 also sees the
        // new handler.
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    public void setViewModel(@Nullable AccountSecurityViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    public void setConfig(@Nullable AccountConfig config) {
        this.config = config;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x40 alone is enough: every group's mask in
            // executeBindings includes it.
            mDirtyFlags = 0x40L;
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
        // Returns false for every id, so variables are set only through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids match the registrations below: 0 is getCodeEnabled, 1 is codeSent and 2 is
        // codeHint. Each marks its own bit, and any other id is refused.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (localFieldId == 1) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (localFieldId == 2) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and zeroes the bits under one lock, so changes made during the pass wait for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Handler handler = this.handler;
        // 0x48 is handler 0x8 or all 0x40. Next and get-code both go to onLoginClick; a null
        // handler removes all five listeners.
        if ((dirtyFlags & 0x48L) != 0) {
            ivBack.setOnClickListener(handler == null ? null : handler::onBackClick);
            tvNext.setOnClickListener(handler == null ? null : handler::onLoginClick);
            tvGetCode.setOnClickListener(handler == null ? null : handler::onLoginClick);
            tvRegister.setOnClickListener(handler == null ? null : handler::onRegisterClick);
            tvPrivacy.setOnClickListener(handler == null ? null : handler::onPrivacyClick);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // 0x51 is getCodeEnabled 0x1, viewModel 0x10 or all 0x40. The registration moves the
            // observer to the current LiveData, or drops it on null. safeUnbox makes null false,
            // so next stays disabled when there is no view model.
            MutableLiveData<Boolean> getCodeEnabled = viewModel == null ? null : viewModel.getCodeEnabled;
            updateLiveDataRegistration(0, getCodeEnabled);
            tvNext.setEnabled(safeUnbox(getCodeEnabled == null ? null : getCodeEnabled.getValue()));
        }
        if ((dirtyFlags & 0x52L) != 0) {
            MutableLiveData<Boolean> codeSent = viewModel == null ? null : viewModel.codeSent;
            updateLiveDataRegistration(1, codeSent);
            // 0x52 covers codeSent, viewModel and all. The two parts are never shown together: a
            // null or false value, for example, shows the number part and hides the code part.
            boolean sent = safeUnbox(codeSent == null ? null : codeSent.getValue());
            numberLayout.setVisibility(sent ? View.GONE : View.VISIBLE);
            codeLayout.setVisibility(sent ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            MutableLiveData<String> codeHint = viewModel == null ? null : viewModel.codeHint;
            updateLiveDataRegistration(2, codeHint);
            // 0x54 covers codeHint, viewModel and all; with no view model or no value, the hint
            // text is cleared.
            tvCodeHint.setText(codeHint == null ? null : codeHint.getValue());
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // 0x60 is config 0x20 or all 0x40. config only gates this step; the mode comes from
            // the static isDarkMode, so a null config gives light inputs.
            boolean dark = config != null && AccountConfig.isDarkMode();
            accountInput.setDarkMode(dark);
            codeInput.setDarkMode(dark);
        }
    }
}
