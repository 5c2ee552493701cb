/*
 * Binds the item_pro_scene_detail_head layout: a ConstraintLayout root with one ImageView and one
 * TextView. inflate creates the tree and calls bind, which resolves both children in order and
 * throws NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class ProSceneDetailHeadBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView textView;

    public ProSceneDetailHeadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.image = img;
        this.textView = text;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ProSceneDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProSceneDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent contributes only layout params here; attaching happens via addView, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_pro_scene_detail_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProSceneDetailHeadBinding bind(@NonNull View rootView) {
        // Holds the ID under lookup so the throw below can report the view that was not found.
        int id;
        // Breaking out of this block means a lookup returned null, and id then holds that lookup's
        // ID.
        missingId: {
            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            // This ID comes from the com.dorratec.ui R class, while img uses the app's R.
            id = com.dorratec.ui.R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The root is cast only after both lookups pass. A root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new ProSceneDetailHeadBinding((ConstraintLayout) rootView, img, text);
        }
        // Example: if img is found but text is not, id holds the text ID from the ui R class, and
        // its resource name is reported.
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
