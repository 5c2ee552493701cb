/*
 * Binds the item_edit_bitmap layout, a LinearLayout root holding one custom frame view, to typed
 * fields. inflate creates the view tree and passes it to bind. bind looks up that single view by
 * id and throws naming it if it is absent.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;
import com.dorratec.editor.home.VideoFramesView;

public final class ItemEditBitmapBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final VideoFramesView videoFrame;

    public ItemEditBitmapBinding(@NonNull LinearLayout rootView, @NonNull VideoFramesView videoFrame) {
        this.root = rootView;
        this.videoFrame = videoFrame;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemEditBitmapBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated with no parent, so it gets no parent layout params and is not
        // attached.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ItemEditBitmapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_edit_bitmap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEditBitmapBinding bind(@NonNull View rootView) {
        int id;
        // The only lookup in this block. A null result breaks out with id still set to
        // R.id.video_frame.
        missingId: {
            id = R.id.video_frame;
            // The generic lookup casts the found view at this assignment, so a view of another
            // class with this id throws ClassCastException.
            VideoFramesView videoFrame = ViewBindings.findChildViewById(rootView, id);
            if (videoFrame == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ItemEditBitmapBinding((LinearLayout) rootView, videoFrame);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
