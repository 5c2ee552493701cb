/*
 * Binds the item_spc_settings layout, a ConstraintLayout root holding an image and a name text.
 * bind looks up R.id.img and then R.id.name and returns a binding only if both exist. Otherwise it
 * throws a NullPointerException naming the missing id. The inflate methods create the layout and
 * pass its root to bind.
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

/**
 * Simple ViewBinding implementation for {@code item_spc_settings} layout.
 */
public final class SpcSettingsItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Found under R.id.img.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * Found under R.id.name.
     */
    @NonNull
    public final TextView nameText;

    public SpcSettingsItemBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView imageView,
            @NonNull TextView nameText
    ) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.nameText = nameText;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * If img is missing, the name lookup is skipped. The root is cast to ConstraintLayout only
     * after both children are found.
     */
    @NonNull
    public static SpcSettingsItemBinding bind(@NonNull View view) {
        // Last attempted id, read by getResourceName when a lookup fails.
        int id;
        missingId:
        {
            id = R.id.img;
            ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.name;
            TextView nameText = ViewBindings.findChildViewById(view, id);
            // Inverted last check: success returns, and a null name view leaves the block for the
            // throw.
            if (nameText != null) {
                return new SpcSettingsItemBinding((ConstraintLayout) view, imageView, nameText);
            }
        }

        // For example, a missing name view leaves id at R.id.name, and the message ends with
        // id/name.
        String missingResourceId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
    }

    @NonNull
    public static SpcSettingsItemBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates against parent for LayoutParams without attaching. Attaching is done on the
        // next line, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_spc_settings, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static SpcSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attachment.
        return inflateWithParent(inflater, null, false);
    }
}
