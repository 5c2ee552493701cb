/*
 * Binds the fragment_devices layout: a connect button, a firmware update area, a more button, a
 * ViewPager with its page indicator, and name and choose texts. The inflate methods create the
 * tree from that layout and give its root to bind. bind resolves the eight children in a fixed
 * order and stops with an exception naming the first id it cannot find. Several fields use this
 * app's own widget classes, so each found view must really be of that class for the binding to be
 * built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.common.widget.MarqueeTextView;
import com.dorratec.zyplay.common.widget.ViewPagerIndicator;

public final class FragmentDevicesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btnConnect;

    @NonNull
    public final LinearLayout firmwareUpdateLayout;

    @NonNull
    public final ImageButton ibMore;

    /**
     * Typed as the app's own ViewPagerIndicator, so the view with this id must be one.
     */
    @NonNull
    public final ViewPagerIndicator indicator;

    @NonNull
    public final TextView tvChoose;

    /**
     * Typed as MarqueeTextView, not a plain TextView, so callers get that class's methods
     * directly.
     */
    @NonNull
    public final MarqueeTextView tvName;

    @NonNull
    public final TextView update;

    @NonNull
    public final ViewPager vpProducts;

    public FragmentDevicesBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConnect,
            @NonNull LinearLayout firmwareUpdateLayout, @NonNull ImageButton ibMore,
            @NonNull ViewPagerIndicator indicator, @NonNull TextView tvChoose,
            @NonNull MarqueeTextView tvName, @NonNull TextView update,
            @NonNull ViewPager vpProducts) {
        this.rootView = rootView;
        this.btnConnect = btnConnect;
        this.firmwareUpdateLayout = firmwareUpdateLayout;
        this.ibMore = ibMore;
        this.indicator = indicator;
        this.tvChoose = tvChoose;
        this.tvName = tvName;
        this.update = update;
        this.vpProducts = vpProducts;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is created detached; it is attached below only when attachToParent is true, and
        // then parent must not be null.
        View root = inflater.inflate(R.layout.fragment_devices, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevicesBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so after a break it names the view that was not found.
        int id;
        missingId: {
            id = R.id.btn_connect;
            Button btnConnect = ViewBindings.findChildViewById(rootView, id);
            if (btnConnect == null) {
                break missingId;
            }

            id = R.id.firmware_update_layout;
            LinearLayout firmwareUpdateLayout = ViewBindings.findChildViewById(rootView, id);
            if (firmwareUpdateLayout == null) {
                break missingId;
            }

            id = R.id.ib_more;
            ImageButton ibMore = ViewBindings.findChildViewById(rootView, id);
            if (ibMore == null) {
                break missingId;
            }

            id = R.id.indicator;
            // The lookup is generic, and the result is cast to the variable's type on assignment;
            // a view with this id of a different class throws ClassCastException rather than
            // reaching the null check.
            ViewPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.tv_choose;
            TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
            if (tvChoose == null) {
                break missingId;
            }

            id = R.id.tv_name;
            MarqueeTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.update;
            TextView update = ViewBindings.findChildViewById(rootView, id);
            if (update == null) {
                break missingId;
            }

            id = R.id.vp_products;
            // The ViewPager is the last required child; if all eight lookups pass, the binding is
            // built at once.
            ViewPager vpProducts = ViewBindings.findChildViewById(rootView, id);
            if (vpProducts == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout only now, after all lookups have succeeded.
            return new FragmentDevicesBinding((ConstraintLayout) rootView, btnConnect,
                    firmwareUpdateLayout, ibMore, indicator, tvChoose, tvName, update, vpProducts);
        }
        // Converts the stored numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
