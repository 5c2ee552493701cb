/*
 * Abstract data binding base for the set_private_bind_success_frag layout. It holds the back icon,
 * title view and container views plus three bindable variables: a view model, a click handler and
 * a privacy flag. Static factories inflate or bind that layout with the default binding component
 * and cast the result, while subclasses supply the setters that record changes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import account.viewmodel.PrivateGetCodeViewModel;
import com.dorratec.accountui.R;
import com.dorratec.accountui.set.privacy.BindSuccessFragment;

public abstract class PrivateBindSuccessFragBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final FrameLayout container;
    /**
     * Read through the getters below and written by the abstract setters, so each subclass decides
     * how a change is recorded.
     */
    @Bindable
    public PrivateGetCodeViewModel viewModel;
    @Bindable
    public BindSuccessFragment.BindSuccessClickHandler handler;
    @Bindable
    public Boolean privacyEnabled;

    public PrivateBindSuccessFragBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView backIcon, TextView titleView, FrameLayout container) {
        // localFieldCount tells the base class how many observable fields the subclass may
        // register.
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.titleView = titleView;
        this.container = container;
    }

    public static PrivateBindSuccessFragBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PrivateBindSuccessFragBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // bind looks up the binding for the view by layout id; the cast assumes the view was
        // inflated from set_private_bind_success_frag.
        return (PrivateBindSuccessFragBinding)bind(bindingComponent, view, R.layout.set_private_bind_success_frag);
    }

    @NonNull
    public static PrivateBindSuccessFragBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends at the two-argument inflateWithComponent, which passes a null parent and
        // attachToRoot false.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PrivateBindSuccessFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; when root is given, it also
        // supplies the layout params.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PrivateBindSuccessFragBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (PrivateBindSuccessFragBinding)inflateInternal(inflater, R.layout.set_private_bind_success_frag, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static PrivateBindSuccessFragBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (PrivateBindSuccessFragBinding)inflateInternal(inflater, R.layout.set_private_bind_success_frag, null, false, bindingComponent);
    }

    @Nullable
    public PrivateGetCodeViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Abstract, so the concrete binding decides how a new view model marks its bindings dirty.
     */
    public abstract void setViewModel(@Nullable PrivateGetCodeViewModel viewModel);

  @Nullable
    public BindSuccessFragment.BindSuccessClickHandler getHandler() {
        return this.handler;
    }

    public abstract void setHandler(@Nullable BindSuccessFragment.BindSuccessClickHandler handler);

  @Nullable
    public Boolean getPrivacyEnabled() {
        return this.privacyEnabled;
    }

    public abstract void setPrivacyEnabled(@Nullable Boolean privacyEnabled);
}
