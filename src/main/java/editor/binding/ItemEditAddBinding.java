/*
 * Binds the item_edit_add layout, a RelativeLayout root with an ImageView and a TextView, to typed
 * fields. inflate creates the view tree and passes it to bind. bind looks up img_edit and then
 * tv_media_time, and either returns both or throws naming the first one missing.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

public final class ItemEditAddBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView imgEdit;

    @NonNull
    public final TextView tvMediaTime;

    public ItemEditAddBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgEdit,
                              @NonNull TextView tvMediaTime) {
        this.root = rootView;
        this.imgEdit = imgEdit;
        this.tvMediaTime = tvMediaTime;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemEditAddBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attach gives a detached root with no parent layout params.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ItemEditAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The parent is passed only for layout params. Attaching is done below with addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_edit_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEditAddBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last id tried, so a break out of this block lets the error name the missing
        // view.
        missingId: {
            id = R.id.img_edit;
            // The found view is cast to ImageView at this assignment, so a different class with
            // this id throws ClassCastException.
            ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
            if (imgEdit == null) {
                break missingId;
            }

            id = R.id.tv_media_time;
            TextView tvMediaTime = ViewBindings.findChildViewById(rootView, id);
            if (tvMediaTime == null) {
                break missingId;
            }

            // The root cast needs the layout's top view to be a RelativeLayout.
            return new ItemEditAddBinding((RelativeLayout) rootView, imgEdit, tvMediaTime);
        }
        // If img_edit is missing, tv_media_time is never looked up and only img_edit is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
