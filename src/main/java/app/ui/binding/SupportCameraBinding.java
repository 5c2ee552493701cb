/*
 * Binds a layout whose LinearLayout root holds a button, three text views and an included title
 * bar. bind resolves the ids in order and builds a nested SupportTitleBarBinding from the included
 * view before going on. The outer binding therefore carries a ready child binding instead of a raw
 * view. A missing id stops the lookups and throws a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class SupportCameraBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView cameraModelText;

    @NonNull
    public final TextView devModelText;

    @NonNull
    public final TextView lenseText;

    @NonNull
    public final Button searchButton;

    /**
     * Holds the nested binding made from the include_title_bar view, so its views are reached
     * through titleBar rather than through fields here.
     */
    @NonNull
    public final SupportTitleBarBinding titleBar;

    /**
     * Parameters follow lookup order (btn_search, include_title_bar, tv_camera_model,
     * tv_dev_model, tv_lense), not field order, and bind relies on that position.
     */
    public SupportCameraBinding(@NonNull LinearLayout rootView, @NonNull Button btnSearch,
            @NonNull SupportTitleBarBinding includeTitleBar, @NonNull TextView tvCameraModel,
            @NonNull TextView tvDevModel, @NonNull TextView tvLense) {
        this.rootView = rootView;
        this.searchButton = btnSearch;
        this.titleBar = includeTitleBar;
        this.cameraModelText = tvCameraModel;
        this.devModelText = tvDevModel;
        this.lenseText = tvLense;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SupportCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SupportCameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_support_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SupportCameraBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.ViewIds.btn_search;
            Button btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.ViewIds.include_title_bar;
            // Looked up as a plain View because only its presence is checked here; the typed views
            // inside it are resolved by SupportTitleBarBinding.bind.
            View includeTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (includeTitleBar == null) {
                break missingId;
            }
            // This call runs before tv_camera_model is searched, so any failure raised inside the
            // nested bind surfaces ahead of a missing text view.
            SupportTitleBarBinding binding_includeTitleBar = SupportTitleBarBinding.bind(includeTitleBar);

            id = R.ViewIds.tv_camera_model;
            TextView tvCameraModel = ViewBindings.findChildViewById(rootView, id);
            if (tvCameraModel == null) {
                break missingId;
            }

            id = R.ViewIds.tv_dev_model;
            TextView tvDevModel = ViewBindings.findChildViewById(rootView, id);
            if (tvDevModel == null) {
                break missingId;
            }

            id = R.ViewIds.tv_lense;
            TextView tvLense = ViewBindings.findChildViewById(rootView, id);
            if (tvLense == null) {
                break missingId;
            }

            return new SupportCameraBinding((LinearLayout) rootView, btnSearch,
                    binding_includeTitleBar, tvCameraModel, tvDevModel, tvLense);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
