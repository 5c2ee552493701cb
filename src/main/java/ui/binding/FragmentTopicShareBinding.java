/*
 * View binding for the topic share sheet: a LinearLayout root with a table of share targets and
 * text actions for delete, report and stick. bind resolves every child by id, stops at the first
 * one missing and reports its resource name in a NullPointerException; inflate only inflates the
 * layout and passes it to bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class FragmentTopicShareBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed alias of getRoot().
     */
    @NonNull

    public LinearLayout getRootLayout() {
        return rootView;
    }

    /**
     * Holds the same object as rootView, since bind takes it from the root rather than looking it
     * up.
     */
    @NonNull
    public final LinearLayout llShareLayout;

    /**
     * Looked up by the login_other_pass id, and the view must be a TableLayout in the layout.
     */
    @NonNull
    public final TableLayout loginOtherPass;

    @NonNull
    public final TextView shareFacebook;

    @NonNull
    public final TextView shareMoment;

    @NonNull
    public final TextView shareQq;

    @NonNull
    public final TextView shareQqZone;

    @NonNull
    public final TextView shareTwitter;

    @NonNull
    public final TextView shareWeChat;

    @NonNull
    public final TextView shareWeibo;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvReport;

    @NonNull
    public final TextView tvStick;

    /**
     * Takes the thirteen views already resolved by bind and does no checks of its own.
     */
    public FragmentTopicShareBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout llShareLayout,
            @NonNull TableLayout loginOtherPass,
            @NonNull TextView shareFacebook,
            @NonNull TextView shareMoment,
            @NonNull TextView shareQq,
            @NonNull TextView shareQqZone,
            @NonNull TextView shareTwitter,
            @NonNull TextView shareWeChat,
            @NonNull TextView shareWeibo,
            @NonNull TextView tvDelete,
            @NonNull TextView tvReport,
            @NonNull TextView tvStick
    ) {
        this.rootView = rootView;
        this.llShareLayout = llShareLayout;
        this.loginOtherPass = loginOtherPass;
        this.shareFacebook = shareFacebook;
        this.shareMoment = shareMoment;
        this.shareQq = shareQq;
        this.shareQqZone = shareQqZone;
        this.shareTwitter = shareTwitter;
        this.shareWeChat = shareWeChat;
        this.shareWeibo = shareWeibo;
        this.tvDelete = tvDelete;
        this.tvReport = tvReport;
        this.tvStick = tvStick;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTopicShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must add the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTopicShareBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching so the root can be added by hand; attachToParent true then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_topic_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTopicShareBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its id before the lookup, so breaking out of this block leaves id set
        // to the first missing child in this order.
        missingId: {
            // The root doubles as the share layout, so no lookup is needed and this step never
            // breaks out; a root that is not a LinearLayout throws ClassCastException.
            LinearLayout llShareLayout = (LinearLayout) rootView;

            id = R.id.login_other_pass;
            // findChildViewById searches below the root and returns null when nothing matches,
            // which sends control to the error path.
            TableLayout loginOtherPass = ViewBindings.findChildViewById(rootView, id);
            if (loginOtherPass == null) {
                break missingId;
            }

            id = R.id.share_facebook;
            TextView shareFacebook = ViewBindings.findChildViewById(rootView, id);
            if (shareFacebook == null) {
                break missingId;
            }

            id = R.id.share_moment;
            TextView shareMoment = ViewBindings.findChildViewById(rootView, id);
            if (shareMoment == null) {
                break missingId;
            }

            id = R.id.share_qq;
            TextView shareQq = ViewBindings.findChildViewById(rootView, id);
            if (shareQq == null) {
                break missingId;
            }

            id = R.id.share_qq_zone;
            TextView shareQqZone = ViewBindings.findChildViewById(rootView, id);
            if (shareQqZone == null) {
                break missingId;
            }

            id = R.id.share_twitter;
            TextView shareTwitter = ViewBindings.findChildViewById(rootView, id);
            if (shareTwitter == null) {
                break missingId;
            }

            // Example: if the WeChat and Weibo views were both absent, id would stop at
            // share_we_chat and only that name would be reported.
            id = R.id.share_we_chat;
            TextView shareWeChat = ViewBindings.findChildViewById(rootView, id);
            if (shareWeChat == null) {
                break missingId;
            }

            id = R.id.share_weibo;
            TextView shareWeibo = ViewBindings.findChildViewById(rootView, id);
            if (shareWeibo == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_report;
            TextView tvReport = ViewBindings.findChildViewById(rootView, id);
            if (tvReport == null) {
                break missingId;
            }

            // Last required child; passing this check means all eleven looked-up views were found.
            id = R.id.tv_stick;
            TextView tvStick = ViewBindings.findChildViewById(rootView, id);
            if (tvStick == null) {
                break missingId;
            }

            // rootView and llShareLayout are passed as the same view.
            return new FragmentTopicShareBinding((LinearLayout) rootView, llShareLayout,
                    loginOtherPass, shareFacebook, shareMoment, shareQq, shareQqZone, shareTwitter,
                    shareWeChat, shareWeibo, tvDelete, tvReport, tvStick);
        }
        // getResourceName converts the numeric id into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
