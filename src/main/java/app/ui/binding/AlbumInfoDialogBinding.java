/*
 * Holds typed references to the views of an album info dialog, so callers can fill its camera,
 * date, device, format, location and size rows without repeated lookups. Callers get an instance
 * from inflate, which builds the layout and passes its root to bind, or by calling bind on a root
 * that is already inflated. bind looks up all sixteen child views by resource id and builds the
 * binding only when every one of them is found. Otherwise it throws, naming the first id that
 * could not be found. The root view must be a FrameLayout, because bind casts it to that type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binding class for dialog_album_info.xml
 */
public final class AlbumInfoDialogBinding implements ViewBinding {
    /**
     * Root of the layout, cast from the view given to bind; getRoot and getRootView both return
     * this same object.
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * The six LinearLayout fields come from the ll_album_* ids, and each one pairs by name with a
     * TextView field below that comes from the matching tv_album_* id.
     */
    @NonNull
    public final LinearLayout albumCameraLayout;

    @NonNull
    public final LinearLayout albumDateLayout;

    @NonNull
    public final LinearLayout albumDeviceLayout;

    @NonNull
    public final LinearLayout albumFormatLayout;

    @NonNull
    public final LinearLayout albumLocationLayout;

    @NonNull
    public final LinearLayout albumSizeLayout;

    /**
     * TextViews found under the tv_album_* ids; albumCancelText and albumInfoText have no
     * LinearLayout field to pair with.
     */
    @NonNull
    public final TextView albumCameraText;

    @NonNull
    public final TextView albumCancelText;

    @NonNull
    public final TextView albumDateText;

    @NonNull
    public final TextView albumDeviceText;

    @NonNull
    public final TextView albumFormatText;

    @NonNull
    public final TextView albumInfoText;

    @NonNull
    public final TextView albumLocationText;

    @NonNull
    public final TextView albumSizeText;

    /**
     * Plain Views found under view_line_bottom and view_line_top; bind requires them in the same
     * way as the typed views.
     */
    @NonNull
    public final View lineBottom;

    @NonNull
    public final View lineTop;

    public AlbumInfoDialogBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout albumCameraLayout,
                                    @NonNull LinearLayout albumDateLayout, @NonNull LinearLayout albumDeviceLayout,
                                    @NonNull LinearLayout albumFormatLayout, @NonNull LinearLayout albumLocationLayout,
                                    @NonNull LinearLayout albumSizeLayout, @NonNull TextView albumCameraText,
                                    @NonNull TextView albumCancelText, @NonNull TextView albumDateText,
                                    @NonNull TextView albumDeviceText, @NonNull TextView albumFormatText,
                                    @NonNull TextView albumInfoText, @NonNull TextView albumLocationText,
                                    @NonNull TextView albumSizeText, @NonNull View lineBottom,
                                    @NonNull View lineTop) {
        this.rootView = rootView;
        this.albumCameraLayout = albumCameraLayout;
        this.albumDateLayout = albumDateLayout;
        this.albumDeviceLayout = albumDeviceLayout;
        this.albumFormatLayout = albumFormatLayout;
        this.albumLocationLayout = albumLocationLayout;
        this.albumSizeLayout = albumSizeLayout;
        this.albumCameraText = albumCameraText;
        this.albumCancelText = albumCancelText;
        this.albumDateText = albumDateText;
        this.albumDeviceText = albumDeviceText;
        this.albumFormatText = albumFormatText;
        this.albumInfoText = albumInfoText;
        this.albumLocationText = albumLocationText;
        this.albumSizeText = albumSizeText;
        this.lineBottom = lineBottom;
        this.lineTop = lineTop;
    }

    /**
     * Returns the root typed as View to meet the ViewBinding contract; getRootView returns the
     * same object typed as FrameLayout, so callers do not need a cast.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

    /**
     * With a null parent, the layout_ attributes on the XML root produce no layout params until
     * the view is added somewhere.
     */
    @NonNull
    public static AlbumInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlbumInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false still lets the inflater build layout params from
        // the parent, and it returns the layout's own root rather than parent, which is the view
        // bind needs.
        View root = inflater.inflate(R.layout.dialog_album_info, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlbumInfoDialogBinding bind(@NonNull View rootView) {
        // Keeps the id of the most recent lookup, so after a break it still names the view that
        // was missing.
        int id;
        // A null lookup breaks out of this block and skips the constructor, so lookup order
        // decides which id gets reported; for example, if both ll_album_date and tv_album_size are
        // absent, the message names ll_album_date.
        missingId: {
            id = R.id.ll_album_camera;
            // findChildViewById searches the children of rootView and their descendants, but not
            // rootView itself.
            LinearLayout albumCameraLayout = ViewBindings.findChildViewById(rootView, id);
            if (albumCameraLayout == null) {
                break missingId;
            }

            id = R.id.ll_album_date;
            LinearLayout albumDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (albumDateLayout == null) {
                break missingId;
            }

            id = R.id.ll_album_device;
            LinearLayout albumDeviceLayout = ViewBindings.findChildViewById(rootView, id);
            if (albumDeviceLayout == null) {
                break missingId;
            }

            id = R.id.ll_album_format;
            LinearLayout albumFormatLayout = ViewBindings.findChildViewById(rootView, id);
            if (albumFormatLayout == null) {
                break missingId;
            }

            id = R.id.ll_album_location;
            LinearLayout albumLocationLayout = ViewBindings.findChildViewById(rootView, id);
            if (albumLocationLayout == null) {
                break missingId;
            }

            id = R.id.ll_album_size;
            LinearLayout albumSizeLayout = ViewBindings.findChildViewById(rootView, id);
            if (albumSizeLayout == null) {
                break missingId;
            }

            id = R.id.tv_album_camera;
            TextView albumCameraText = ViewBindings.findChildViewById(rootView, id);
            if (albumCameraText == null) {
                break missingId;
            }

            id = R.id.tv_album_cancel;
            TextView albumCancelText = ViewBindings.findChildViewById(rootView, id);
            if (albumCancelText == null) {
                break missingId;
            }

            id = R.id.tv_album_date;
            TextView albumDateText = ViewBindings.findChildViewById(rootView, id);
            if (albumDateText == null) {
                break missingId;
            }

            id = R.id.tv_album_device;
            TextView albumDeviceText = ViewBindings.findChildViewById(rootView, id);
            if (albumDeviceText == null) {
                break missingId;
            }

            id = R.id.tv_album_format;
            TextView albumFormatText = ViewBindings.findChildViewById(rootView, id);
            if (albumFormatText == null) {
                break missingId;
            }

            id = R.id.tv_album_info;
            TextView albumInfoText = ViewBindings.findChildViewById(rootView, id);
            if (albumInfoText == null) {
                break missingId;
            }

            id = R.id.tv_album_location;
            TextView albumLocationText = ViewBindings.findChildViewById(rootView, id);
            if (albumLocationText == null) {
                break missingId;
            }

            id = R.id.tv_album_size;
            TextView albumSizeText = ViewBindings.findChildViewById(rootView, id);
            if (albumSizeText == null) {
                break missingId;
            }

            id = R.id.view_line_bottom;
            View lineBottom = ViewBindings.findChildViewById(rootView, id);
            if (lineBottom == null) {
                break missingId;
            }

            id = R.id.view_line_top;
            View lineTop = ViewBindings.findChildViewById(rootView, id);
            if (lineTop == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after all sixteen lookups succeed, and it throws
            // ClassCastException if the root has another type.
            return new AlbumInfoDialogBinding((FrameLayout) rootView, albumCameraLayout, albumDateLayout, albumDeviceLayout,
                    albumFormatLayout, albumLocationLayout, albumSizeLayout, albumCameraText, albumCancelText,
                    albumDateText, albumDeviceText, albumFormatText, albumInfoText, albumLocationText, albumSizeText,
                    lineBottom, lineTop);
        }
        // Reached only through a break; getResourceName gives the full package:type/name form of
        // the missing id for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
