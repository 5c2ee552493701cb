/*
 * Gives typed, non-null access to the views of the dialog_device_scanner layout, whose root is a
 * FrameLayout. Either inflate overload builds the tree and passes it to bind. bind resolves the
 * close and enter buttons, the progress bar and two text views by id, and throws with the name of
 * the first id it cannot find. Every instance it returns therefore holds all five children.
 */
package app.ui.binding;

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

public final class DeviceScannerDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final Button btnEnter;

    @NonNull
    public final ProgressBar pbScanning;

    @NonNull
    public final TextView tvScanning;

    @NonNull
    public final TextView tvTitle;

    public DeviceScannerDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnClose,
            @NonNull Button btnEnter, @NonNull ProgressBar pbScanning, @NonNull TextView tvScanning,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnEnter = btnEnter;
        this.pbScanning = pbScanning;
        this.tvScanning = tvScanning;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceScannerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root receives no parent layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceScannerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens through addView below, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_device_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceScannerDialogBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order close, enter, progress bar, scanning text, title. id is updated
        // before each search, so a break reports the first absent view.
        missingId: {
            id = R.id.btn_close;
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_enter;
            Button btnEnter = ViewBindings.findChildViewById(rootView, id);
            if (btnEnter == null) {
                break missingId;
            }

            id = R.id.pb_scanning;
            ProgressBar pbScanning = ViewBindings.findChildViewById(rootView, id);
            if (pbScanning == null) {
                break missingId;
            }

            id = R.id.tv_scanning;
            TextView tvScanning = ViewBindings.findChildViewById(rootView, id);
            if (tvScanning == null) {
                break missingId;
            }

            // This id comes from the com.dorratec.ui resource class, not this module's R.
            id = com.dorratec.ui.R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to FrameLayout without any lookup. A different root type fails with
            // a ClassCastException instead of the missing-id message.
            return new DeviceScannerDialogBinding((FrameLayout) rootView, btnClose, btnEnter, pbScanning, tvScanning,
                    tvTitle);
        }
        // getResourceName resolves the numeric id to its resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
