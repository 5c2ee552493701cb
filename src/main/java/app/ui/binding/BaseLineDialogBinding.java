/*
 * Binds the setting_base_line_dialog_layout layout. Its LinearLayout root holds a back image and
 * five groups named none, center, corner, grid and muti, each made of a RelativeLayout, an
 * ImageView and a TextView. bind looks up all sixteen child views by id in a fixed order and
 * throws on the first one it cannot find. The inflate overloads inflate the layout, optionally
 * attach it and then call bind. root and baseLineLayout are the same LinearLayout object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class BaseLineDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView backImage;

    /**
     * This is not a separate child: bind assigns the root view itself here, so this field and root
     * are always the same object.
     */
    @NonNull
    public final LinearLayout baseLineLayout;

    @NonNull
    public final ImageView centerImage;

    @NonNull
    public final RelativeLayout centerLayout;

    @NonNull
    public final TextView centerText;

    @NonNull
    public final ImageView cornerImage;

    @NonNull
    public final RelativeLayout cornerLayout;

    @NonNull
    public final TextView cornerText;

    @NonNull
    public final ImageView gridImage;

    @NonNull
    public final RelativeLayout gridLayout;

    @NonNull
    public final TextView gridText;

    @NonNull
    public final ImageView mutiImage;

    @NonNull
    public final RelativeLayout mutiLayout;

    @NonNull
    public final TextView mutiText;

    @NonNull
    public final ImageView noneImage;

    @NonNull
    public final RelativeLayout noneLayout;

    @NonNull
    public final TextView noneText;

    /**
     * Stores the views as given, without checking them; bind is the path that guarantees none of
     * them is null. The parameter order differs from the field order, and neighbouring parameters
     * share types. Swapping two ImageView, RelativeLayout or TextView arguments would still
     * compile but bind the wrong view.
     */
    public BaseLineDialogBinding(@NonNull LinearLayout root, @NonNull ImageView ivBsBack,
            @NonNull ImageView ivBsCenter, @NonNull ImageView ivBsCorner,
            @NonNull ImageView ivBsGrid, @NonNull ImageView ivBsMuti, @NonNull ImageView ivBsNone,
            @NonNull LinearLayout llBaseLineLayout, @NonNull RelativeLayout rlBsCenter,
            @NonNull RelativeLayout rlBsCorner, @NonNull RelativeLayout rlBsGrid,
            @NonNull RelativeLayout rlBsMuti, @NonNull RelativeLayout rlBsNone,
            @NonNull TextView tvBsCenter, @NonNull TextView tvBsCorner, @NonNull TextView tvBsGrid,
            @NonNull TextView tvBsMuti, @NonNull TextView tvBsNone) {
        this.root = root;
        this.backImage = ivBsBack;
        this.centerImage = ivBsCenter;
        this.cornerImage = ivBsCorner;
        this.gridImage = ivBsGrid;
        this.mutiImage = ivBsMuti;
        this.noneImage = ivBsNone;
        this.baseLineLayout = llBaseLineLayout;
        this.centerLayout = rlBsCenter;
        this.cornerLayout = rlBsCorner;
        this.gridLayout = rlBsGrid;
        this.mutiLayout = rlBsMuti;
        this.noneLayout = rlBsNone;
        this.centerText = tvBsCenter;
        this.cornerText = tvBsCorner;
        this.gridText = tvBsGrid;
        this.mutiText = tvBsMuti;
        this.noneText = tvBsNone;
    }

    @NonNull
    public LinearLayout getRootView() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Returns a binding in which every view field is non-null, or throws NullPointerException
     * naming the first missing id. rootView must be a LinearLayout.
     */
    @NonNull
    public static BaseLineDialogBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up, so a missing one can be reported by name.
        int id;
        // Each lookup is nested inside the previous null check, so the first missing view stops
        // the search. For example, if iv_bs_center is absent, id still holds iv_bs_center when
        // control reaches the throw.
        id = R.id.iv_bs_back;
        ImageView ivBsBack = ViewBindings.findChildViewById(rootView, R.id.iv_bs_back);
        if (ivBsBack != null) {
            id = R.id.iv_bs_center;
            ImageView ivBsCenter = ViewBindings.findChildViewById(rootView, R.id.iv_bs_center);
            if (ivBsCenter != null) {
                id = R.id.iv_bs_corner;
                ImageView ivBsCorner = ViewBindings.findChildViewById(rootView, R.id.iv_bs_corner);
                if (ivBsCorner != null) {
                    id = R.id.iv_bs_grid;
                    ImageView ivBsGrid = ViewBindings.findChildViewById(rootView, R.id.iv_bs_grid);
                    if (ivBsGrid != null) {
                        id = R.id.iv_bs_muti;
                        ImageView ivBsMuti = ViewBindings.findChildViewById(rootView, R.id.iv_bs_muti);
                        if (ivBsMuti != null) {
                            id = R.id.iv_bs_none;
                            ImageView ivBsNone = ViewBindings.findChildViewById(rootView, R.id.iv_bs_none);
                            if (ivBsNone != null) {
                                // The cast throws ClassCastException if the layout root is not a
                                // LinearLayout, before any of the remaining lookups run.
                                LinearLayout llBaseLineLayout = (LinearLayout) rootView;
                                id = R.id.rl_bs_center;
                                RelativeLayout rlBsCenter = ViewBindings.findChildViewById(rootView, R.id.rl_bs_center);
                                if (rlBsCenter != null) {
                                    id = R.id.rl_bs_corner;
                                    RelativeLayout rlBsCorner = ViewBindings.findChildViewById(rootView, R.id.rl_bs_corner);
                                    if (rlBsCorner != null) {
                                        id = R.id.rl_bs_grid;
                                        RelativeLayout rlBsGrid = ViewBindings.findChildViewById(rootView, R.id.rl_bs_grid);
                                        if (rlBsGrid != null) {
                                            id = R.id.rl_bs_muti;
                                            RelativeLayout rlBsMuti = ViewBindings.findChildViewById(rootView, R.id.rl_bs_muti);
                                            if (rlBsMuti != null) {
                                                id = R.id.rl_bs_none;
                                                RelativeLayout rlBsNone = ViewBindings.findChildViewById(rootView, R.id.rl_bs_none);
                                                if (rlBsNone != null) {
                                                    id = R.id.tv_bs_center;
                                                    TextView tvBsCenter = ViewBindings.findChildViewById(rootView, R.id.tv_bs_center);
                                                    if (tvBsCenter != null) {
                                                        id = R.id.tv_bs_corner;
                                                        TextView tvBsCorner = ViewBindings.findChildViewById(rootView, R.id.tv_bs_corner);
                                                        if (tvBsCorner != null) {
                                                            id = R.id.tv_bs_grid;
                                                            TextView tvBsGrid = ViewBindings.findChildViewById(rootView, R.id.tv_bs_grid);
                                                            if (tvBsGrid != null) {
                                                                id = R.id.tv_bs_muti;
                                                                TextView tvBsMuti = ViewBindings.findChildViewById(rootView, R.id.tv_bs_muti);
                                                                if (tvBsMuti != null) {
                                                                    id = R.id.tv_bs_none;
                                                                    TextView tvBsNone = ViewBindings.findChildViewById(rootView, R.id.tv_bs_none);
                                                                    if (tvBsNone != null) {
                                                                        // Reached only when all sixteen lookups succeed; the
                                                                        // root is cast again for the root field.
                                                                        return new BaseLineDialogBinding((LinearLayout) rootView, ivBsBack, ivBsCenter, ivBsCorner, ivBsGrid, ivBsMuti, ivBsNone, llBaseLineLayout, rlBsCenter, rlBsCorner, rlBsGrid, rlBsMuti, rlBsNone, tvBsCenter, tvBsCorner, tvBsGrid, tvBsMuti, tvBsNone);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup, so id names the missing view; getResourceName turns
        // it into a package:type/name string for the message.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    @NonNull
    public static BaseLineDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no layout parameters from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseLineDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view; parent, when given, only
        // supplies layout parameters here.
        View root = inflater.inflate(R.layout.setting_base_line_dialog_layout, parent, false);
        // Attaching is done by hand after inflating. When attachToParent is true this needs a
        // non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind validates the inflated tree, so a layout missing any required id throws here rather
        // than later.
        return bind(root);
    }
}
