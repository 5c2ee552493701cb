package app.binding2;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.dorratec.community.R;

/**
 * DataBinding for view_status.xml
 */
public abstract class ViewStatusBinding extends ViewDataBinding {

    /**
     * Null until assigned directly or through the concrete setter; getEmptyIcon returns this field
     * as is, so callers must handle null.
     */
    @Bindable
    public ObservableField<Drawable> emptyIcon;

    @Bindable
    public ObservableField<Drawable> errorIcon;
    @NonNull
    public final Button errorButton;

    @NonNull
    public final FrameLayout statusLayout;

    @NonNull
    public final LinearLayout errorLayout;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView errorText;

    /**
     * The views come from the inflated view_status layout; _localFieldCount is passed straight to
     * ViewDataBinding.
     */
    public ViewStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, Button errorButton, FrameLayout statusLayout, LinearLayout errorLayout, ProgressBar loadingProgress, TextView emptyText, TextView errorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorButton = errorButton;
        this.statusLayout = statusLayout;
        this.errorLayout = errorLayout;
        this.loadingProgress = loadingProgress;
        this.emptyText = emptyText;
        this.errorText = errorText;
    }

    /**
     * Binds ViewStatusBinding to an existing view.
     *
     * @param view       the view to bind
     * @param bindingComponent The binding component (or null).
     */
    @Deprecated
    public static ViewStatusBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // Passing the view_status layout id lets the lookup pick the class generated for that
        // layout.
        return (ViewStatusBinding) bind(bindingComponent, view, R.layout.view_status);
    }

    /**
     * Inflates a view hierarchy from the specified xml resource and bind
     * ViewStatusBinding to it.
     *
     * @param inflater to use to inflate the layout.
     * @return a view which binding to ViewStatusBinding.
     */
    @NonNull
    public static ViewStatusBinding inflateView(@NonNull LayoutInflater inflater) {
        // Same as the full overload, with the default binding component.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates a view hierarchy from the specified xml resource and bind
     * ViewStatusBinding to it.
     *
     * @param inflater to use to inflate the layout.
     * @param root     to bind to via ViewStatusBinding.
     * @param attachToRoot whether to attach the inflated hierarchy to root
     * @return a view which binding to ViewStatusBinding.
     */
    @NonNull
    public static ViewStatusBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates a view hierarchy from the specified xml resource and bind
     * ViewStatusBinding to it.
     *
     * @param inflater to use to inflate the layout.
     * @param root     to bind to via ViewStatusBinding.
     * @param attachToRoot whether to attach the inflated hierarchy to root
     * @param bindingComponent The binding component (or null).
     * @return a view which binding to ViewStatusBinding.
     */
    @Deprecated
    @NonNull
    public static ViewStatusBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate path ends here with the view_status layout id.
        return inflateInternal(inflater, R.layout.view_status, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates a view hierarchy from the specified xml resource and bind
     * ViewStatusBinding to it.
     *
     * @param inflater to use to inflate the layout.
     * @param bindingComponent The binding component (or null).
     * @return a view which binding to ViewStatusBinding.
     */
    @Deprecated
    @NonNull
    public static ViewStatusBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null root and no attaching, the hierarchy comes back detached; the caller must
        // add getRoot() to a parent.
        return inflateInternal(inflater, R.layout.view_status, null, false, bindingComponent);
    }
    /**
     * Implemented by the concrete binding class; null is accepted and leaves the icon unset.
     */
    public abstract void setEmptyIcon(@Nullable ObservableField<Drawable> icon);

    @Nullable
    public ObservableField<Drawable> getEmptyIcon() {
        return emptyIcon;
    }
    public abstract void setErrorIcon(@Nullable ObservableField<Drawable> icon);

    @Nullable
    public ObservableField<Drawable> getErrorIcon() {
        return errorIcon;
    }

    /**
     * Non-deprecated entry point that supplies the default binding component.
     */
    public static ViewStatusBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
}
