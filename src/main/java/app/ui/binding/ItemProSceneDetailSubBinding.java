/*
 * Holds typed references to the views of the item_pro_scene_detail_sub layout: a ConstraintLayout
 * root with a text, an image, a switch and a second text. bind finds the four children by id in a
 * fixed order and throws NullPointerException naming the first one missing. inflate builds the
 * layout and then calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class ItemProSceneDetailSubBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView angleView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final SwitchCompat switchView;

    @NonNull
    public final TextView textView;

    public ItemProSceneDetailSubBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView angle, @NonNull ImageView img, @NonNull SwitchCompat switcher,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.angleView = angle;
        this.imageView = img;
        this.switchView = switcher;
        this.textView = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the same root as getRoot, typed as a ConstraintLayout.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ItemProSceneDetailSubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProSceneDetailSubBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here. The view is added by hand when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_pro_scene_detail_sub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProSceneDetailSubBinding bind(@NonNull View rootView) {

        int id;
        // id is updated before each lookup so the throw after this block names the view that was
        // missing. The order is angle, img, switcher, text.
        missingId: {
            id =R.id.angle;
            TextView angle = ViewBindings.findChildViewById(rootView, id);
            if (angle == null) {
                break missingId;
            }

            id =R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id =R.id.switcher;
            SwitchCompat switcher = ViewBindings.findChildViewById(rootView, id);
            if (switcher == null) {
                break missingId;
            }

            // This id comes from the com.dorratec.ui resource class, unlike the other three ids.
            id =com.dorratec.ui.R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The root is cast only after all four children are found, so a root that is not a
            // ConstraintLayout throws ClassCastException here rather than during the lookups.
            return new ItemProSceneDetailSubBinding((ConstraintLayout) rootView, angle, img,
                    switcher, text);
        }
        // getResourceName gives the package-qualified name of the failing id, and that name
        // becomes the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
