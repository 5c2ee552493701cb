/*
 * Holds the root and five child views and maps two variables onto them. Each setter stores its
 * value, sets its dirty bit under the object's lock and requests a rebind; executeBindings later
 * takes and clears the bits and reapplies only the affected parts. The constructor invalidates
 * everything so the first pass applies both listeners and colours.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorratec.accountui.R;
import com.dorratec.accountui.set.privacy.PrivateBindFragment;

import binding.BindingIds;

/**
 * Data binding of R.layout.set_private_bind_frag (the bindings' entry screen), made by
 * DataBindingUtil through the accountui mapper. Variables: handler (close, the phone/mail row, the
 * third-party row) and darkMode (the colour scheme). Dirty bits: 0x1 handler, 0x2 darkMode, 0x4 all.
 */
public class PrivateBindBinding extends ViewDataBinding {
    /**
     * Maps each child view ID to its slot in the array mapBindings fills, slots 1 to 5; slot 0
     * holds the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_title, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_bind_account, 4);
        sViewsWithIds.put(R.id.tv_bind_third, 5);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final View viewTitle;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvBindAccount;
    @NonNull
    public final TextView tvBindThird;

    @Nullable
    public PrivateBindFragment.PrivateBindClickHandler handler;
    public boolean darkMode;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4, which still
     * marks everything.
     */
    public long mDirtyFlags = -1L;

    public PrivateBindBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree and returns six slots, with the children placed by
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    public PrivateBindBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.viewTitle = (View) bindings[1];
        this.ivClose = (ImageView) bindings[2];
        this.tvTitle = (TextView) bindings[3];
        this.tvBindAccount = (TextView) bindings[4];
        this.tvBindThird = (TextView) bindings[5];
        // Clears the layout's binding tag on the root, then setRootTag links the root view to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setHandler(@Nullable PrivateBindFragment.PrivateBindClickHandler handler) {
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.handler);
        super.requestRebind();
    }

    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.darkMode);
        super.requestRebind();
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
        if (BindingIds.handler == variableId) {
            setHandler((PrivateBindFragment.PrivateBindClickHandler) variable);
        } else if (BindingIds.darkMode == variableId) {
            // safeUnbox turns a null Boolean into false, so setVariable with null switches dark
            // mode off.
            setDarkMode(safeUnbox((Boolean) variable));
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the super constructor got 0 local fields), so field
        // changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a setter called during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final PrivateBindFragment.PrivateBindClickHandler handler = this.handler;
        // 0x5 is handler (0x1) or all (0x4); a darkMode-only change, flags 0x2, gives 0x2 & 0x5 =
        // 0 and leaves the listeners alone.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null handler removes the listeners instead of leaving earlier ones in place.
            ivClose.setOnClickListener(handler == null ? null : handler::onCloseClick);
            tvBindAccount.setOnClickListener(handler == null ? null : handler::onBindClick);
            tvBindThird.setOnClickListener(handler == null ? null : handler::onThirdPartyClick);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Colours are read from resources through rootLayout's context; with darkMode true the
            // root turns black and the three texts white, otherwise the zyui_bg_5 background with
            // black text.
            int background = getColorFromResource(rootLayout, darkMode ? R.color.com_color_black : R.color.zyui_bg_5);
            int text = getColorFromResource(rootLayout, darkMode ? R.color.com_color_white : R.color.com_color_black);
            rootLayout.setBackgroundColor(background);
            tvTitle.setTextColor(text);
            tvBindAccount.setTextColor(text);
            tvBindThird.setTextColor(text);
            ivClose.setImageResource(darkMode ? R.drawable.ic_zf_zhxt_return_white : R.drawable.ic_zf_zhxt_return_black);
        }
    }
}
