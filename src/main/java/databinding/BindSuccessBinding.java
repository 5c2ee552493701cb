/*
 * Fills the bound-phone-and-mail screen's views from three variables and redraws them lazily
 * through a dirty-bit mask. Each setter stores its value, sets its bit, notifies observers and
 * requests a rebind. executeBindings later takes and clears the mask under the lock and updates
 * only the view groups whose bits are set. The view model's phone and mail LiveData sit in local
 * observer slots 0 and 1, so their changes arrive through onFieldChange. The all bit is in every
 * group mask, so invalidateAll refreshes everything.
 */
package databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.dorratec.accountui.R;
import com.dorratec.accountui.set.privacy.BindSuccessFragment;

import binding.BindingIds;
import viewmodel.PrivateAccountViewModel;

/**
 * Data binding of R.layout.set_private_bind_success_frag (the bound phone and mail), made by
 * DataBindingUtil through the accountui mapper. Variables: handler (close, the phone row, the mail
 * row), darkMode and viewModel, whose phone and mail fill the rows (a row with nothing bound asks
 * to bind). Dirty bits: 0x1 viewModel.phone, 0x2 viewModel.mail, 0x4 handler, 0x8 darkMode,
 * 0x10 viewModel, 0x20 all.
 */
public class BindSuccessBinding extends ViewDataBinding {
    /**
     * Gives the index of each view in the array built by mapBindings: 1 to 4, with index 0 being
     * the root layout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_icon, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.tv_phone, 3);
        sViewsWithIds.put(R.id.tv_email, 4);
    }

    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvEmail;

    @Nullable
    public BindSuccessFragment.BindSuccessClickHandler handler;
    public boolean darkMode;
    @Nullable
    public PrivateAccountViewModel viewModel;

    /**
     * Starts with every bit set. The constructor then replaces it with 0x20 through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public BindSuccessBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array: the root at 0 plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    public BindSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves the local observer slots used for the phone and mail LiveData.
        super(bindingComponent, root, 2);
        this.rootLayout = (FrameLayout) bindings[0];
        this.backIcon = (ImageView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.tvPhone = (TextView) bindings[3];
        this.tvEmail = (TextView) bindings[4];
        // Clears the root's tag once it is mapped. setRootTag then stores this binding on root so
        // it can be found from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setHandler(@Nullable BindSuccessFragment.BindSuccessClickHandler handler) {
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.handler);
        super.requestRebind();
    }

    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.darkMode);
        super.requestRebind();
    }

    public void setViewModel(@Nullable PrivateAccountViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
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
            // True from construction until the first executeBindings, since invalidateAll leaves
            // 0x20 set.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingIds.handler == variableId) {
            setHandler((BindSuccessFragment.BindSuccessClickHandler) variable);
        } else if (BindingIds.darkMode == variableId) {
            // safeUnbox turns a null Boolean into false instead of throwing.
            setDarkMode(safeUnbox((Boolean) variable));
        } else if (BindingIds.viewModel == variableId) {
            setViewModel((PrivateAccountViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is phone and slot 1 is mail, matching the updateLiveDataRegistration calls. A
        // mail change sets only 0x2, so only the mail row is refreshed.
        if (localFieldId == 0 || localFieldId == 1) {
            synchronized (this) {
                mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during the rebind marks
            // its bit for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final BindSuccessFragment.BindSuccessClickHandler handler = this.handler;
        // 0x24 is handler or all. A null handler clears all three listeners.
        if ((dirtyFlags & 0x24L) != 0) {
            backIcon.setOnClickListener(handler == null ? null : handler::onCloseClick);
            tvPhone.setOnClickListener(handler == null ? null : handler::onPrimaryClick);
            tvEmail.setOnClickListener(handler == null ? null : handler::onSecondaryClick);
        }
        // 0x31 is phone, viewModel or all. Registering again moves the observer to the new view
        // model's phone, or drops it on null. A null or empty value shows the me_bind_phone
        // prompt, while a non-empty value is shown as is.
        if ((dirtyFlags & 0x31L) != 0) {
            MutableLiveData<String> phone = viewModel == null ? null : viewModel.phone;
            updateLiveDataRegistration(0, phone);
            String value = phone == null ? null : phone.getValue();
            tvPhone.setText(TextUtils.isEmpty(value) ? tvPhone.getContext().getString(R.string.me_bind_phone) : value);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            MutableLiveData<String> mail = viewModel == null ? null : viewModel.mail;
            updateLiveDataRegistration(1, mail);
            String value = mail == null ? null : mail.getValue();
            tvEmail.setText(TextUtils.isEmpty(value) ? tvEmail.getContext().getString(R.string.me_bind_email) : value);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // 0x28 is darkMode or all. When darkMode is true, text is white on black with the
            // white back icon. When it is false, text is black on zyui_bg_5 with the black icon.
            int text = getColorFromResource(rootLayout, darkMode ? R.color.com_color_white : R.color.com_color_black);
            rootLayout.setBackgroundColor(getColorFromResource(rootLayout, darkMode ? R.color.com_color_black : R.color.zyui_bg_5));
            tvTitle.setTextColor(text);
            tvPhone.setTextColor(text);
            tvEmail.setTextColor(text);
            backIcon.setImageResource(darkMode ? R.drawable.ic_zf_zhxt_return_white : R.drawable.ic_zf_zhxt_return_black);
        }
    }
}
