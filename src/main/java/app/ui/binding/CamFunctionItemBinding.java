/*
 * Binds the item_cam_function layout to typed fields. inflate creates the view tree and hands its
 * root to bind, which checks for the one required ImageView and builds the holder. The root
 * ConstraintLayout is stored twice, as rootView and contentRoot, so both fields refer to the same
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class CamFunctionItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentRoot;

    @NonNull
    public final ImageView functionImage;

    public CamFunctionItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout ctlRoot, @NonNull ImageView ivFunctionImg) {
        this.rootView = rootView;
        this.contentRoot = ctlRoot;
        this.functionImage = ivFunctionImg;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static CamFunctionItemBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the view passed in is not a ConstraintLayout, and
        // it runs before the child lookup.
        ConstraintLayout layout = (ConstraintLayout) rootView;

        ImageView ivFunctionImg = ViewBindings.findChildViewById(rootView, R.id.iv_function_img);
        if (ivFunctionImg == null) {
            // The integer ID is turned into its full resource name so that the exception message
            // identifies the missing view by name.
            String resName = rootView.getResources().getResourceName(R.id.iv_function_img);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        // layout is passed for both rootView and contentRoot, so the two fields always refer to
        // the same object.
        return new CamFunctionItemBinding(layout, layout, ivFunctionImg);
    }

    @NonNull
    public static CamFunctionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CamFunctionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the parent only supplies layout params, then adds
        // the root by hand; parent must therefore be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_cam_function, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
