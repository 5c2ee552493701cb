/*
 * Binds the views of a merge layout for manual camera controls. inflateInto adds the layout's
 * children straight into the given parent, and bind then looks up nine required views inside that
 * parent. The layout has no root of its own, so rootView and getRoot are the parent passed in.
 * bind checks the views in a fixed order and throws at the first failed lookup, naming that view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.widget.view.RulerView;
import com.dorratec.zyplay.R;

public final class CameraManualBinding implements ViewBinding {
    /**
     * This is the parent container the merge content was inflated into, not a view created by this
     * layout.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final ImageView leftImg;
    @NonNull
    public final TextView manualAeText;
    @NonNull
    public final TextView manualAfText;
    @NonNull
    public final TextView manualIsoText;
    @NonNull
    public final RulerView manualRuler;
    @NonNull
    public final TextView manualSecText;
    @NonNull
    public final TextView manualWbText;
    @NonNull
    public final TextView manualWtText;
    @NonNull
    public final ImageView rightImg;

    public CameraManualBinding(@NonNull View rootView, @NonNull ImageView leftImg, @NonNull TextView manualAeText, @NonNull TextView manualAfText, @NonNull TextView manualIsoText, @NonNull RulerView manualRuler, @NonNull TextView manualSecText, @NonNull TextView manualWbText, @NonNull TextView manualWtText, @NonNull ImageView rightImg) {
        this.rootView = rootView;
        this.leftImg = leftImg;
        this.manualAeText = manualAeText;
        this.manualAfText = manualAfText;
        this.manualIsoText = manualIsoText;
        this.manualRuler = manualRuler;
        this.manualSecText = manualSecText;
        this.manualWbText = manualWbText;
        this.manualWtText = manualWtText;
        this.rightImg = rightImg;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CameraManualBinding inflateInto(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The explicit check is needed because @NonNull is only an annotation and is not enforced
        // at run time; a null parent fails here with the message "parent" before anything is
        // inflated.
        if (parent != null) {
            // The two-argument inflate attaches to a non-null root, which a merge layout requires,
            // so its children become direct children of parent.
            inflater.inflate(R.layout.view_camera_manual, parent);
            // bind searches parent rather than the inflate result; the views were already added,
            // so they remain in parent even if bind throws.
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    /** The same as inflateInto: the merge layout's views go into parent. */
    @NonNull
    public static CameraManualBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateInto(inflater, parent);
    }

    @NonNull
    public static CameraManualBinding bind(@NonNull View rootView) {
        // The nine lookups run in the order of the fields; at the first null the chain stops, and
        // id is left at that view's id.
        int id = R.ViewIds.left_img;
        ImageView leftImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (leftImg != null) {
            int id2 = R.ViewIds.manual_ae_text;
            TextView manualAeText = (TextView) ViewBindings.findChildViewById(rootView, id2);
            if (manualAeText != null) {
                int id3 = R.ViewIds.manual_af_text;
                TextView manualAfText = (TextView) ViewBindings.findChildViewById(rootView, id3);
                if (manualAfText != null) {
                    int id4 = R.ViewIds.manual_iso_text;
                    TextView manualIsoText = (TextView) ViewBindings.findChildViewById(rootView, id4);
                    if (manualIsoText != null) {
                        int id5 = R.ViewIds.manual_ruler;
                        RulerView manualRuler = (RulerView) ViewBindings.findChildViewById(rootView, id5);
                        if (manualRuler != null) {
                            int id6 = R.ViewIds.manual_sec_text;
                            TextView manualSecText = (TextView) ViewBindings.findChildViewById(rootView, id6);
                            if (manualSecText != null) {
                                int id7 = R.ViewIds.manual_wb_text;
                                TextView manualWbText = (TextView) ViewBindings.findChildViewById(rootView, id7);
                                if (manualWbText != null) {
                                    int id8 = R.ViewIds.manual_wt_text;
                                    TextView manualWtText = (TextView) ViewBindings.findChildViewById(rootView, id8);
                                    if (manualWtText != null) {
                                        int id9 = R.ViewIds.right_img;
                                        ImageView rightImg = (ImageView) ViewBindings.findChildViewById(rootView, id9);
                                        if (rightImg != null) {
                                            // The constructor gets the same view that was
                                            // searched, uncast, so any View type works as the root
                                            // here.
                                            return new CameraManualBinding(rootView, leftImg, manualAeText, manualAfText, manualIsoText, manualRuler, manualSecText, manualWbText, manualWtText, rightImg);
                                        }
                                        id = id9;
                                    } else {
                                        id = id8;
                                    }
                                } else {
                                    id = id7;
                                }
                            } else {
                                id = id6;
                            }
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    // Example: left_img and manual_ae_text are found but manual_af_text is not, so
                    // the third check fails, id becomes id3, the message names manual_af_text, and
                    // later views are never looked up.
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // getResourceName turns the int id into a full package:type/entry name for the message; if
        // the id has no resource it throws Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
