/*
 * Binds item_view_product, a FrameLayout holding an ImageView and a TextView. inflate builds the
 * tree, and bind finds both children by id. The result is an immutable binding or a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class ItemViewProductBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView ivProduct;

    @NonNull
    public final TextView tvName;

    public ItemViewProductBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivProduct,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivProduct = ivProduct;
        this.tvName = tvName;
    }

    /**
     * Returns the same object as getRoot, typed as FrameLayout.
     */
    @NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here is what makes the call return the new root rather than the parent.
        View root = inflater.inflate(R.layout.item_view_product, parent, false);
        // A null parent with attachToParent true throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * ivProduct is checked before tvName, so if both are absent the error names iv_product.
     */
    @NonNull
    public static ItemViewProductBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.ViewIds.iv_product;
            ImageView ivProduct = ViewBindings.findChildViewById(rootView, R.ViewIds.iv_product);
            if (ivProduct == null) {
                break missingId;
            }

            id = R.ViewIds.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_name);
            if (tvName == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new ItemViewProductBinding((FrameLayout) rootView, ivProduct, tvName);
        }
        // Resources turns the id into its full name only on this failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
