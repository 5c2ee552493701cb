/*
 * Gives typed access to the views of one inflated layout whose root is a ConstraintLayout. The
 * inflate overloads build the view tree and hand its root to bind. bind looks up fourteen required
 * child views by id in a fixed order and passes them, with the root, to the constructor. The first
 * view that is not found stops the lookups and raises a NullPointerException naming that id. All
 * fields are final, so each binding stays tied to one tree, and getRoot and getRootLayout both
 * return its root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.opencv.R;

/**
 * Binding for黑卡扫码连接弹窗（dialog_black_card_camera_wifi_connect.xml）。
 */
public final class BlackCardWifiConnectBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TextView actionButton;

    @NonNull
    public final ImageView centerImage;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView mainTip;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout scanQrContainer;

    @NonNull
    public final TextView scanTip;

    @NonNull
    public final TextView subTip;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout wifiNameLayout;

    @NonNull
    public final EditText wifiPasswordInput;

    @NonNull
    public final LinearLayout wifiPasswordLayout;

    @NonNull
    public final TextView wifiSsidText;

    /**
     * Arguments are positional, and each one lands in the field for the same view even where the
     * parameter name is shorter. bind passes them in exactly this order, so adding a view needs a
     * field, a parameter, an assignment and a lookup in bind, all kept in step.
     */
    public BlackCardWifiConnectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
            @NonNull TextView btn, @NonNull ImageView centerImg, @NonNull ImageView close,
            @NonNull TextView mainTip, @NonNull RecyclerView recycler,
            @NonNull FrameLayout scanQrContainer, @NonNull TextView scanTip,
            @NonNull TextView subTip, @NonNull TextView title, @NonNull LinearLayout wifiNameLayout,
            @NonNull EditText wifiPassword, @NonNull LinearLayout wifiPasswordLayout,
            @NonNull TextView wifiSsid) {
        this.rootView = rootView;
        this.backImage = back;
        this.actionButton = btn;
        this.centerImage = centerImg;
        this.closeImage = close;
        this.mainTip = mainTip;
        this.recyclerView = recycler;
        this.scanQrContainer = scanQrContainer;
        this.scanTip = scanTip;
        this.subTip = subTip;
        this.titleText = title;
        this.wifiNameLayout = wifiNameLayout;
        this.wifiPasswordInput = wifiPassword;
        this.wifiPasswordLayout = wifiPasswordLayout;
        this.wifiSsidText = wifiSsid;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container and is not
     * attached to anything.
     */
    @NonNull
    public static BlackCardWifiConnectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A given parent goes to the inflater with attach set to false, so it only supplies
     * LayoutParams for the root; addView then attaches it on request. Passing attachToParent as
     * true with a null parent fails at addView, so callers that attach must pass a parent.
     */
    @NonNull
    public static BlackCardWifiConnectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is named through com.dorratec.zyplay.R in full because the bare R in this file
        // is org.opencv.R.
        View root = inflater.inflate(com.dorratec.zyplay.R.layout.dialog_black_card_camera_wifi_connect,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, or the cast in the constructor call throws
     * ClassCastException, and that happens only after every lookup has passed. Each lookup is
     * assigned to the type its local variable declares. A view that has the right id but a
     * different class therefore fails with ClassCastException, not with the missing-view message.
     */
    @NonNull
    public static BlackCardWifiConnectBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // For example, if back and btn are found but centerImg is not, id still holds the
        // center_img value when the break happens, so the message names that entry and the later
        // lookups never run.
        missingId: {
            // This id is taken from the imported org.opencv.R, while the others come from
            // com.dorratec.zyplay.R or com.dorratec.ui.R. The lookup succeeds only if the layout's
            // view carries that same id value.
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.ViewIds.btn;
            TextView btn = ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.ViewIds.center_img;
            ImageView centerImg = ViewBindings.findChildViewById(rootView, id);
            if (centerImg == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.ViewIds.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.ViewIds.main_tip;
            TextView mainTip = ViewBindings.findChildViewById(rootView, id);
            if (mainTip == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.ViewIds.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.ViewIds.scan_qr_container;
            FrameLayout scanQrContainer = ViewBindings.findChildViewById(rootView, id);
            if (scanQrContainer == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.ViewIds.scan_tip;
            TextView scanTip = ViewBindings.findChildViewById(rootView, id);
            if (scanTip == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.ViewIds.sub_tip;
            TextView subTip = ViewBindings.findChildViewById(rootView, id);
            if (subTip == null) {
                break missingId;
            }

            // The title id comes from com.dorratec.ui.R, a third resource class. Like back, it must
            // equal the id the layout assigns.
            id = com.dorratec.ui.R.UiViewIds.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.ViewIds.wifi_name_layout;
            LinearLayout wifiNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (wifiNameLayout == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.ViewIds.wifi_password;
            EditText wifiPassword = ViewBindings.findChildViewById(rootView, id);
            if (wifiPassword == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.ViewIds.wifi_password_layout;
            LinearLayout wifiPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (wifiPasswordLayout == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.ViewIds.wifi_ssid;
            TextView wifiSsid = ViewBindings.findChildViewById(rootView, id);
            if (wifiSsid == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups found a view; the ConstraintLayout cast here
            // is the only check on the root's type.
            return new BlackCardWifiConnectBinding((ConstraintLayout) rootView, back, btn, centerImg,
                    close, mainTip, recycler, scanQrContainer, scanTip, subTip, title, wifiNameLayout,
                    wifiPassword, wifiPasswordLayout, wifiSsid);
        }
        // getResourceName turns the integer id into its full package:type/entry name for the
        // message. The id must exist in the resources, since getResourceName throws
        // NotFoundException otherwise.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
