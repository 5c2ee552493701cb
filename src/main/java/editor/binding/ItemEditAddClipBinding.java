/*
 * Binds the item_edit_add_clip layout, a FrameLayout root with an ImageView and a TextView, to
 * typed fields. inflate creates the view tree and passes it to bind. bind finds img_edit and then
 * tv_media_time and throws for the first one missing. flAddClip is the root itself, so it and root
 * are the same object.
 */
package editor.binding;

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

import com.dorratec.editor.R;

public final class ItemEditAddClipBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    /**
     * Same instance as root. bind takes it by casting rootView, not by looking up a child.
     */
    @NonNull
    public final FrameLayout flAddClip;

    @NonNull
    public final ImageView imgEdit;

    @NonNull
    public final TextView tvMediaTime;

    public ItemEditAddClipBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAddClip,
                                  @NonNull ImageView imgEdit, @NonNull TextView tvMediaTime) {
        this.root = rootView;
        this.flAddClip = flAddClip;
        this.imgEdit = imgEdit;
        this.tvMediaTime = tvMediaTime;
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
    public static ItemEditAddClipBinding inflate(@NonNull LayoutInflater inflater) {
        // Called with no parent and no attach, so the root gets no parent layout params.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ItemEditAddClipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The inflater does not attach, so the parent only supplies layout params. A true
        // attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_edit_add_clip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEditAddClipBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findChildViewById searches only the root's children, so the root is taken by this
            // cast. A root that is not a FrameLayout throws ClassCastException before any lookup
            // runs.
            FrameLayout flAddClip = (FrameLayout) rootView;
            id = R.id.img_edit;
            // Each lookup records its id first, so a null result breaks out with that id ready for
            // the error.
            ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
            if (imgEdit == null) {
                break missingId;
            }

            id = R.id.tv_media_time;
            TextView tvMediaTime = ViewBindings.findChildViewById(rootView, id);
            if (tvMediaTime == null) {
                break missingId;
            }

            return new ItemEditAddClipBinding((FrameLayout) rootView, flAddClip, imgEdit, tvMediaTime);
        }
        // Gets the readable name of the first missing id for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
