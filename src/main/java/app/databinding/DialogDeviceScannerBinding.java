/*
 * Holds the views of the dialog_device_scanner layout: close and enter buttons, a scanning
 * ProgressBar and text, a title, and the root FrameLayout. inflate builds the layout unattached
 * and passes it to bind. bind looks up each child in order and throws a NullPointerException
 * naming the first id it cannot find, so every returned binding has all five views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class DialogDeviceScannerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final Button enterButton;

    @NonNull
    public final ProgressBar scanProgress;

    @NonNull
    public final TextView scanText;

    @NonNull
    public final TextView titleText;

    /**
     * Stores the views as given; the constructor itself checks nothing, so existence is only
     * verified in bind.
     */
    public DialogDeviceScannerBinding(@NonNull FrameLayout rootView,
        @NonNull ImageButton closeButton, @NonNull Button enterButton,
        @NonNull ProgressBar scanProgress, @NonNull TextView scanText,
        @NonNull TextView titleText) {
        this.root = rootView;
        this.closeButton = closeButton;
        this.enterButton = enterButton;
        this.scanProgress = scanProgress;
        this.scanText = scanText;
        this.titleText = titleText;
    }

    @NonNull
    public static DialogDeviceScannerBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so when a check fails and breaks out, the message can
        // name exactly that id. Lookups stop at the first failure; later ids are not tried.
        missingId: {
            id = R.id.btn_close;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.btn_enter;
            Button enterButton = ViewBindings.findChildViewById(rootView, id);
            if (enterButton == null) {
                break missingId;
            }

            id = R.id.pb_scanning;
            ProgressBar scanProgress = ViewBindings.findChildViewById(rootView, id);
            if (scanProgress == null) {
                break missingId;
            }

            id = R.id.tv_scanning;
            TextView scanText = ViewBindings.findChildViewById(rootView, id);
            if (scanText == null) {
                break missingId;
            }

            // The title id comes from com.dorratec.ui.R rather than this module's R. The layout must
            // use that library's tv_title id, or bind throws.
            id = com.dorratec.ui.R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so a layout whose root is another type fails with
            // ClassCastException after all lookups succeed.
            return new DialogDeviceScannerBinding((FrameLayout) rootView, closeButton, enterButton,
                scanProgress, scanText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogDeviceScannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeviceScannerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; the view is added by hand when attachToParent is
        // true, which needs a non-null parent or addView throws.
        View root = inflater.inflate(R.layout.dialog_device_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same object as getRoot, typed as FrameLayout.
     */
    @NonNull
    public FrameLayout getRootLayout() {
        return root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
