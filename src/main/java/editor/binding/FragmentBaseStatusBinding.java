/*
 * Gives typed access to the fragment_base_status layout, with its root FrameLayout and three
 * included sub-layouts each wrapped in its own binding. inflate builds the view tree and passes it
 * to bind, and bind can also be called on a tree built elsewhere. bind looks up each required
 * child in a fixed order and either returns a fully filled object or throws for the first child it
 * cannot find.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

public final class FragmentBaseStatusBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    /**
     * The same FrameLayout instance as root, taken in bind by casting rootView rather than by a
     * child lookup.
     */
    @NonNull
    public final FrameLayout viewFlAll;

    @NonNull
    public final WidgetEmptyBinding widgetEmpty;

    @NonNull
    public final WidgetErrorBinding widgetError;

    @NonNull
    public final WidgetLoadingBinding widgetLoading;

    public FragmentBaseStatusBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout viewFlAll,
                                     @NonNull WidgetEmptyBinding widgetEmpty,
                                     @NonNull WidgetErrorBinding widgetError,
                                     @NonNull WidgetLoadingBinding widgetLoading) {
        this.root = rootView;
        this.viewFlAll = viewFlAll;
        this.widgetEmpty = widgetEmpty;
        this.widgetError = widgetError;
        this.widgetLoading = widgetLoading;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentBaseStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated tree gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FragmentBaseStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The inflater is told not to attach, so the parent only supplies layout params. The tree
        // is added by hand below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_base_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBaseStatusBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id tried, so breaking out of this block lets the code after it
        // name the first required view that was not found.
        missingId: {
            // findChildViewById searches only the children of rootView, so the root itself is
            // taken by a cast. A root that is not a FrameLayout throws ClassCastException here.
            FrameLayout viewFlAll = (FrameLayout) rootView;
            id = R.id.widget_empty;
            View widgetEmpty = ViewBindings.findChildViewById(rootView, id);
            if (widgetEmpty == null) {
                break missingId;
            }
            // Each included layout's root is handed to that layout's own binding, so the nested
            // views are reached through the nested binding object.
            WidgetEmptyBinding widgetEmptyBinding = WidgetEmptyBinding.bind(widgetEmpty);

            id = R.id.widget_error;
            View widgetError = ViewBindings.findChildViewById(rootView, id);
            if (widgetError == null) {
                break missingId;
            }
            WidgetErrorBinding widgetErrorBinding = WidgetErrorBinding.bind(widgetError);

            id = R.id.widget_loading;
            View widgetLoading = ViewBindings.findChildViewById(rootView, id);
            if (widgetLoading == null) {
                break missingId;
            }
            WidgetLoadingBinding widgetLoadingBinding = WidgetLoadingBinding.bind(widgetLoading);

            return new FragmentBaseStatusBinding((FrameLayout) rootView, viewFlAll, widgetEmptyBinding,
                    widgetErrorBinding, widgetLoadingBinding);
        }
        // Reached only through a break. If widget_error is absent, id still equals
        // R.id.widget_error and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
