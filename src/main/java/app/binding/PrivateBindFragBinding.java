/*
 * Binds a seven-view privacy settings layout to a click handler and a nullable privacyEnabled
 * flag, both fields inherited from the superclass. It follows the data binding dirty-flag pattern:
 * each setter stores a value, sets a dirty bit and requests a rebind, and executeBindings later
 * takes and clears the bits under the lock and writes only the affected values into the views. Bit
 * 0x1 marks the handler, 0x2 the flag and 0x4 a full refresh, so the masks 5 and 6 also fire on a
 * full refresh. Three small listener classes forward clicks to the handler and are reused across
 * passes.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dorratec.accountcore.AccountConfig;
import com.dorratec.accountui.R;
import com.dorratec.accountui.set.privacy.PrivateBindFragment;

import variables.BR;

public class PrivateBindFragBinding extends NotificationHelper {

    /**
     * Passed to mapBindings as null, so no included layouts and no extra id-only lookups take part
     * in mapping.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS = null;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView subtitleText;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4. It is
     * read and written inside synchronized (this) in every method shown.
     */
    public long dirtyFlags = -1L;
    /**
     * Cached listener instances, so each binding pass re-points them at the current handler
     * instead of allocating new ones.
     */
    public TertiaryClickListener tertiaryClickListener;
    public PrimaryClickListener primaryClickListener;
    public SecondaryClickListener secondaryClickListener;

    public PrivateBindFragBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the seven tagged views of root into an array whose indices the next constructor
        // relies on: 0 container layout, 1 frame container, 2 back icon, 3 title view, and 4 to 6
        // title, divider and subtitle.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    public PrivateBindFragBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 2, 3 and 1 go to the superclass as backIcon, titleView and container. The 0 is
        // the local observable field count, which matches onFieldChange ignoring every field.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[3], (FrameLayout) bindings[1]);
        // Each setTag(null) clears the binding marker the layout placed on the view, once the view
        // is mapped.
        this.backIcon.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.divider = (View) bindings[5];
        this.divider.setTag(null);
        this.subtitleText = (TextView) bindings[6];
        this.subtitleText.setTag(null);
        this.titleView.setTag(null);
        this.container.setTag(null);
        // Links this binding to root. invalidateAll then sets the full-refresh bit, so the first
        // pass writes every value.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setter called during this pass sets its bit for
        // the next pass instead of having it lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final PrivateBindFragment.PrivateBindClickHandler handler = this.handler;
        Boolean privacyEnabled = this.privacyEnabled;
        int containerLayoutColor = 0;
        int visibility;

        // Bit 4 is set only by invalidateAll, so AccountConfig.showBindOption is a static value
        // read only on a full refresh, not when it changes. For example, false gives View.GONE for
        // both the divider and the subtitle.
        if ((dirtyFlags & 4) != 0) {
            boolean showBindOption = AccountConfig.showBindOption;
            if ((dirtyFlags & 4) != 0) {
                // Bits above 0x4 are ORed only into the local copy; the checks below test just the
                // low three bits.
                dirtyFlags |= showBindOption ? 0x100L : 0x80L;
            }
            // read AccountConfig.showBindOption ? View.VISIBLE : View.GONE
            visibility = showBindOption ? View.VISIBLE : View.GONE;
        } else {
            visibility = 0;
        }

        PrivateBindFragBinding.TertiaryClickListener subtitleClickListener;
        PrivateBindFragBinding.PrimaryClickListener backClickListener;
        PrivateBindFragBinding.SecondaryClickListener titleClickListener;
        // Mask 5 is the handler bit or the full-refresh bit. With a null handler all three
        // listeners stay null, which clears the views' click listeners below.
        if ((dirtyFlags & 5) != 0 && handler != null) {
            // read handler::onBindThirdClick
            subtitleClickListener = tertiaryClickListener == null ? (tertiaryClickListener = new TertiaryClickListener()) : tertiaryClickListener;
            // setValue returns the cached listener itself for a non-null handler, so the same
            // instance is reused.
            subtitleClickListener = subtitleClickListener.setValue(handler);
            // read handler::onBackClick
            backClickListener = primaryClickListener == null ? (primaryClickListener = new PrimaryClickListener()) : primaryClickListener;
            backClickListener = backClickListener.setValue(handler);
            // read handler::onBindSuccessClick
            titleClickListener = secondaryClickListener == null ? (secondaryClickListener = new SecondaryClickListener()) : secondaryClickListener;
            titleClickListener = titleClickListener.setValue(handler);
        } else {
            titleClickListener = null;
            subtitleClickListener = null;
            backClickListener = null;
        }

        int subtitleTextColor;
        Drawable backIconDrawable;
        int dividerColor;
        int titleTextColor;
        int containerColor;
        int titleViewColor;
        // Mask 6 is the privacyEnabled bit or the full-refresh bit.
        if ((dirtyFlags & 6) != 0) {
            // read safeUnbox(privacyEnabled)
            boolean privacyEnabledValue = ViewDataBinding.safeUnbox(privacyEnabled);
            if ((dirtyFlags & 6) != 0) {
                if (privacyEnabledValue) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
                }
            }
            // read privacyEnabled ? @color/com_color_white : @color/com_color_black
            titleViewColor = ViewDataBinding.getColorFromResource(titleView, privacyEnabledValue ? R.color.com_color_white : R.color.com_color_black);
            // read privacyEnabled ? @color/color_set_gray : @color/zyui_bg_5
            containerColor = privacyEnabledValue ? ViewDataBinding.getColorFromResource(container, R.color.color_set_gray) : ViewDataBinding.getColorFromResource(container, R.color.zyui_bg_5);
            // read privacyEnabled ? @color/com_color_black : @color/zyui_bg_5
            containerLayoutColor = ViewDataBinding.getColorFromResource(containerLayout, privacyEnabledValue ? R.color.com_color_black : R.color.zyui_bg_5);
            // read privacyEnabled ? @color/com_color_white : @color/com_color_black
            subtitleTextColor = privacyEnabledValue ? ViewDataBinding.getColorFromResource(subtitleText, R.color.com_color_white) : ViewDataBinding.getColorFromResource(subtitleText, R.color.com_color_black);
            // read AppCompatResources.getDrawable(backIcon.getContext(), privacyEnabled ? @drawable/ic_zf_zhxt_return_white : @drawable/ic_zf_zhxt_return_black)
            backIconDrawable = AppCompatResources.getDrawable(backIcon.getContext(), privacyEnabledValue ? R.drawable.ic_zf_zhxt_return_white : R.drawable.ic_zf_zhxt_return_black);
            // read privacyEnabled ? @color/com_color_white_15 : @color/com_color_account_divider
            dividerColor = ViewDataBinding.getColorFromResource(divider, privacyEnabledValue ? R.color.com_color_white_15 : R.color.com_color_account_divider);
            // read privacyEnabled ? @color/com_color_white : @color/com_color_black
            titleTextColor = ViewDataBinding.getColorFromResource(titleText, privacyEnabledValue ? R.color.com_color_white : R.color.com_color_black);
        } else {
            // Placeholder defaults. They are written to views only under the same mask 6, so they
            // never reach a view.
            subtitleTextColor = 0;
            dividerColor = 0;
            titleTextColor = 0;
            titleViewColor = 0;
            containerColor = 0;
            backIconDrawable = null;
        }

        // The three view groups are independent, and each is guarded by the mask that produced its
        // values.
        if ((dirtyFlags & 5) != 0) {
            // read handler::onBackClick
            this.backIcon.setOnClickListener(backClickListener);
            // read handler::onBindSuccessClick
            this.titleText.setOnClickListener(titleClickListener);
            // read handler::onBindThirdClick
            this.subtitleText.setOnClickListener(subtitleClickListener);
        }
        if ((dirtyFlags & 6) != 0) {
            // Colours are applied as backgrounds after Converters.convertColorToDrawable wraps
            // them as drawables.
            ImageViewBindingAdapter.setImageDrawable(this.backIcon, backIconDrawable);
            ViewBindingAdapter.setBackground(this.containerLayout, Converters.convertColorToDrawable(containerLayoutColor));
            this.titleText.setTextColor(titleTextColor);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
            this.subtitleText.setTextColor(subtitleTextColor);
            this.titleView.setTextColor(titleViewColor);
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(containerColor));
        }
        if ((dirtyFlags & 4) != 0) {
            // Divider and subtitle share one visibility, so hiding the bind option removes both
            // together.
            this.divider.setVisibility(visibility);
            this.subtitleText.setVisibility(visibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit from a setter or from invalidateAll is still waiting for
            // executeBindings.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 0x4 alone already satisfies masks 4, 5 and 6, so every
            // value is rewritten.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes generic variable ids to the typed setters. Any other id returns false, so the
        // caller knows the id was not taken here; a value of the wrong type fails on the cast.
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((PrivateBindFragment.PrivateBindClickHandler) variable);
        } else if (BR.privacyEnabled == variableId) {
            setPrivacyEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable PrivateBindFragment.PrivateBindClickHandler Handler) {
        // Stores the handler, marks bit 0x1, tells observers of BR.handler and schedules a pass.
        // The listeners are only re-pointed during that pass.
        this.handler = Handler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setPrivacyEnabled(@Nullable Boolean PrivacyEnabled) {
        // Bit 0x2 reruns only the colour and drawable block, leaving listeners and visibility as
        // they are.
        this.privacyEnabled = PrivacyEnabled;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.privacyEnabled);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so nothing here
        // triggers a rebind.
        return false;
    }

    /**
     * setValue returns null for a null handler, so the view then gets no listener. This means
     * onClick runs only after a non-null handler was set, and it forwards back-icon clicks to
     * onBackClick.
     */
    public static class PrimaryClickListener implements View.OnClickListener {
        public PrivateBindFragment.PrivateBindClickHandler value;

        public PrimaryClickListener setValue(PrivateBindFragment.PrivateBindClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onBackClick(arg0);
        }
    }

    /**
     * Wired to titleText; forwards clicks to onBindSuccessClick.
     */
    public static class SecondaryClickListener implements View.OnClickListener {
        public PrivateBindFragment.PrivateBindClickHandler value;

        public SecondaryClickListener setValue(PrivateBindFragment.PrivateBindClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onBindSuccessClick(arg0);
        }
    }

    /**
     * Wired to subtitleText; forwards clicks to onBindThirdClick.
     */
    public static class TertiaryClickListener implements View.OnClickListener {
        public PrivateBindFragment.PrivateBindClickHandler value;

        public TertiaryClickListener setValue(PrivateBindFragment.PrivateBindClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onBindThirdClick(arg0);
        }
    }
}
