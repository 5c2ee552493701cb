/*
 * Binds the view_behaviour_topic_reply layout, a LinearLayout root holding two TextViews. inflate
 * creates the layout, optionally adds it to a parent, and delegates to bind. bind requires bt_up
 * and then tv_content, and throws a NullPointerException that names the first one it cannot find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class ViewBehaviourTopicReplyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView btUp;

    @NonNull
    public final TextView tvContent;

    public ViewBehaviourTopicReplyBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btUp, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.btUp = btUp;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBehaviourTopicReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so the returned root is always the new view. The view is then
     * added by hand only when asked, and a null parent with attachToParent set to true throws on
     * addView.
     */
    @NonNull
    public static ViewBehaviourTopicReplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_behaviour_topic_reply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * When bt_up is present but tv_content is absent, id equals tv_content's id at the break. The
     * message then ends in "<package>:id/tv_content".
     */
    @NonNull
    public static ViewBehaviourTopicReplyBinding bind(@NonNull View rootView) {
        // id holds the id of the view looked up last, reported if it is missing
        int id;
        missingId: {
            id = R.id.bt_up;
            TextView btUp = ViewBindings.findChildViewById(rootView, id);
            if (btUp == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The LinearLayout cast happens only after both views are found, and it throws
            // ClassCastException for any other root type.
            return new ViewBehaviourTopicReplyBinding((LinearLayout) rootView, btUp, tvContent);
        }
        // This statement runs only after a break out of the labelled block, never after the
        // return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
