/*
 * Applies the click listener and the dark-background flag to the web view screen's views. Each
 * setter stores its value, marks a dirty bit and schedules a rebind. executeBindings then takes
 * and clears the bits under the lock and updates only the views tied to the bits that were set.
 * Bit 0x1 is the background flag, 0x2 is the click listener and 0x4 forces everything, so the
 * masks 0x5 and 0x6 select the two groups of views.
 */
package simplewebview;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dorratec.accountcoreui.R;
import com.dorratec.accountcoreui.SimpleWebViewActivity;

import app.binding.views.ViewBindings2;

import binding.BR;

public class SimpleWebViewBindingImpl extends SimpleWebViewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the web view is registered by its id, at slot 4. Slots 0 to 3 are matched through
        // their layout tags during mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    public ClickHandler mClickListener;

    // runtime flag; each bit indicates if binding expression refers
    //   to variable in rebindable object at the list position of that bit
    public long mDirtyFlags = 0xffffffffffffffffL;

    public SimpleWebViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped: root, title bar, back image, title text and web view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public SimpleWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            , (com.dorratec.component.widget.JSWebView) bindings[4]
            );
        // The tags used to find the views are cleared once the views are mapped.
        this.backImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // Marks every binding dirty so the first rebind paints all views. This replaces the
        // all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both the 0x5 and 0x6 masks, so one pass refreshes the colours
                // and the back-button listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including a lone 0x4, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout.
        if (BR.blackBg == variableId) {
            setBlackBg((Boolean) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.dorratec.accountcoreui.SimpleWebViewActivity.ClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBlackBg(@Nullable Boolean BlackBg) {
        this.mBlackBg = BlackBg;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.blackBg);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.dorratec.accountcoreui.SimpleWebViewActivity.ClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset together, so a setter that runs during this pass marks
        // its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean blackBg = mBlackBg;
        SimpleWebViewActivity.ClickListener click = mClick;
        ClickHandler clickListener = null;
        boolean blackBgUnbox;
        int titleTextColor;
        Drawable backImageDrawable;
        int rootBackgroundColor;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null flag unboxes to false. For example, blackBg null gives black title text, the
            // black back icon and a white background.
            blackBgUnbox = ViewDataBinding.safeUnbox(blackBg);
            if ((dirtyFlags & 0x5L) != 0) {
                if (blackBgUnbox) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            titleTextColor = ViewDataBinding.getColorFromResource(this.titleText,
                    blackBgUnbox ? R.color.com_color_white : R.color.com_color_black);
            backImageDrawable = AppCompatResources.getDrawable(this.backImage.getContext(),
                    blackBgUnbox ? R.drawable.ic_zf_zhxt_return_white : R.drawable.ic_zf_zhxt_return_black);
            rootBackgroundColor = ViewDataBinding.getColorFromResource(this.mboundView0,
                    blackBgUnbox ? R.color.com_color_black : R.color.com_color_white);
        }
        else {
            blackBgUnbox = false;
            backImageDrawable = null;
            titleTextColor = 0;
            rootBackgroundColor = 0;
        }
        // A null click skips the handler and leaves clickListener null, which clears the back
        // image's listener.
        if ((dirtyFlags & 0x6L) != 0 && click != null) {
            // One ClickHandler is reused across rebinds, and only its target listener is swapped.
            ClickHandler handler = mClickListener;
            if (handler == null) {
                handler = new ClickHandler();
                mClickListener = handler;
            }
            clickListener = handler.setValue(click);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.backImage.setOnClickListener(clickListener);
        }
        // The same flag is also passed to ViewBindings2.setGone for the title bar, with true on a
        // dark background.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.backImage, backImageDrawable);
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(rootBackgroundColor));
            this.titleText.setTextColor(titleTextColor);
            ViewBindings2.setGone(this.titleBar, blackBgUnbox);
        }
    }
    // Listener Stub Implementations
    public static class ClickHandler implements android.view.View.OnClickListener{
        public com.dorratec.accountcoreui.SimpleWebViewActivity.ClickListener value;
        public ClickHandler setValue(com.dorratec.accountcoreui.SimpleWebViewActivity.ClickListener value) {
            this.value = value;
            // Returns null for a null listener, so the view gets no handler rather than one with
            // no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards each tap on the back image to the activity listener's onBackClick.
            value.onBackClick(arg0);
        }
    }
}
