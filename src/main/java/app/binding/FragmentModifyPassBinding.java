/*
 * Binds a password-choice screen layout to a click handler and a dark-mode flag. The constructors
 * map seven views from the inflated tree, hand three of them to the base class and keep the other
 * four, then mark everything dirty. Each setter stores its variable, sets its dirty bit and
 * requests a rebind. executeBindings later takes the bits under a lock. It rebuilds the three
 * click listeners when the handler changed, and recomputes colors, the back icon and a top/bottom
 * margin when the dark-mode flag changed.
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

import binding.BindingIds;
import com.dorratec.accountui.R;
import com.dorratec.accountui.set.privacy.ChooseModifyPassFragment;
import ui.binding2.ViewBindings2;

public class FragmentModifyPassBinding extends FragmentBindingBase {

    /**
     * Both are null: the layout has no included layouts and no id-only views, so mapBindings works
     * only from the layout's own bound views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView secondTextView;
    /**
     * The listener objects are created lazily in executeBindings and reused across rebinds; each
     * one is rebound to the current handler rather than replaced.
     */
    public FirstActionListener firstActionListener;
    public SecondActionListener secondActionListener;
    public BackClickListener backClickListener;
    // Bit 1: click handler, bit 2: dark mode, bit 4: full rebind.
    public long mDirtyFlags = -1L;

    /**
     * This is the inflation entry point: mapBindings fills a seven-slot array indexed 0 to 6,
     * which the next constructor unpacks.
     */
    public FragmentModifyPassBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 1 to 3 go to the base class as container, back button and title, while slots 0 and 4
     * to 6 are stored here. Each view's tag is cleared, setRootTag ties the root view to this
     * binding, and invalidateAll schedules the first full bind.
     */
    public FragmentModifyPassBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (FrameLayout) bindings[1]
        );
        // backButton, titleView and containerLayout are assigned by the super constructor, so they
        // can be used here.
        this.backButton.setTag((Object) null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.firstTextView = (TextView) bindings[4];
        this.firstTextView.setTag((Object) null);
        this.divider = (View) bindings[5];
        this.divider.setTag((Object) null);
        this.secondTextView = (TextView) bindings[6];
        this.secondTextView.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.containerLayout.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a setter running at the same time
        // sets bits for the next pass and its change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The variables are read after the flags are cleared; a change that arrives later dirties
        // the flags again and triggers another pass.
        ChooseModifyPassFragment.ChooseModifyPassClickHandler clickHandler = this.viewModel;
        Boolean darkMode = this.darkMode;
        BackClickListener communityHomeClickHandlerOnBackClickAndroidViewViewOnClickListener = null;
        FirstActionListener communityHomeClickHandlerOnUploadTextAndroidViewViewOnClickListener = null;
        SecondActionListener communityHomeClickHandlerOnAvatarClickAndroidViewViewOnClickListener = null;
        int rootLayoutBackgroundColor = 0;
        int containerBackgroundColor = 0;
        Drawable backResId = null;
        int titleColor = 0;
        int nameTextColor = 0;
        int avatarTextSize = 0;
        int signatureTextColor = 0;
        int dividerBackgroundColor = 0;

        // Mask 5 covers the handler bit and the full-rebind bit. With a null handler the three
        // listener locals stay null, and the click block below then clears the views' listeners.
        if ((dirtyFlags & 5L) != 0L
                && clickHandler != null) {
            if (this.secondActionListener == null) {
                this.secondActionListener = new SecondActionListener();
            }
            // For a non-null handler, bind returns the listener itself, so the same instance is
            // installed again on each rebind.
            communityHomeClickHandlerOnAvatarClickAndroidViewViewOnClickListener = this.secondActionListener.bind(clickHandler);
            if (this.firstActionListener == null) {
                this.firstActionListener = new FirstActionListener();
            }
            communityHomeClickHandlerOnUploadTextAndroidViewViewOnClickListener = this.firstActionListener.bind(clickHandler);
            if (this.backClickListener == null) {
                this.backClickListener = new BackClickListener();
            }
            communityHomeClickHandlerOnBackClickAndroidViewViewOnClickListener = this.backClickListener.bind(clickHandler);
        }

        // Mask 6 covers the dark-mode bit and the full-rebind bit. For example, after
        // invalidateAll the flags are 4, so both this block and the click block run.
        if ((dirtyFlags & 6L) != 0L) {
            // safeUnbox turns a null darkMode into false, so an unset flag yields the light-mode
            // values.
            boolean booleanValue = ViewDataBinding.safeUnbox(darkMode);

            // These bits change only the local copy; mDirtyFlags itself is not touched.
            if ((dirtyFlags & 6L) != 0L) {
                if (booleanValue) {
                    dirtyFlags |= 262144L;
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                    dirtyFlags |= 256L;
                    dirtyFlags |= 1024L;
                    dirtyFlags |= 4096L;
                    dirtyFlags |= 16384L;
                    dirtyFlags |= 65536L;
                } else {
                    dirtyFlags |= 131072L;
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                    dirtyFlags |= 128L;
                    dirtyFlags |= 512L;
                    dirtyFlags |= 2048L;
                    dirtyFlags |= 8192L;
                    dirtyFlags |= 32768L;
                }
            }


            // In dark mode the title and second text are white, the root is black and the
            // container gray. In light mode the text is black and both root and container use
            // zyui_bg_5.
            titleColor = ViewDataBinding.getColorFromResource(this.titleView, booleanValue ? R.color.com_color_white : R.color.com_color_black);

            if (booleanValue) {
                containerBackgroundColor = ViewDataBinding.getColorFromResource(this.containerLayout, R.color.color_set_gray);
            } else {
                containerBackgroundColor = ViewDataBinding.getColorFromResource(this.containerLayout, R.color.zyui_bg_5);
            }

            if (booleanValue) {
                rootLayoutBackgroundColor = ViewDataBinding.getColorFromResource(this.rootLayout, R.color.com_color_black);
            } else {
                rootLayoutBackgroundColor = ViewDataBinding.getColorFromResource(this.rootLayout, R.color.zyui_bg_5);
            }

            signatureTextColor = ViewDataBinding.getColorFromResource(this.secondTextView, booleanValue ? R.color.com_color_white : R.color.com_color_black);

            if (booleanValue) {
                backResId = AppCompatResources.getDrawable(this.backButton.getContext(), R.drawable.ic_zf_zhxt_return_white);
            } else {
                backResId = AppCompatResources.getDrawable(this.backButton.getContext(), R.drawable.ic_zf_zhxt_return_black);
            }

            // This is the value passed to setMarginTopBottom for the first text view: 0 in dark
            // mode and 10 in light mode.
            if (booleanValue) {
                avatarTextSize = 0;
            } else {
                avatarTextSize = 10;
            }

            if (booleanValue) {
                dividerBackgroundColor = ViewDataBinding.getColorFromResource(this.divider, R.color.com_color_white_15);
            } else {
                dividerBackgroundColor = ViewDataBinding.getColorFromResource(this.divider, R.color.com_color_account_divider);
            }

            if (booleanValue) {
                nameTextColor = ViewDataBinding.getColorFromResource(this.firstTextView, R.color.com_color_white);
            } else {
                nameTextColor = ViewDataBinding.getColorFromResource(this.firstTextView, R.color.com_color_black);
            }
        }

        // All three listeners are set together, so they always reflect the same handler, including
        // null.
        if ((dirtyFlags & 5L) != 0L) {
            this.backButton.setOnClickListener(communityHomeClickHandlerOnBackClickAndroidViewViewOnClickListener);
            this.firstTextView.setOnClickListener(communityHomeClickHandlerOnUploadTextAndroidViewViewOnClickListener);
            this.secondTextView.setOnClickListener(communityHomeClickHandlerOnAvatarClickAndroidViewViewOnClickListener);
        }

        // This applies the computed values. Background colors are wrapped as drawables by
        // convertColorToDrawable before being set.
        if ((dirtyFlags & 6L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.backButton, backResId);
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rootLayoutBackgroundColor));
            this.firstTextView.setTextColor(nameTextColor);
            ViewBindings2.setMarginTopBottom(this.firstTextView, avatarTextSize, 0);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerBackgroundColor));
            this.secondTextView.setTextColor(signatureTextColor);
            this.titleView.setTextColor(titleColor);
            ViewBindingAdapter.setBackground(this.containerLayout, Converters.convertColorToDrawable(containerBackgroundColor));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ChooseModifyPassFragment.ChooseModifyPassClickHandler viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 1L;
        }
        this.notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public void setDarkMode(@Nullable Boolean darkMode) {
        this.darkMode = darkMode;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 2L;
        }
        this.notifyPropertyChanged(BindingIds.darkMode);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            this.setViewModel((ChooseModifyPassFragment.ChooseModifyPassClickHandler) variable);
        } else if (BindingIds.darkMode == variableId) {
            this.setDarkMode((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Click target for the second text view; onClick forwards to onModifyPassChosen.
     */
    public static class SecondActionListener implements View.OnClickListener {
        public ChooseModifyPassFragment.ChooseModifyPassClickHandler viewModel;

        /**
         * Returning null for a null handler lets the caller clear the view's listener instead of
         * installing one with no target.
         */
        public SecondActionListener bind(ChooseModifyPassFragment.ChooseModifyPassClickHandler value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onModifyPassChosen(arg0);
        }
    }

    /**
     * Click target for the first text view; onClick forwards to onSetPassChosen.
     */
    public static class FirstActionListener implements View.OnClickListener {
        public ChooseModifyPassFragment.ChooseModifyPassClickHandler viewModel;

        public FirstActionListener bind(ChooseModifyPassFragment.ChooseModifyPassClickHandler value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onSetPassChosen(arg0);
        }
    }

    /**
     * Click target for the back button; onClick forwards to onBackClick.
     */
    public static class BackClickListener implements View.OnClickListener {
        public ChooseModifyPassFragment.ChooseModifyPassClickHandler viewModel;

        public BackClickListener bind(ChooseModifyPassFragment.ChooseModifyPassClickHandler value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onBackClick(arg0);
        }
    }
}
