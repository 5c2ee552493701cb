/*
 * Wraps the activity_theme_detail layout: a LinearLayout root, a FrameLayout found under
 * base_fl_content and a nested binding for the included widget_titlebar layout. bind stores the
 * root twice, as rootLayout and as allLayout, so when built through bind both fields name the same
 * object. Missing children cause a NullPointerException naming the first absent ID, and the
 * inflate methods delegate to bind after inflating.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

/**
 * Binding for {@link  com.dorratec.community.R.layout#activity_theme_detail}
 */
final public class ThemeDetailBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Container found under base_fl_content, separate from the root.
     */
    @NonNull
    public final FrameLayout contentFrame;

    /**
     * Same object as rootLayout when created by bind, because bind passes the root view for both
     * parameters.
     */
    @NonNull
    public final LinearLayout allLayout;

    /**
     * Built by WidgetTitlebarBinding.bind on the view found under widget_titlebar, so that
     * binding's own checks run too.
     */
    @NonNull
    public final WidgetTitlebarBinding titlebar;

    public ThemeDetailBinding(
            @NonNull LinearLayout rootView,
            @NonNull FrameLayout baseFlContent,
            @NonNull LinearLayout layoutAll,
            @NonNull WidgetTitlebarBinding widgetTitlebar
    ) {
        this.rootLayout = rootView;
        this.contentFrame = baseFlContent;
        this.allLayout = layoutAll;
        this.titlebar = widgetTitlebar;
    }

    @NonNull
    public static ThemeDetailBinding bind(@NonNull View rootView) {
        int base_fl_content = R.id.base_fl_content;    //@id/base_fl_content
        FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, base_fl_content);
        if (contentFrame == null) {
            String missingValueId = rootView.getResources().getResourceName(base_fl_content);
            throw new NullPointerException("Missing required view with ID: ".concat(missingValueId));
        }
        // The root view itself is the "all" layout
        LinearLayout allLayout = (LinearLayout) rootView;

        // The root was already cast to LinearLayout above, so a root of another type fails with a
        // ClassCastException before this lookup runs, even if widget_titlebar is also missing.
        int widget_titlebar = R.id.widget_titlebar;    //@id/widget_titlebar
        View widgetTitlebarView = ViewBindings.findChildViewById(rootView, widget_titlebar);
        if (widgetTitlebarView == null) {
            String missingValueId = rootView.getResources().getResourceName(widget_titlebar);
            throw new NullPointerException("Missing required view with ID: ".concat(missingValueId));
        }
        WidgetTitlebarBinding widgetTitlebar = WidgetTitlebarBinding.bind(widgetTitlebarView);
        // This second cast of rootView yields the same object already held in allLayout.
        return new ThemeDetailBinding(
                (LinearLayout) rootView,
                contentFrame,
                allLayout,
                widgetTitlebar
        );
    }

    @NonNull
    public static ThemeDetailBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Parent supplies layout parameters only; attaching is done below when attachToParent is
        // true.
        View view = inflater.inflate(R.layout.activity_theme_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ThemeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
