/*
 * Binds the country picker layout with two variables, a back-click listener and a dark-mode flag.
 * Each setter stores its value, sets its own dirty bit under the lock and asks for a rebind.
 * executeBindings later reads and clears the bits in one locked step and reapplies only the views
 * those bits affect. The constructor's invalidateAll sets the invalidate-all bit, so the first
 * pass applies both the click handler and the colours.
 */
package binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.accountcoreui.R;
import com.dorratec.accountcoreui.country.CountryChooseActivity;
import com.dorratec.accountcoreui.widget.SideBar;

/**
 * Binds R.layout.me_country_act (the country picker). Variables: listener (the back arrow calls
 * its onBackClick) and darkMode (a dark page with white title, or a white page with black title).
 * Dirty bits: 0x1 listener, 0x2 darkMode, 0x4 invalidate-all.
 */
public class MeCountryActBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the five view ids to slots 1 to 5 of the bindings array; slot 0 holds the root.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.back_image, 2);
        sViewsWithIds.put(R.id.title_view, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.side_bar, 5);
    }

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SideBar sideBar;

    @Nullable
    public CountryChooseActivity.BackClickListener listener;
    public boolean darkMode;
    public long mDirtyFlags = -1L;

    public MeCountryActBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root and the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public MeCountryActBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields: both variables are plain values, so changes only arrive through
        // the setters.
        super(bindingComponent, root, 0);
        this.root = (ConstraintLayout) bindings[0];
        this.titleBar = (RelativeLayout) bindings[1];
        this.backImage = (ImageView) bindings[2];
        this.titleView = (TextView) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        this.sideBar = (SideBar) bindings[5];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static MeCountryActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MeCountryActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Unlike the view-binding holders, attaching is left to DataBindingUtil.inflate, which
        // receives attachToParent as given.
        return DataBindingUtil.inflate(inflater, R.layout.me_country_act, parent, attachToParent);
    }

    @NonNull
    public static MeCountryActBinding bind(@NonNull View rootView) {
        // Maps the views of an already inflated root using DataBindingUtil's default component.
        return new MeCountryActBinding(DataBindingUtil.getDefaultComponent(), rootView);
    }

    public void setListener(@Nullable CountryChooseActivity.BackClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // Returns false for every id, so listener and darkMode change only through setListener and
        // setDarkMode.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step means a setter that runs after this point
            // sets a fresh bit and gets its own pass.
            mDirtyFlags = 0;
        }
        // 0x5 means listener or invalidate-all. Example: after only setDarkMode(true) the flags
        // are 0x2, so 0x2 & 0x5 is 0 and the click handler is left alone, while 0x2 & 0x6 is 2 and
        // the colours are set.
        if ((dirtyFlags & 0x5L) != 0) {
            CountryChooseActivity.BackClickListener click = listener;
            // The null check is needed because a method reference on a null listener would throw;
            // a null listener instead removes the click handler. The reference captures the
            // listener as it is now, so a later setListener needs another pass to take effect.
            backImage.setOnClickListener(click == null ? null : click::onBackClick);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Full-alpha ARGB values; with darkMode false the page is white and the title black.
            root.setBackgroundColor(darkMode ? 0xFF1A1A1A : 0xFFFFFFFF);
            titleView.setTextColor(darkMode ? 0xFFFFFFFF : 0xFF000000);
        }
    }
}
