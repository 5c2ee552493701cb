/*
 * Binds the fragment_choose_cover_dialog layout, a LinearLayout root holding two included layouts
 * that are exposed through their own binding classes. inflate creates the view tree and passes it
 * to bind. bind resolves ll_cover first and then widget_support_titlebar, throwing for whichever
 * is missing first.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

public final class FragmentChooseCoverDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Holds the nested binding for the included view with id ll_cover, not the raw view.
     */
    @NonNull
    public final ActivityCoverBinding llCover;

    @NonNull
    public final WidgetSupportTitlebarBinding widgetSupportTitlebar;

    public FragmentChooseCoverDialogBinding(@NonNull LinearLayout rootView,
                                            @NonNull ActivityCoverBinding llCover,
                                            @NonNull WidgetSupportTitlebarBinding widgetSupportTitlebar) {
        this.root = rootView;
        this.llCover = llCover;
        this.widgetSupportTitlebar = widgetSupportTitlebar;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentChooseCoverDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root has no parent layout params and is not
        // attached.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FragmentChooseCoverDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the tree, so the parent only supplies layout params. A true
        // attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_choose_cover_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChooseCoverDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so whichever lookup fails leaves its own id in place
        // for the error built after this block.
        missingId: {
            id = R.id.ll_cover;
            View llCover = ViewBindings.findChildViewById(rootView, id);
            if (llCover == null) {
                break missingId;
            }
            // The child found under ll_cover becomes the root passed to the included layout's
            // binding.
            ActivityCoverBinding activityCoverBinding = ActivityCoverBinding.bind(llCover);

            id = R.id.widget_support_titlebar;
            View widgetSupportTitlebar = ViewBindings.findChildViewById(rootView, id);
            if (widgetSupportTitlebar == null) {
                break missingId;
            }
            WidgetSupportTitlebarBinding widgetSupportTitlebarBinding =
                    WidgetSupportTitlebarBinding.bind(widgetSupportTitlebar);

            // The root cast needs the layout's top view to be a LinearLayout, or a
            // ClassCastException is thrown here.
            return new FragmentChooseCoverDialogBinding((LinearLayout) rootView, activityCoverBinding,
                    widgetSupportTitlebarBinding);
        }
        // The error names the missing id's resource name, taken from the root view's Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
