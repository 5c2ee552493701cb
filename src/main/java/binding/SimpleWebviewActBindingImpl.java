/*
 * Turns the two variables, the back-button listener and the black-look flag, into view state. Each
 * setter stores its value, sets its dirty bit, notifies property observers and asks for a rebind.
 * executeBindings then takes the bits under the lock and reapplies only the groups they touch:
 * colors and images for the flag, the click listener for the handler, and both after
 * invalidateAll. No observable fields are registered, so onFieldChange plays no part.
 */
package binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dorratec.accountcoreui.R;
import com.dorratec.accountcoreui.SimpleWebViewActivity;

import app.binding.views.ViewBindings2;

/**
 * Binds R.layout.simple_webview_act. Dirty bits: 0x1 isBlackBg, 0x2 click, 0x4 invalidate-all.
 * The black look gives white title text, the white back arrow, a black page and no title bar
 * line; the light look the reverse.
 */
public class SimpleWebviewActBindingImpl extends SimpleWebviewActBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 0 to 3 are the tagged root, title bar, back image and title; the web view only
        // needs its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web, 4);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Reused across rebinds, so a new listener only swaps the value it forwards to; it is created
     * on the first non-null click.
     */
    @Nullable
    public BackClickHandler mClickListener;
    /**
     * The constructor's invalidateAll replaces this all-ones start with the single bit 0x4.
     */
    public long mDirtyFlags = -1L;

    public SimpleWebviewActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public SimpleWebviewActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array order from mapping is 0 root, 1 title bar, 2 back image, 3 title, 4 web view by
        // id; the super constructor expects back image, title, title bar, web view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            , (com.dorratec.component.widget.JSWebView) bindings[4]
            );
        // Clearing the mapping tags leaves the views' tags free for app use; setRootTag stores
        // this binding on the root.
        this.backImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.blackBg == variableId) {
            // safeUnbox turns a null Boolean into false, so an unset value means the light look.
            setIsBlackBg(ViewDataBinding.safeUnbox((Boolean) variable));
        } else if (BR.click == variableId) {
            setClick((SimpleWebViewActivity.BackClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsBlackBg(boolean isBlackBg) {
        this.mIsBlackBg = isBlackBg;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells listeners on this binding; requestRebind schedules
        // executeBindings rather than running it now.
        notifyPropertyChanged(BR.blackBg);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable SimpleWebViewActivity.BackClickListener click) {
        this.mClick = click;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as 0 and null but are read only under the same masks that fill them.
        boolean isBlackBg = mIsBlackBg;
        SimpleWebViewActivity.BackClickListener click = mClick;
        BackClickHandler clickListener = null;
        int titleTextColor = 0;
        Drawable backImageDrawable = null;
        int rootBackgroundColor = 0;

        // 0x5 covers the flag bit and invalidate-all; for example, with isBlackBg true the title
        // gets com_color_white, the arrow the white drawable and the root com_color_black.
        if ((dirtyFlags & 0x5L) != 0) {
            titleTextColor = ViewDataBinding.getColorFromResource(this.titleText,
                    isBlackBg ? R.color.com_color_white : R.color.com_color_black);
            backImageDrawable = AppCompatResources.getDrawable(this.backImage.getContext(),
                    isBlackBg ? R.drawable.ic_zf_zhxt_return_white : R.drawable.ic_zf_zhxt_return_black);
            rootBackgroundColor = ViewDataBinding.getColorFromResource(this.mboundView0,
                    isBlackBg ? R.color.com_color_black : R.color.com_color_white);
        }
        // 0x6 covers the click bit and invalidate-all; with click null, clickListener stays null.
        if ((dirtyFlags & 0x6L) != 0 && click != null) {
            if (mClickListener == null) {
                mClickListener = new BackClickHandler();
            }
            clickListener = mClickListener.setValue(click);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Passing null here removes any earlier listener, so clearing click disables the back
            // button's handler.
            this.backImage.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.backImage, backImageDrawable);
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(rootBackgroundColor));
            this.titleText.setTextColor(titleTextColor);
            // ViewBindings2.setGone receives the flag, so the title bar's state follows the look
            // in the same pass.
            ViewBindings2.setGone(this.titleBar, isBlackBg);
        }
    }

    /** Hands the back button's clicks to the activity's listener. */
    public static class BackClickHandler implements View.OnClickListener {
        public SimpleWebViewActivity.BackClickListener value;

        public BackClickHandler setValue(SimpleWebViewActivity.BackClickListener value) {
            this.value = value;
            // Returning null for a null value lets executeBindings clear the listener instead of
            // installing one that would forward to nothing.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onBackClick(view);
        }
    }
}
