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

/**
 * Binding for the manual camera controls. rootView is typed as View because it holds whatever
 * parent the layout was inflated into, not a root of its own.
 */
public final class CameraManualBinding implements ViewBinding {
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

    public CameraManualBinding(@NonNull View rootView2, @NonNull ImageView leftImg2, @NonNull TextView manualAeText2, @NonNull TextView manualAfText2, @NonNull TextView manualIsoText2, @NonNull RulerView manualRuler2, @NonNull TextView manualSecText2, @NonNull TextView manualWbText2, @NonNull TextView manualWtText2, @NonNull ImageView rightImg2) {
        this.rootView = rootView2;
        this.leftImg = leftImg2;
        this.manualAeText = manualAeText2;
        this.manualAfText = manualAfText2;
        this.manualIsoText = manualIsoText2;
        this.manualRuler = manualRuler2;
        this.manualSecText = manualSecText2;
        this.manualWbText = manualWbText2;
        this.manualWtText = manualWtText2;
        this.rightImg = rightImg2;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * There is no variant without a parent, because the layout's views are attached straight into
     * parent and parent itself becomes the binding's root.
     */
    @NonNull
    public static CameraManualBinding inflateInto(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent != null) {
            // The two-argument inflate attaches the result to parent. bind then searches all of
            // parent, so parent must not already hold other views with these IDs or those may be
            // picked up instead.
            inflater.inflate(R.layout.view_camera_manual, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    /**
     * Nine lookups run in a fixed order, from the left image to the right image. id tracks the
     * lookup in progress, so the exception names the first missing view in that order.
     */
    /** The same as inflateInto: the merge layout's views go into parent. */
    @NonNull
    public static CameraManualBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateInto(inflater, parent);
    }

    @NonNull
    public static CameraManualBinding bind(@NonNull View rootView2) {
        int id = R.ViewIds.left_img;
        ImageView leftImg2 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
        if (leftImg2 != null) {
            int id2 = R.ViewIds.manual_ae_text;
            TextView manualAeText2 = (TextView) ViewBindings.findChildViewById(rootView2, id2);
            if (manualAeText2 != null) {
                int id3 = R.ViewIds.manual_af_text;
                TextView manualAfText2 = (TextView) ViewBindings.findChildViewById(rootView2, id3);
                if (manualAfText2 != null) {
                    int id4 = R.ViewIds.manual_iso_text;
                    TextView manualIsoText2 = (TextView) ViewBindings.findChildViewById(rootView2, id4);
                    if (manualIsoText2 != null) {
                        int id5 = R.ViewIds.manual_ruler;
                        RulerView manualRuler2 = (RulerView) ViewBindings.findChildViewById(rootView2, id5);
                        if (manualRuler2 != null) {
                            int id6 = R.ViewIds.manual_sec_text;
                            TextView manualSecText2 = (TextView) ViewBindings.findChildViewById(rootView2, id6);
                            if (manualSecText2 != null) {
                                int id7 = R.ViewIds.manual_wb_text;
                                TextView manualWbText2 = (TextView) ViewBindings.findChildViewById(rootView2, id7);
                                if (manualWbText2 != null) {
                                    int id8 = R.ViewIds.manual_wt_text;
                                    TextView manualWtText2 = (TextView) ViewBindings.findChildViewById(rootView2, id8);
                                    if (manualWtText2 != null) {
                                        int id9 = R.ViewIds.right_img;
                                        ImageView rightImg2 = (ImageView) ViewBindings.findChildViewById(rootView2, id9);
                                        if (rightImg2 != null) {
                                            // The root is stored without a cast, so any View type
                                            // is accepted here, unlike the other bindings.
                                            return new CameraManualBinding(rootView2, leftImg2, manualAeText2, manualAfText2, manualIsoText2, manualRuler2, manualSecText2, manualWbText2, manualWtText2, rightImg2);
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
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
