/*
 * Binds five text views from one layout that is inflated straight into a caller's container.
 * inflate adds the layout's content to the given parent, then bind searches that parent for the
 * five ids in order, so the binding's root is the caller's parent rather than a view created here.
 * A missing id ends the search with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class CamPtzInfoBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView infoAperture;

    @NonNull
    public final TextView infoEV;

    @NonNull
    public final TextView infoISO;

    @NonNull
    public final TextView infoShutter;

    @NonNull
    public final TextView infoWB;

    public CamPtzInfoBinding(@NonNull View rootView, @NonNull TextView infoAperture,
            @NonNull TextView infoEV, @NonNull TextView infoISO, @NonNull TextView infoShutter,
            @NonNull TextView infoWB) {
        this.rootView = rootView;
        this.infoAperture = infoAperture;
        this.infoEV = infoEV;
        this.infoISO = infoISO;
        this.infoShutter = infoShutter;
        this.infoWB = infoWB;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The two-argument inflate attaches the inflated content to parent, which is why bind receives
     * parent and not the inflater's return value. The explicit null check makes a null parent fail
     * here, with the message parent.
     */
    @NonNull
    public static CamPtzInfoBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_cam_ptz_info, parent);
        return bind(parent);
    }

    /**
     * rootView may be any View; it is stored as it is, with no cast. Lookups run aperture, EV,
     * ISO, shutter, WB. If info_ISO is absent, for example, the message names info_ISO and the
     * last two ids are never searched.
     */
    @NonNull
    public static CamPtzInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.ViewIds.info_aperture;
            TextView infoAperture = ViewBindings.findChildViewById(rootView, id);
            if (infoAperture == null) {
                break missingId;
            }

            id = R.ViewIds.info_EV;
            TextView infoEV = ViewBindings.findChildViewById(rootView, id);
            if (infoEV == null) {
                break missingId;
            }

            id = R.ViewIds.info_ISO;
            TextView infoISO = ViewBindings.findChildViewById(rootView, id);
            if (infoISO == null) {
                break missingId;
            }

            id = R.ViewIds.info_shutter;
            TextView infoShutter = ViewBindings.findChildViewById(rootView, id);
            if (infoShutter == null) {
                break missingId;
            }

            id = R.ViewIds.info_WB;
            TextView infoWB = ViewBindings.findChildViewById(rootView, id);
            if (infoWB == null) {
                break missingId;
            }

            return new CamPtzInfoBinding(rootView, infoAperture, infoEV, infoISO, infoShutter,
                    infoWB);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
