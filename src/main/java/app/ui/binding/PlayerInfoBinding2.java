/*
 * Wraps the dialog_player_info layout: a FrameLayout root holding a cancel button and six info
 * TextViews for date, device model, device, file format, location city and size. inflate builds
 * the tree and passes the root to bind. bind resolves the seven children in a fixed order and
 * throws on the first one absent. The root is cast to FrameLayout only when the binding object is
 * constructed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class PlayerInfoBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView deviceModelText;

    @NonNull
    public final TextView deviceText;

    @NonNull
    public final TextView fileFormatText;

    @NonNull
    public final TextView locationCityText;

    @NonNull
    public final TextView sizeText;

    public PlayerInfoBinding2(@NonNull FrameLayout rootView, @NonNull Button infoCancelButton,
            @NonNull TextView infoDateText, @NonNull TextView infoDeviceModel,
            @NonNull TextView infoDeviceText, @NonNull TextView infoFileFormat,
            @NonNull TextView infoLocationCity, @NonNull TextView infoSizeText) {
        this.rootView = rootView;
        this.cancelButton = infoCancelButton;
        this.dateText = infoDateText;
        this.deviceModelText = infoDeviceModel;
        this.deviceText = infoDeviceText;
        this.fileFormatText = infoFileFormat;
        this.locationCityText = infoLocationCity;
        this.sizeText = infoSizeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and stays detached.
     */
    @NonNull
    public static PlayerInfoBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerInfoBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false, so the parent only shapes layout params. Attaching
        // happens through addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_player_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerInfoBinding2 bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so after a break it names the view whose lookup
        // returned null.
        int id;
        // Any null lookup breaks out to the throw; falling through to the return means all seven
        // children were found.
        missingId: {
            id = R.id.info_cancel_button;
            Button infoCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (infoCancelButton == null) {
                break missingId;
            }

            id = R.id.info_date_text;
            TextView infoDateText = ViewBindings.findChildViewById(rootView, id);
            if (infoDateText == null) {
                break missingId;
            }

            id = R.id.info_device_model;
            TextView infoDeviceModel = ViewBindings.findChildViewById(rootView, id);
            if (infoDeviceModel == null) {
                break missingId;
            }

            id = R.id.info_device_text;
            TextView infoDeviceText = ViewBindings.findChildViewById(rootView, id);
            if (infoDeviceText == null) {
                break missingId;
            }

            id = R.id.info_file_format;
            TextView infoFileFormat = ViewBindings.findChildViewById(rootView, id);
            if (infoFileFormat == null) {
                break missingId;
            }

            id = R.id.info_location_city;
            TextView infoLocationCity = ViewBindings.findChildViewById(rootView, id);
            if (infoLocationCity == null) {
                break missingId;
            }

            id = R.id.info_size_text;
            TextView infoSizeText = ViewBindings.findChildViewById(rootView, id);
            if (infoSizeText == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after all seven lookups succeed, so a missing child
            // is reported before a wrong root type would raise ClassCastException.
            return new PlayerInfoBinding2((FrameLayout) rootView, infoCancelButton, infoDateText,
                    infoDeviceModel, infoDeviceText, infoFileFormat, infoLocationCity, infoSizeText
            );
        }
        // Example: with the cancel button and date text found but info_device_model absent, id
        // equals R.id.info_device_model, and the thrown message names that resource. The later
        // four lookups are never attempted.
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
