/*
 * Keeps the password-step views in sync with three bound variables. Each change is recorded as a
 * bit, and the next rebind pass applies only the view updates that bit affects. Setters and
 * LiveData callbacks only mark bits and call requestRebind. executeBindings, run later by the data
 * binding framework, takes and clears the bits under the lock and then updates click listeners,
 * the next button's enabled state or the inputs' dark mode. The submitEnabled LiveData is observed
 * through local field slot 0, so changes to its value come back through onFieldChange.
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
import com.dorratec.accountcoreui.widget.MePassView;
import com.dorratec.accountui.R;
import viewmodel.AccountSecurityViewModel;

/**
 * Data binding of R.layout.me_acoount_set_pass_frag (SetPassFragment, the second flow's password
 * step), made by DataBindingUtil through the accountui mapper. Variables: clickHandler (back, next,
 * login), viewModel, whose submitEnabled enables next, and config (dark mode of the inputs). Dirty
 * bits: 0x1 viewModel.submitEnabled, 0x2 clickHandler, 0x4 viewModel, 0x8 config, 0x10 all.
 */
public class StateFlowMapper extends ViewDataBinding {
    /** The taps that the layout hands on ({@link com.dorratec.accountui.account.SetPassFragment.SetPassClickHandler} implements it). */
    public interface Handler {
        void onLinkClick(View view);

        void onNextClick(View view);

        void onLoginClick(View view);
    }

    /**
     * Maps each view ID to its slot in the array that mapBindings fills; slot 0 has no entry and
     * holds the root container.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.password_input, 3);
        sViewsWithIds.put(R.id.confirm_input, 4);
        sViewsWithIds.put(R.id.agree_check, 5);
        sViewsWithIds.put(R.id.subscribe_check, 6);
        sViewsWithIds.put(R.id.next_button, 7);
        sViewsWithIds.put(R.id.login_link, 8);
    }

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final MePassView passwordInput;
    @NonNull
    public final MePassView confirmInput;
    @NonNull
    public final CheckBox agreeCheck;
    @NonNull
    public final CheckBox subscribeCheck;
    @NonNull
    public final TextView nextButton;
    @NonNull
    public final TextView loginLink;
    @Nullable
    public Handler clickHandler;
    @Nullable
    public AccountSecurityViewModel viewModel;
    @Nullable
    public AccountConfig config;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces that with the
     * all-changed bit 0x10.
     */
    public long mDirtyFlags = -1L;

    public StateFlowMapper(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root container at 0 and the eight views from sViewsWithIds at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    public StateFlowMapper(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one local field observer slot, which submitEnabled uses.
        super(bindingComponent, root, 1);
        this.container = (LinearLayout) bindings[0];
        this.ivBack = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.passwordInput = (MePassView) bindings[3];
        this.confirmInput = (MePassView) bindings[4];
        this.agreeCheck = (CheckBox) bindings[5];
        this.subscribeCheck = (CheckBox) bindings[6];
        this.nextButton = (TextView) bindings[7];
        this.loginLink = (TextView) bindings[8];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setClickHandler(@Nullable Handler clickHandler) {
        this.clickHandler = clickHandler;
        // The flag update is locked because executeBindings reads and clears the same word.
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
            // Assigns rather than ORs: 0x10 alone is enough because every block in executeBindings
            // tests it.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the submitEnabled LiveData registered in executeBindings; a change there sets
        // bit 0x1, and returning true makes the framework schedule a rebind.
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter called while views are being updated leaves
            // fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        final Handler clickHandler = this.clickHandler;
        // 0x12 is clickHandler plus all; after only setConfig the flags are 0x8, so 0x8 & 0x12 is
        // 0 and the listeners are left untouched.
        if ((dirtyFlags & 0x12L) != 0) {
            ivBack.setOnClickListener(clickHandler == null ? null : clickHandler::onLinkClick);
            nextButton.setOnClickListener(clickHandler == null ? null : clickHandler::onNextClick);
            loginLink.setOnClickListener(clickHandler == null ? null : clickHandler::onLoginClick);
        }
        // 0x15 covers submitEnabled, viewModel and all, so replacing the view model moves
        // observation to the new view model's LiveData.
        if ((dirtyFlags & 0x15L) != 0) {
            MutableLiveData<Boolean> submitEnabled = viewModel == null ? null : viewModel.submitEnabled;
            updateLiveDataRegistration(0, submitEnabled);
            // safeUnbox turns a null value into false, so next stays disabled while there is no
            // view model or no value yet.
            nextButton.setEnabled(safeUnbox(submitEnabled == null ? null : submitEnabled.getValue()));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A null config keeps both inputs in light mode; otherwise the static dark-mode
            // setting decides.
            boolean dark = config != null && AccountConfig.isDarkMode();
            passwordInput.setDarkMode(dark);
            confirmInput.setDarkMode(dark);
        }
    }
}
