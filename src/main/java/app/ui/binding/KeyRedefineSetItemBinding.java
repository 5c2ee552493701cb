/*
 * Holds the views of a list row made of a ConstraintLayout root, an ImageView and a
 * CheckedTextView. inflate creates the row and delegates to bind. bind finds both children by id
 * and builds the binding only when both exist, otherwise it throws with the missing id's resource
 * name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class KeyRedefineSetItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final CheckedTextView nameText;

    /**
     * Parameter img becomes image and name becomes nameText. The two arguments have different
     * types, so passing them in the wrong order fails to compile.
     */
    public KeyRedefineSetItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
            @NonNull CheckedTextView name) {
        this.root = rootView;
        this.image = img;
        this.nameText = name;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static KeyRedefineSetItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeyRedefineSetItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the row root. A list
        // adapter that calls inflate(inflater, parent, false) gets parent's layout parameters
        // without adding the row to the parent itself.
        View view = inflater.inflate(R.layout.item_key_redefine_set, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static KeyRedefineSetItemBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block through a break means the view with the current id is missing.
        missingId:
        {
            // The image is looked up first, so when both children are missing the exception names
            // img, not name.
            id = R.ViewIds.img;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The lookup result is cast to CheckedTextView on assignment. A plain TextView
            // carrying this id would throw ClassCastException rather than be reported as missing.
            id = R.ViewIds.name;
            CheckedTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout.
            return new KeyRedefineSetItemBinding((ConstraintLayout) rootView, image, nameText);
        }
        // Example: with img present and name absent, id still equals R.ViewIds.name when the break
        // fires, so the message names that resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
