/*
 * Binds the item_control_play layout, a FrameLayout root holding three ImageButtons, to typed
 * fields. inflate creates the view tree and hands it to bind. bind finds the buttons in a fixed
 * order and throws for the first one missing. flControlPlay refers to the root itself, so it and
 * root always point to the same object.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

public final class ItemControlPlayBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageButton editCenterButton;

    @NonNull
    public final ImageButton editLeftButton;

    /**
     * Filled from the view with id edit_rightButton. The constructor copies its editLeftBtn
     * argument into editLeftButton.
     */
    @NonNull
    public final ImageButton editRightButton;

    /**
     * Same instance as root, which is set from rootView by a cast in bind.
     */
    @NonNull
    public final FrameLayout flControlPlay;

    public ItemControlPlayBinding(@NonNull FrameLayout rootView, @NonNull ImageButton editCenterButton,
                                  @NonNull ImageButton editLeftBtn, @NonNull ImageButton editRightButton,
                                  @NonNull FrameLayout flControlPlay) {
        this.root = rootView;
        this.editCenterButton = editCenterButton;
        this.editLeftButton = editLeftBtn;
        this.editRightButton = editRightButton;
        this.flControlPlay = flControlPlay;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemControlPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the layout gets no parent layout params.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ItemControlPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The inflater never attaches here, and the parent only supplies layout params. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_control_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemControlPlayBinding bind(@NonNull View rootView) {
        int id;
        // Any lookup that comes back null breaks out of this block with id still set to the id
        // that failed.
        missingId: {
            id = R.id.edit_centerButton;
            // The generic lookup casts the found view to ImageButton at this assignment, so a view
            // of another class with this id throws ClassCastException.
            ImageButton editCenterButton = ViewBindings.findChildViewById(rootView, id);
            if (editCenterButton == null) {
                break missingId;
            }

            id = R.id.edit_leftBtn;
            ImageButton editLeftBtn = ViewBindings.findChildViewById(rootView, id);
            if (editLeftBtn == null) {
                break missingId;
            }

            id = R.id.edit_rightButton;
            ImageButton editRightButton = ViewBindings.findChildViewById(rootView, id);
            if (editRightButton == null) {
                break missingId;
            }

            // findChildViewById never returns the root itself, so the root is taken by a cast.
            // This cast runs only once all three buttons are found.
            FrameLayout flControlPlay = (FrameLayout) rootView;

            return new ItemControlPlayBinding((FrameLayout) rootView, editCenterButton, editLeftBtn,
                    editRightButton, flControlPlay);
        }
        // The resource name of the first missing button becomes part of the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
