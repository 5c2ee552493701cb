/*
 * Binds six children of a layout with a LinearLayout root: a frame layout, a search row with its
 * edit field and delete icon, and two text views for close and confirm. inflate builds the tree
 * and delegates to bind. bind resolves each child by id in a fixed order and stops at the first
 * absent one, so the result either has every field set or an exception is thrown. The public final
 * fields are filled only by the constructor and are then read directly by callers.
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

public final class DevCameraModelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout cameraLayout;

    @NonNull
    public final LinearLayout searchContainer;

    @NonNull
    public final EditText searchEditText;

    @NonNull
    public final ImageView searchDeleteImage;

    @NonNull
    public final TextView closeText;

    @NonNull
    public final TextView confirmText;

    /**
     * Parameters carry the layout ids' names and the fields have longer ones. For example,
     * cameraFlAll becomes cameraLayout, searchContainerEdit becomes searchContainer and
     * searchEtKey becomes searchEditText.
     */
    public DevCameraModelBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout cameraFlAll,
            @NonNull LinearLayout searchContainerEdit, @NonNull EditText searchEtKey,
            @NonNull ImageView searchIvDelete, @NonNull TextView tvClose, @NonNull TextView tvConfirm) {
        this.root = rootView;
        this.cameraLayout = cameraFlAll;
        this.searchContainer = searchContainerEdit;
        this.searchEditText = searchEtKey;
        this.searchDeleteImage = searchIvDelete;
        this.closeText = tvClose;
        this.confirmText = tvConfirm;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static DevCameraModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DevCameraModelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, and addView attaches it only when the caller
        // asks. The view passed to bind is therefore the inflated root, not the parent.
        View view = inflater.inflate(R.layout.fragment_dev_camera_model, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DevCameraModelBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block through a break means the view with the current id is missing.
        missingId:
        {
            // findChildViewById searches the descendants of rootView. That is why the edit field
            // and delete icon are found even if they sit inside the search container. Each
            // assignment to a typed local inserts a cast, so a child of the wrong class throws
            // ClassCastException instead of taking the missing-id path.
            id = R.ViewIds.camera_fl_all;
            FrameLayout cameraLayout = ViewBindings.findChildViewById(rootView, id);
            if (cameraLayout == null) {
                break missingId;
            }

            id = R.ViewIds.search_container_edit;
            LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchContainer == null) {
                break missingId;
            }

            id = R.ViewIds.search_et_key;
            EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) {
                break missingId;
            }

            id = R.ViewIds.search_iv_delete;
            ImageView searchDeleteImage = ViewBindings.findChildViewById(rootView, id);
            if (searchDeleteImage == null) {
                break missingId;
            }

            id = R.ViewIds.tv_close;
            TextView closeText = ViewBindings.findChildViewById(rootView, id);
            if (closeText == null) {
                break missingId;
            }

            // Unlike the others, this id comes from a separate resource class. The lookup succeeds
            // when a child in this layout carries the same integer id value.
            id = com.dorratec.editor.R.Id.tv_confirm;
            TextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout; getRoot and getRootLayout
            // both return this same object.
            return new DevCameraModelBinding((LinearLayout) rootView, cameraLayout, searchContainer, searchEditText, searchDeleteImage, closeText, confirmText);
        }
        // Example: if the first four children exist but tv_close does not, id holds
        // R.ViewIds.tv_close when the break fires. The message then names that resource, and the
        // confirm lookup is never tried.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
