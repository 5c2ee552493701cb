/*
 * Holds typed references to the views of the item_edit_music_content layout. Its root is a
 * RelativeLayout, with a use button, a picture frame and image, a start/pause button and three
 * text views under it. inflate builds the layout and passes its root to bind. bind looks up each
 * id in a fixed order and either returns a binding holding all seven child views or throws an
 * exception naming the first id it could not find. All fields are final and are set once by the
 * constructor.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

/**
 * {@link ViewBinding}
 *
 * @type layout/item_edit_music_content
 * @id R.layout.item_edit_music_content
 * Views:
 * {@link RelativeLayout}
 * |-- {@link Button} &#64;id/btn_use
 * |-- {@link FrameLayout} &#64;id/fl_pic
 * |-- {@link ImageButton} &#64;id/img_start_pause
 * |-- {@link ImageView} &#64;id/iv_pic
 * |-- {@link TextView} &#64;id/tv_size
 * |-- {@link TextView} &#64;id/tv_time
 * |-- {@link TextView} &#64;id/tv_title
 */
@SuppressWarnings("unused")
public final class ItemEditMusicContentBinding implements ViewBinding {
    /**
     * The root RelativeLayout, also returned by getRoot; bind fills it by casting the view it
     * received.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Found at btn_use; like every child field, it is set only after bind confirms the view
     * exists.
     */
    @NonNull
    public final Button useButton;

    /**
     * The picFrame and picImage fields come from the separate ids fl_pic and iv_pic. bind checks
     * that each exists under the root, not whether one sits inside the other.
     */
    @NonNull
    public final FrameLayout picFrame;

    @NonNull
    public final ImageButton startPauseButton;

    @NonNull
    public final ImageView picImage;

    /**
     * The three TextView fields come from tv_size, tv_time and tv_title, respectively.
     */
    @NonNull
    public final TextView sizeText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    /**
     * Assigns every argument without checking it; bind is the path that ensures none is missing.
     */
    public ItemEditMusicContentBinding(@NonNull RelativeLayout rootLayout,
                                        @NonNull Button useButton,
                                        @NonNull FrameLayout picFrame,
                                        @NonNull ImageButton startPauseButton,
                                        @NonNull ImageView picImage,
                                        @NonNull TextView sizeText,
                                        @NonNull TextView timeText,
                                        @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.useButton = useButton;
        this.picFrame = picFrame;
        this.startPauseButton = startPauseButton;
        this.picImage = picImage;
        this.sizeText = sizeText;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    /**
     * Same object as getRoot, typed as RelativeLayout so callers need no cast.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * No parent is used, so the root is created detached and without container layout params.
     */
    @NonNull
    public static ItemEditMusicContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only shapes the root's layout params during inflation. The explicit addView then
     * attaches the root when attachToParent is true, so parent must be non-null in that case.
     */
    @NonNull
    public static ItemEditMusicContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_edit_music_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout, because the final return casts it and any other root type
     * throws ClassCastException.
     */
    @NonNull
    public static ItemEditMusicContentBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a break it still holds the id that came
        // back null.
        int id;
        missingId:
        {
            // Lookups stop at the first null. If btn_use and tv_title were both missing, only
            // btn_use would be named.
            id = R.id.btn_use;
            Button useButton = ViewBindings.findChildViewById(rootView, id);
            if (useButton == null) {
                break missingId;
            }

            id = R.id.fl_pic;
            FrameLayout picFrame = ViewBindings.findChildViewById(rootView, id);
            if (picFrame == null) {
                break missingId;
            }

            id = R.id.img_start_pause;
            ImageButton startPauseButton = ViewBindings.findChildViewById(rootView, id);
            if (startPauseButton == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            ImageView picImage = ViewBindings.findChildViewById(rootView, id);
            if (picImage == null) {
                break missingId;
            }

            id = R.id.tv_size;
            TextView sizeText = ViewBindings.findChildViewById(rootView, id);
            if (sizeText == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Arguments are passed in the constructor's declared order, which matches the order of
            // the lookups above.
            return new ItemEditMusicContentBinding((RelativeLayout) rootView,
                    useButton,
                    picFrame,
                    startPauseButton,
                    picImage,
                    sizeText,
                    timeText,
                    titleText);
        }

        // getResourceName turns the failed id into its full resource name, such as one ending in
        // id/tv_time, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // bind reports any missing child with this NullPointerException and never returns a
        // partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
