/*
 * Binds the fragment_production layout: a ConstraintLayout root with a card, a constraint Group,
 * two images, a RecyclerView, two MarqueeTextViews and a background view, each found by id. Both
 * inflate overloads inflate the layout and pass the root to bind, which looks up the eight
 * children in a fixed order and throws a NullPointerException naming the first missing id. Only a
 * fully found set reaches the constructor, which stores the views in final fields, and getRoot and
 * getRootLayout return the same root object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.common.widget.MarqueeTextView;

public final class ProductionBinding implements ViewBinding {
    /**
     * The root of the layout; it is never looked up by id, only cast from the view bind receives.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CardView cardView;

    /**
     * A ConstraintLayout Group is found by id like any other child; changing its visibility acts
     * on all the views it references.
     */
    @NonNull
    public final Group connectTip;

    @NonNull
    public final ImageView ivProduct;

    @NonNull
    public final ImageView ivWifiState;

    @NonNull
    public final RecyclerView rvAwards;

    @NonNull
    public final MarqueeTextView tvConnectStateTip;

    @NonNull
    public final MarqueeTextView tvConnectTip;

    @NonNull
    public final View wifiTipBackground;

    /**
     * Two parameters are renamed on the way in: cardview is stored as cardView and
     * vWifiTipBackground as wifiTipBackground, matching the cardview and v_wifi_tip_background ids
     * that bind looks up.
     */
    public ProductionBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardview,
            @NonNull Group connectTip, @NonNull ImageView ivProduct,
            @NonNull ImageView ivWifiState, @NonNull RecyclerView rvAwards,
            @NonNull MarqueeTextView tvConnectStateTip, @NonNull MarqueeTextView tvConnectTip,
            @NonNull View vWifiTipBackground) {
        this.root = rootView;
        this.cardView = cardview;
        this.connectTip = connectTip;
        this.ivProduct = ivProduct;
        this.ivWifiState = ivWifiState;
        this.rvAwards = rvAwards;
        this.tvConnectStateTip = tvConnectStateTip;
        this.tvConnectTip = tvConnectTip;
        this.wifiTipBackground = vWifiTipBackground;
    }

    /**
     * Same object as getRoot, typed as ConstraintLayout so no cast is needed.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and leaves the root unattached; the caller must add it to a
     * container.
     */
    @NonNull
    public static ProductionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always false here and done by addView below, so the inflated root, not the
        // parent, is returned and bound; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_production, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups stop at the first miss: if, say, rv_awards is absent, the card, group and both
     * images are found, the block is left with id on rv_awards, and the two text views and the
     * background are never searched.
     */
    @NonNull
    public static ProductionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each id is stored before its lookup so that, after a break, it still names the view
            // that was missing.
            id = R.ViewIds.cardview;
            CardView cardview = ViewBindings.findChildViewById(rootView, id);
            if (cardview == null) {
                break missingId;
            }

            id = R.ViewIds.connect_tip;
            Group connectTip = ViewBindings.findChildViewById(rootView, id);
            if (connectTip == null) {
                break missingId;
            }

            id = R.ViewIds.iv_product;
            ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
            if (ivProduct == null) {
                break missingId;
            }

            id = R.ViewIds.iv_wifi_state;
            ImageView ivWifiState = ViewBindings.findChildViewById(rootView, id);
            if (ivWifiState == null) {
                break missingId;
            }

            id = R.ViewIds.rv_awards;
            // The view with this id must be a RecyclerView; another class throws
            // ClassCastException on assignment rather than taking the missing-id path.
            RecyclerView rvAwards = ViewBindings.findChildViewById(rootView, id);
            if (rvAwards == null) {
                break missingId;
            }

            id = R.ViewIds.tv_connect_state_tip;
            MarqueeTextView tvConnectStateTip = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectStateTip == null) {
                break missingId;
            }

            id = R.ViewIds.tv_connect_tip;
            MarqueeTextView tvConnectTip = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectTip == null) {
                break missingId;
            }

            id = R.ViewIds.v_wifi_tip_background;
            View vWifiTipBackground = ViewBindings.findChildViewById(rootView, id);
            if (vWifiTipBackground == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null; the root is cast, so it must
            // be a ConstraintLayout.
            return new ProductionBinding((ConstraintLayout) rootView, cardview, connectTip,
                    ivProduct, ivWifiState, rvAwards, tvConnectStateTip, tvConnectTip,
                    vWifiTipBackground);
        }
        // Runs only after a break; getResourceName converts the failed id into a readable resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
