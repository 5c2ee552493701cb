/*
 * Binds one preset row layout: a root LinearLayout holding a checkable text view, delete and edit
 * ImageViews and a name TextView. inflate creates the row, optionally attaches it and calls bind.
 * bind resolves four children in a fixed order and throws NullPointerException naming the first
 * missing ID. Every ID except delete comes from the same resource class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class ItemTimeLapsePresetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * AppCompatCheckedTextView implements Checkable, so this view can hold the row's checked
     * state.
     */
    @NonNull
    public final AppCompatCheckedTextView checkedImage;

    @NonNull
    public final ImageView delete;

    @NonNull
    public final ImageView edit;

    @NonNull
    public final TextView name;

    public ItemTimeLapsePresetBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatCheckedTextView checkedImage, @NonNull ImageView delete,
            @NonNull ImageView edit, @NonNull TextView name) {
        this.rootView = rootView;
        this.checkedImage = checkedImage;
        this.delete = delete;
        this.edit = edit;
        this.name = name;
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
    public static ItemTimeLapsePresetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTimeLapsePresetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching makes the inflater apply the parent's layout
        // params to the row root. The caller's flag alone decides whether the row is added.
        View root = inflater.inflate(R.layout.item_time_lapse_preset, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTimeLapsePresetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The order is checked_image, delete, edit, name, and id tracks the ID being searched
            // when a lookup fails.
            id = R.id.checked_image;
            AppCompatCheckedTextView checkedImage = ViewBindings.findChildViewById(rootView, R.id.checked_image);
            if (checkedImage != null) {
                // The delete ID is resolved through a separate R class, so the row layout must
                // carry a view with that exact ID for the lookup to succeed.
                id = com.dorratec.editor.R.id.delete;
                ImageView delete = ViewBindings.findChildViewById(rootView, com.dorratec.editor.R.id.delete);
                if (delete != null) {
                    id = R.id.edit;
                    ImageView edit = ViewBindings.findChildViewById(rootView, R.id.edit);
                    if (edit != null) {
                        id = R.id.name;
                        TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
                        if (name != null) {
                            // The root must be a LinearLayout, or the cast throws
                            // ClassCastException after all four children are found.
                            return new ItemTimeLapsePresetBinding((LinearLayout) rootView, checkedImage, delete, edit, name);
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName gives the full name of whichever ID id held at the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
