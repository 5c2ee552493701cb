/*
 * Holds typed references to the views of the activity_bind_account layout: a LinearLayout root, a
 * submit button, a checkbox, a title text, two custom views from the account package and two
 * nested bindings for included layouts. A caller gets an instance from inflate or
 * inflateWithParent, which inflate the layout and pass its root to bind, or by calling bind on a
 * view already inflated from this layout. bind looks up every child by ID and throws a
 * NullPointerException naming the first absent ID, so an instance built through bind has all eight
 * references set. getRoot and getRootLayout return the same root object.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.community.me.account.view.ViewMeGetCode;
import com.dorratec.community.me.account.view.ViewMeName;

/**
 * Binding for {@link  com.dorratec.community.R.layout#activity_bind_account}
 */
final public class ActivityBindAccountBinding implements ViewBinding {

    /**
     * Root of the layout; bind casts the view it is given to LinearLayout, so a root of another
     * type fails there with a ClassCastException.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Binding of the included divider layout, made by passing the view found under bind_divider to
     * DividerBinding.bind rather than keeping the raw view.
     */
    @NonNull
    public final DividerBinding dividerBinding;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final CheckBox changeCheck;

    /**
     * Nested binding for the included title bar, built the same way from the view found under
     * community_titlebar.
     */
    @NonNull
    public final CommunityTitlebarBinding titlebar;

    @NonNull
    public final ViewMeGetCode codeView;

    @NonNull
    public final ViewMeName nameView;

    @NonNull
    public final TextView titleText;

    /**
     * Stores the given references without checks; bind is the path that verifies each view exists
     * before calling this constructor.
     */
    public ActivityBindAccountBinding(
            @NonNull LinearLayout rootView,
            @NonNull DividerBinding bindDivider,
            @NonNull Button btSubmit,
            @NonNull CheckBox cbChange,
            @NonNull CommunityTitlebarBinding communityTitlebar,
            @NonNull ViewMeGetCode getCodeView,
            @NonNull ViewMeName nameView,
            @NonNull TextView tvTitle
    ) {
        this.rootLayout = rootView;
        this.dividerBinding = bindDivider;
        this.submitButton = btSubmit;
        this.changeCheck = cbChange;
        this.titlebar = communityTitlebar;
        this.codeView = getCodeView;
        this.nameView = nameView;
        this.titleText = tvTitle;
    }

    @NonNull
    public static ActivityBindAccountBinding bind(@NonNull View rootView) {
        // Lookups run in a fixed order and stop at the first missing ID, so the exception names
        // only that one ID even when several are absent.
        int bind_divider = R.id.bind_divider;    //@id/bind_divider
        View bindDividerView = ViewBindings.findChildViewById(rootView, bind_divider);
        if (bindDividerView == null) {
            // Turns the integer ID into its resource name so the exception message names the view
            // instead of a raw number.
            String missingValueId = rootView.getResources().getResourceName(bind_divider);
            throw new NullPointerException("Missing required view with ID: ".concat(missingValueId));
        }
        // The included layout's own bind checks the views inside it, so a missing child there
        // surfaces as that binding's exception.
        DividerBinding bindDivider = DividerBinding.bind(bindDividerView);

        int bt_submit = R.id.bt_submit;    //@id/bt_submit
        Button btSubmit = ViewBindings.findChildViewById(rootView, bt_submit);
        if (btSubmit == null) {
            String missingValueId = rootView.getResources().getResourceName(bt_submit);
            throw new NullPointerException("Missing required view with ID: ".concat(missingValueId));
        }

        int cb_change = R.id.cb_change;    //@id/cb_change
        CheckBox cbChange = ViewBindings.findChildViewById(rootView, cb_change);
        if (cbChange == null) {
            String missingValueId = rootView.getResources().getResourceName(cb_change);
            throw new NullPointerException("Missing required view with ID: ".concat(missingValueId));
        }

        int community_titlebar = R.id.community_titlebar;    //@id/community_titlebar
        View communityTitlebarView = ViewBindings.findChildViewById(rootView, community_titlebar);
        if (communityTitlebarView == null) {
            String missingValueId = rootView.getResources().getResourceName(community_titlebar);
            throw new NullPointerException("Missing required view with ID: ".concat(missingValueId));
        }
        CommunityTitlebarBinding communityTitlebar = CommunityTitlebarBinding.bind(communityTitlebarView);

        int get_code_view = R.id.get_code_view;    //@id/get_code_view
        ViewMeGetCode getCodeView = ViewBindings.findChildViewById(rootView, get_code_view);
        if (getCodeView == null) {
            String missingValueId = rootView.getResources().getResourceName(get_code_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingValueId));
        }

        int name_view = R.id.name_view;    //@id/name_view
        ViewMeName nameView = ViewBindings.findChildViewById(rootView, name_view);
        if (nameView == null) {
            String missingValueId = rootView.getResources().getResourceName(name_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingValueId));
        }

        int tv_title = R.id.tv_title;    //@id/tv_title
        TextView tvTitle = ViewBindings.findChildViewById(rootView, tv_title);
        if (tvTitle == null) {
            String missingValueId = rootView.getResources().getResourceName(tv_title);
            throw new NullPointerException("Missing required view with ID: ".concat(missingValueId));
        }
        // The root cast happens only after every child was found, so a missing ID is reported
        // before any ClassCastException on the root.
        return new ActivityBindAccountBinding(
                (LinearLayout) rootView,
                bindDivider,
                btSubmit,
                cbChange,
                communityTitlebar,
                getCodeView,
                nameView,
                tvTitle
        );
    }

    @NonNull
    public static ActivityBindAccountBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attach set to false lets the inflater build layout parameters from
        // the parent without adding the view; the view is added by hand only when attachToParent
        // is true.
        View view = inflater.inflate(R.layout.activity_bind_account, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout parameters from a container and stays
        // unattached for the caller to place.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Same object as getRootLayout, typed as View to satisfy the ViewBinding interface.
        return rootLayout;
    }

}
