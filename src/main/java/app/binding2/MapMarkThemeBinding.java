/*
 * Wraps the map_mark_theme layout, a LinearLayout root with a single TextView found under
 * tv_activity_name. bind checks that view and builds the binding; inflate and inflateWithParent
 * inflate the layout first and then call bind, so all three paths end with the same check.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

/**
 * Binding for {@link  com.dorratec.community.R.layout#map_mark_theme}
 */
final public class MapMarkThemeBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * TextView found under tv_activity_name; bind ensures it is non-null before the constructor
     * runs.
     */
    @NonNull
    public final TextView activityNameText;

    public MapMarkThemeBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvActivityName
    ) {
        this.rootLayout = rootView;
        this.activityNameText = tvActivityName;
    }

    @NonNull
    public static MapMarkThemeBinding bind(@NonNull View rootView) {
        int tv_activity_name = R.id.tv_activity_name;    //@id/tv_activity_name
        TextView activityNameText = ViewBindings.findChildViewById(rootView, tv_activity_name);
        if (activityNameText == null) {
            String missingValueId = rootView.getResources().getResourceName(tv_activity_name);
            throw new NullPointerException("Missing required view with ID: ".concat(missingValueId));
        }
        // A root that is not a LinearLayout fails this cast with a ClassCastException after the
        // child check has passed.
        return new MapMarkThemeBinding(
                (LinearLayout) rootView,
                activityNameText
        );
    }

    @NonNull
    public static MapMarkThemeBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Uses the parent only for layout parameters; the view is added to it below when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.map_mark_theme, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MapMarkThemeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the view carries no container layout parameters and stays detached.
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
