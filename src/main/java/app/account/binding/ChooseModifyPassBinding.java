/*
 * Binds a seven-view layout to two variables, a click handler and a nullable passwordVisible flag.
 * Each setter stores its value, sets a dirty bit under the object's lock and asks for a rebind.
 * executeBindings then takes a copy of the bits, clears them and reapplies only the groups those
 * bits touch. The flag picks one of two resource sets for the back icon, the backgrounds, the text
 * colours and one margin. The handler is wrapped in three reusable click listeners. The
 * constructor ends with invalidateAll, so the first pass applies both groups.
 */
package app.account.binding;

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

import app.binding.views.ViewBindings2;

import binding.BindingIds;

import com.dorratec.accountcoreui.R;
import com.dorratec.accountui.set.privacy.ChooseModifyPassFragment;

/**
 * View references come from two places: the back, title, confirm, cancel and content views are
 * fields of the base class, and the root and divider views are declared here.
 */
public class ChooseModifyPassBinding extends BaseChooseModifyPassBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final View dividerView;
    // listeners
    public OnClickListenerImpl4 mHandlerOnCloseClickAndroidViewViewOnClickListener;
    public OnClickListenerImpl mHandlerOnPhoneClickAndroidViewViewOnClickListener;
    public OnClickListenerImpl3 mHandlerOnEmailClickAndroidViewViewOnClickListener;
    /**
     * Starts as -1, with all bits set, so hasPendingBindings is already true before invalidateAll
     * in the constructor narrows the value to 0x4.
     */
    public long mDirtyFlags = -1L;

    public ChooseModifyPassBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a seven-slot array with the tagged views. The
        // layout declares no included layouts and no id-only views, so both lookup tables are
        // null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ChooseModifyPassBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (FrameLayout) bindings[1]
            );
        // Each tag is cleared once its view has been captured. setRootTag then attaches this
        // binding to the root view so the binding can be found from that view.
        this.backButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerView = (View) bindings[5];
        this.dividerView.setTag(null);
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Marks every group dirty so the first pass sets listeners, colours, drawable and margin
        // together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x4 & 0x6 and 0x4 & 0x5 are both
                // non-zero, so bit 0x4 alone reruns every group in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set, including the single full-refresh bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.handler == variableId) {
            setHandler((ChooseModifyPassFragment.ChooseModifyPassClickHandler) variable);
        }
        else if (BindingIds.passwordVisible == variableId) {
            setPasswordVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable ChooseModifyPassFragment.ChooseModifyPassClickHandler Handler) {
        // The field is written before the bit is set, so the rebind reads the new handler. A null
        // handler is allowed and detaches all three click listeners on the next pass.
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.handler);
        super.requestRebind();
    }
    @Override
    public void setPasswordVisible(@Nullable Boolean PasswordVisible) {
        // Null is accepted; safeUnbox turns it into false when the colours are chosen.
        this.passwordVisible = PasswordVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.passwordVisible);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter called during this pass sets fresh
            // bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener handlerOnCloseClickAndroidViewViewOnClickListener = null;
        boolean passwordVisibleAndroidxDatabindingViewDataBindingSafeUnboxPasswordVisible = false;
        ChooseModifyPassFragment.ChooseModifyPassClickHandler handler = this.handler;
        View.OnClickListener handlerOnPhoneClickAndroidViewViewOnClickListener = null;
        int passwordVisibleContentLayoutColorSetGrayContentLayoutZyuiBg5 = 0;
        View.OnClickListener handlerOnEmailClickAndroidViewViewOnClickListener = null;
        Drawable passwordVisibleBackButtonIcReturnWhiteBackButtonIcReturnBlack = null;
        int passwordVisibleCancelButtonColorWhiteCancelButtonColorBlack = 0;
        Boolean passwordVisible = this.passwordVisible;
        int passwordVisibleDividerViewColorWhite15DividerViewColorAccountDivider = 0;
        int passwordVisibleTitleTextColorWhiteTitleTextColorBlack = 0;
        int passwordVisibleConfirmButtonColorWhiteConfirmButtonColorBlack = 0;
        int passwordVisibleInt0Int10 = 0;
        int passwordVisibleRootLayoutColorBlackRootLayoutZyuiBg5 = 0;

        // Runs when passwordVisible changed (0x2) or on a full refresh (0x4). A handler change
        // alone (0x1) skips every resource lookup.
        if ((dirtyFlags & 0x6L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(passwordVisible)
            passwordVisibleAndroidxDatabindingViewDataBindingSafeUnboxPasswordVisible = ViewDataBinding.safeUnbox(passwordVisible);
            if ((dirtyFlags & 0x6L) != 0) {
                if (passwordVisibleAndroidxDatabindingViewDataBindingSafeUnboxPasswordVisible) {
                    dirtyFlags |= 0x55550L;
                } else {
                    dirtyFlags |= 0x2aaa8L;
                }
            }
            // read passwordVisible ? @drawable/ic_zf_zhxt_return_white : @drawable/ic_zf_zhxt_return_black
            passwordVisibleBackButtonIcReturnWhiteBackButtonIcReturnBlack = (passwordVisibleAndroidxDatabindingViewDataBindingSafeUnboxPasswordVisible) ? AppCompatResources.getDrawable(backButton.getContext(), com.dorratec.accountui.R.drawable.ic_zf_zhxt_return_white) : AppCompatResources.getDrawable(backButton.getContext(), com.dorratec.accountui.R.drawable.ic_zf_zhxt_return_black);
            // read passwordVisible ? @color/com_color_white : @color/com_color_black
            passwordVisibleConfirmButtonColorWhiteConfirmButtonColorBlack = ViewDataBinding.getColorFromResource(confirmButton, passwordVisibleAndroidxDatabindingViewDataBindingSafeUnboxPasswordVisible ? R.color.com_color_white : R.color.com_color_black);
            // read passwordVisible ? @color/color_set_gray : @color/zyui_bg_5
            passwordVisibleContentLayoutColorSetGrayContentLayoutZyuiBg5 = ViewDataBinding.getColorFromResource(contentLayout, passwordVisibleAndroidxDatabindingViewDataBindingSafeUnboxPasswordVisible ? R.color.color_set_gray : R.color.zyui_bg_5);
            // read passwordVisible ? 0 : 10
            passwordVisibleInt0Int10 = ((passwordVisibleAndroidxDatabindingViewDataBindingSafeUnboxPasswordVisible) ? (0) : (10));
            // read passwordVisible ? @color/com_color_black : @color/zyui_bg_5
            passwordVisibleRootLayoutColorBlackRootLayoutZyuiBg5 = passwordVisibleAndroidxDatabindingViewDataBindingSafeUnboxPasswordVisible ? ViewDataBinding.getColorFromResource(rootLayout, R.color.com_color_black) : ViewDataBinding.getColorFromResource(rootLayout, R.color.zyui_bg_5);
            // read passwordVisible ? @color/com_color_white_15 : @color/com_color_account_divider
            passwordVisibleDividerViewColorWhite15DividerViewColorAccountDivider = ViewDataBinding.getColorFromResource(dividerView, passwordVisibleAndroidxDatabindingViewDataBindingSafeUnboxPasswordVisible ? R.color.com_color_white_15 : R.color.com_color_account_divider);
            // read passwordVisible ? @color/com_color_white : @color/com_color_black
            passwordVisibleCancelButtonColorWhiteCancelButtonColorBlack = ViewDataBinding.getColorFromResource(cancelButton, passwordVisibleAndroidxDatabindingViewDataBindingSafeUnboxPasswordVisible ? R.color.com_color_white : R.color.com_color_black);
            // read passwordVisible ? @color/com_color_white : @color/com_color_black
            passwordVisibleTitleTextColorWhiteTitleTextColorBlack = ViewDataBinding.getColorFromResource(titleText, passwordVisibleAndroidxDatabindingViewDataBindingSafeUnboxPasswordVisible ? R.color.com_color_white : R.color.com_color_black);
        }

        // Rebuilt when the handler changed or on a full refresh. With a null handler the three
        // locals stay null.
        if ((dirtyFlags & 0x5L) != 0) {
            // Each cached listener is created once and afterwards only pointed at the current
            // handler, so repeated rebinds reuse the same three objects.
            if (handler != null) {
                // read handler::onCloseClick
                handlerOnCloseClickAndroidViewViewOnClickListener = (((mHandlerOnCloseClickAndroidViewViewOnClickListener == null) ? (mHandlerOnCloseClickAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mHandlerOnCloseClickAndroidViewViewOnClickListener).setValue(handler));
                // read handler::onPhoneClick
                handlerOnPhoneClickAndroidViewViewOnClickListener = (((mHandlerOnPhoneClickAndroidViewViewOnClickListener == null) ? (mHandlerOnPhoneClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnPhoneClickAndroidViewViewOnClickListener).setValue(handler));
                // read handler::onEmailClick
                handlerOnEmailClickAndroidViewViewOnClickListener = (((mHandlerOnEmailClickAndroidViewViewOnClickListener == null) ? (mHandlerOnEmailClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHandlerOnEmailClickAndroidViewViewOnClickListener).setValue(handler));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // The back view forwards to onCloseClick, the confirm view to onPhoneClick and the
            // cancel view to onEmailClick. A null local removes any earlier click handling.
            this.backButton.setOnClickListener(handlerOnCloseClickAndroidViewViewOnClickListener);
            this.confirmButton.setOnClickListener(handlerOnPhoneClickAndroidViewViewOnClickListener);
            this.cancelButton.setOnClickListener(handlerOnEmailClickAndroidViewViewOnClickListener);
        }
        // With passwordVisible true, the back view gets the return_white icon, the root gets
        // com_color_black, the content gets color_set_gray and the divider gets
        // com_color_white_15, and the three texts turn com_color_white. With false or null, the
        // icon is return_black, the root and content get zyui_bg_5, the divider gets
        // com_color_account_divider and the texts are com_color_black.
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.backButton, passwordVisibleBackButtonIcReturnWhiteBackButtonIcReturnBlack);
            // Colour ints are wrapped as ColorDrawable before they are set as backgrounds.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(passwordVisibleRootLayoutColorBlackRootLayoutZyuiBg5));
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(passwordVisibleDividerViewColorWhite15DividerViewColorAccountDivider));
            this.confirmButton.setTextColor(passwordVisibleConfirmButtonColorWhiteConfirmButtonColorBlack);
            this.cancelButton.setTextColor(passwordVisibleCancelButtonColorWhiteCancelButtonColorBlack);
            // The first margin value is 0 when passwordVisible is true and 10 otherwise; the
            // second is always 0.
            ViewBindings2.setVerticalMargins(this.cancelButton, passwordVisibleInt0Int10, 0);
            this.titleText.setTextColor(passwordVisibleTitleTextColorWhiteTitleTextColorBlack);
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(passwordVisibleContentLayoutColorSetGrayContentLayoutZyuiBg5));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The handler that clicks are forwarded to; it is replaced through setValue on each rebind
         * that has a handler.
         */
        public ChooseModifyPassFragment.ChooseModifyPassClickHandler value;
        public OnClickListenerImpl setValue(ChooseModifyPassFragment.ChooseModifyPassClickHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener, which clears the click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onPhoneClick(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        public ChooseModifyPassFragment.ChooseModifyPassClickHandler value;
        public OnClickListenerImpl3 setValue(ChooseModifyPassFragment.ChooseModifyPassClickHandler value) {
            this.value = value;
            // Follows the same null contract as OnClickListenerImpl.setValue.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onEmailClick(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements View.OnClickListener{
        public ChooseModifyPassFragment.ChooseModifyPassClickHandler value;
        public OnClickListenerImpl4 setValue(ChooseModifyPassFragment.ChooseModifyPassClickHandler value) {
            this.value = value;
            // Follows the same null contract as OnClickListenerImpl.setValue.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onCloseClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): passwordVisible
        flag 2 (0x4L): null
    flag mapping end*/
}
