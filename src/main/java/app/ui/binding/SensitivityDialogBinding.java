/*
 * Binds a sensitivity settings dialog that has high, mid and low rows, each one a RelativeLayout
 * with an ImageView, plus a back ImageView. inflate builds the layout and passes its root to bind.
 * bind looks up the seven child views in a fixed order and reuses the root LinearLayout as
 * llSensitivityLayout. It throws with the resource name of the first view that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binding class for setting_sensitivity_dialog_layout.xml
 */
public final class SensitivityDialogBinding implements ViewBinding {
    /**
     * This is the same object as llSensitivityLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * The three ivSen* images come from the iv_sen_* ids and pair by name with the rlSen* rows
     * below.
     */
    @NonNull
    public final ImageView ivSenHigh;

    @NonNull
    public final ImageView ivSenLow;

    @NonNull
    public final ImageView ivSenMid;

    @NonNull
    public final ImageView ivSensitivityBack;

    @NonNull
    public final LinearLayout llSensitivityLayout;

    /**
     * Row containers found under the rl_sen_* ids.
     */
    @NonNull
    public final RelativeLayout rlSenHigh;

    @NonNull
    public final RelativeLayout rlSenLow;

    @NonNull
    public final RelativeLayout rlSenMid;

    public SensitivityDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSenHigh,
                                      @NonNull ImageView ivSenLow, @NonNull ImageView ivSenMid,
                                      @NonNull ImageView ivSensitivityBack, @NonNull LinearLayout llSensitivityLayout,
                                      @NonNull RelativeLayout rlSenHigh, @NonNull RelativeLayout rlSenLow,
                                      @NonNull RelativeLayout rlSenMid) {
        this.rootView = rootView;
        this.ivSenHigh = ivSenHigh;
        this.ivSenLow = ivSenLow;
        this.ivSenMid = ivSenMid;
        this.ivSensitivityBack = ivSensitivityBack;
        this.llSensitivityLayout = llSensitivityLayout;
        this.rlSenHigh = rlSenHigh;
        this.rlSenLow = rlSenLow;
        this.rlSenMid = rlSenMid;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static SensitivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SensitivityDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so bind receives the layout root; a true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.setting_sensitivity_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SensitivityDialogBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds the id that could not be found.
        int id;
        // Lookup order decides which id is reported: if both iv_sen_low and rl_sen_mid are absent,
        // the message names iv_sen_low.
        missingId: {
            id = R.id.iv_sen_high;
            ImageView ivSenHigh = ViewBindings.findChildViewById(rootView, id);
            if (ivSenHigh == null) {
                break missingId;
            }

            id = R.id.iv_sen_low;
            ImageView ivSenLow = ViewBindings.findChildViewById(rootView, id);
            if (ivSenLow == null) {
                break missingId;
            }

            id = R.id.iv_sen_mid;
            ImageView ivSenMid = ViewBindings.findChildViewById(rootView, id);
            if (ivSenMid == null) {
                break missingId;
            }

            id = R.id.iv_sensitivity_back;
            ImageView ivSensitivityBack = ViewBindings.findChildViewById(rootView, id);
            if (ivSensitivityBack == null) {
                break missingId;
            }

            // The root itself, so no lookup is made and id is left unchanged; the cast throws
            // ClassCastException if the root is not a LinearLayout.
            LinearLayout llSensitivityLayout = (LinearLayout) rootView;

            id = R.id.rl_sen_high;
            RelativeLayout rlSenHigh = ViewBindings.findChildViewById(rootView, id);
            if (rlSenHigh == null) {
                break missingId;
            }

            id = R.id.rl_sen_low;
            RelativeLayout rlSenLow = ViewBindings.findChildViewById(rootView, id);
            if (rlSenLow == null) {
                break missingId;
            }

            id = R.id.rl_sen_mid;
            RelativeLayout rlSenMid = ViewBindings.findChildViewById(rootView, id);
            if (rlSenMid == null) {
                break missingId;
            }

            // Reached only when all seven lookups have returned a view.
            return new SensitivityDialogBinding((LinearLayout) rootView, ivSenHigh, ivSenLow, ivSenMid,
                    ivSensitivityBack, llSensitivityLayout, rlSenHigh, rlSenLow, rlSenMid);
        }
        // Reached only through a break; getResourceName turns the stored id into its
        // package:type/name form.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
