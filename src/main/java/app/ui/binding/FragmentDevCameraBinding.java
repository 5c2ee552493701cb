/*
 * Binds fragment_dev_camera, whose root is a LinearLayout rather than a ConstraintLayout. inflate
 * builds the tree and hands the root to bind. bind resolves six children, one of them from a
 * different module's resource ids. It either returns a binding holding them all or throws a
 * NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Both rootView and searchContainerEdit are LinearLayouts: rootView is always the tree's root,
 * while searchContainerEdit is found among its children.
 */
public final class FragmentDevCameraBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout cameraFlAll;

    @NonNull
    public final LinearLayout searchContainerEdit;

    @NonNull
    public final EditText searchEtKey;

    @NonNull
    public final ImageView searchIvDelete;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvConfirm;

    public FragmentDevCameraBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout cameraFlAll, @NonNull LinearLayout searchContainerEdit,
            @NonNull EditText searchEtKey, @NonNull ImageView searchIvDelete,
            @NonNull TextView tvClose, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.cameraFlAll = cameraFlAll;
        this.searchContainerEdit = searchContainerEdit;
        this.searchEtKey = searchEtKey;
        this.searchIvDelete = searchIvDelete;
        this.tvClose = tvClose;
        this.tvConfirm = tvConfirm;
    }

    /**
     * Returns rootView typed as LinearLayout, while getRoot returns the same object as a View.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The root comes back unattached and without layout params from any parent.
     */
    @NonNull
    public static FragmentDevCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevCameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater build layout params for that parent
        // while still returning the root itself; true would return the parent instead.
        View root = inflater.inflate(R.layout.fragment_dev_camera, parent, false);
        // Requires a non-null parent, since a null parent with true throws a NullPointerException
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order decides only which id is reported: the lookup that fails first names the error, and no
     * view after it is searched.
     */
    @NonNull
    public static FragmentDevCameraBinding bind(@NonNull View rootView) {
        int id;
        // The block is left normally only through the return at its end, and every break jumps to
        // the error lines after it.
        missingId: {
            id = R.ViewIds.camera_fl_all;
            FrameLayout cameraFlAll = ViewBindings.findChildViewById(rootView, R.ViewIds.camera_fl_all);
            if (cameraFlAll == null) {
                break missingId;
            }

            id = R.ViewIds.search_container_edit;
            LinearLayout searchContainerEdit = ViewBindings.findChildViewById(rootView, R.ViewIds.search_container_edit);
            if (searchContainerEdit == null) {
                break missingId;
            }

            id = R.ViewIds.search_et_key;
            EditText searchEtKey = ViewBindings.findChildViewById(rootView, R.ViewIds.search_et_key);
            if (searchEtKey == null) {
                break missingId;
            }

            id = R.ViewIds.search_iv_delete;
            ImageView searchIvDelete = ViewBindings.findChildViewById(rootView, R.ViewIds.search_iv_delete);
            if (searchIvDelete == null) {
                break missingId;
            }

            id = R.ViewIds.tv_close;
            TextView tvClose = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_close);
            if (tvClose == null) {
                break missingId;
            }

            // This id comes from com.dorratec.editor.R, not this module's R. The layout must use
            // that exact id.
            id = com.dorratec.editor.R.Id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, com.dorratec.editor.R.Id.tv_confirm);
            if (tvConfirm == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException if the layout's root is any other
            // type.
            return new FragmentDevCameraBinding((LinearLayout) rootView, cameraFlAll,
                    searchContainerEdit, searchEtKey, searchIvDelete, tvClose, tvConfirm);
        }
        // Builds the message from the full resource name including the package, so an id from the
        // other module's R shows that module's package.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
