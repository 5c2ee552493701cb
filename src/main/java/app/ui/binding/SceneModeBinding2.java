/*
 * Binds the fragment_scene_mode layout, a LinearLayout root with a RecyclerView and an included
 * title bar. bind finds the list and then the title bar view, and wraps the title bar in its own
 * binding through CamSetWidgetTitleBarBinding.bind. It then builds this binding from the three
 * parts. A missing id throws a NullPointerException naming the resource, and the inflate methods
 * inflate the layout and call bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binding for {@link R.layout#fragment_scene_mode}.
 */
public final class SceneModeBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView sceneModeList;

    /**
     * A nested binding rather than a view. bind creates it from the title bar view found under the
     * title_bar id.
     */
    @NonNull
    public final CamSetWidgetTitleBarBinding titleBar;

    public SceneModeBinding2(
            @NonNull LinearLayout rootLayout,
            @NonNull RecyclerView sceneModeList,
            @NonNull CamSetWidgetTitleBarBinding titleBar
    ) {
        this.rootLayout = rootLayout;
        this.sceneModeList = sceneModeList;
        this.titleBar = titleBar;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SceneModeBinding2 bind(@NonNull View view) {
        // Holds the id last tried, so the throw below reports the right name.
        int id;
        missingId:
        {
            id = R.id.rv_scene_mode;
            RecyclerView sceneModeList = ViewBindings.findChildViewById(view, id);
            if (sceneModeList == null) {
                break missingId;
            }

            // The title bar id comes from com.dorratec.editor.R, not the app's R class used for
            // the list.
            id = com.dorratec.editor.R.id.title_bar;
            // Kept as a plain View because CamSetWidgetTitleBarBinding.bind takes the view and
            // does its own lookups inside it.
            View titleBar = ViewBindings.findChildViewById(view, id);
            if (titleBar != null) {
                // Any exception from the nested bind propagates unchanged and is not converted
                // into this method's missing-view message.
                CamSetWidgetTitleBarBinding binding = CamSetWidgetTitleBarBinding.bind(titleBar);
                return new SceneModeBinding2((LinearLayout) view, sceneModeList, binding);
            }
        }
        String missingResourceId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
    }

    @NonNull
    public static SceneModeBinding2 inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent supplies LayoutParams only. It must be non-null if attachToParent is true.
        View root = inflater.inflate(com.dorratec.zyplay.R.layout.fragment_scene_mode, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static SceneModeBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }
}
