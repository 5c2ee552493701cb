/*
 * Holds references to the six required child views of the view_message_letter layout under a
 * FrameLayout root. These are a container, an unread badge, three text fields and an avatar.
 * inflate creates the layout and calls bind. bind looks the ids up in a fixed order and stops at
 * the first absent one, so a failure reports exactly one id even when several are missing. The
 * constructor is public, but only bind verifies that the views exist.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;
import com.dorratec.playcommon.widget.view.QBadgeView;

public final class ViewMessageLetterBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout messageLl;

    @NonNull
    public final QBadgeView messageQUnread;

    @NonNull
    public final TextView messageTvContent;

    @NonNull
    public final TextView messageTvDes;

    @NonNull
    public final TextView messageTvTime;

    @NonNull
    public final AvatarImageView userIvAvatar;

    /**
     * Assigns the fields as given. Nothing here checks for nulls or that the views belong to one
     * tree.
     */
    public ViewMessageLetterBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout messageLl, @NonNull QBadgeView messageQUnread,
            @NonNull TextView messageTvContent, @NonNull TextView messageTvDes,
            @NonNull TextView messageTvTime, @NonNull AvatarImageView userIvAvatar) {
        this.rootView = rootView;
        this.messageLl = messageLl;
        this.messageQUnread = messageQUnread;
        this.messageTvContent = messageTvContent;
        this.messageTvDes = messageTvDes;
        this.messageTvTime = messageTvTime;
        this.userIvAvatar = userIvAvatar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the caller must place the returned root
     * itself.
     */
    @NonNull
    public static ViewMessageLetterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMessageLetterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the FrameLayout root that bind expects, instead
        // of the parent. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.view_message_letter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run message_ll, message_q_unread, message_tv_content, message_tv_des,
     * message_tv_time and then user_iv_avatar. For example, if only message_tv_time and
     * user_iv_avatar are absent, the break happens at message_tv_time and that is the one name
     * reported.
     */
    @NonNull
    public static ViewMessageLetterBinding bind(@NonNull View rootView) {
        // id holds the id of the view looked up last, reported if it is missing
        int id;
        missingId: {
            id = R.id.message_ll;
            LinearLayout messageLl = ViewBindings.findChildViewById(rootView, id);
            if (messageLl == null) {
                break missingId;
            }

            id = R.id.message_q_unread;
            QBadgeView messageQUnread = ViewBindings.findChildViewById(rootView, id);
            if (messageQUnread == null) {
                break missingId;
            }

            id = R.id.message_tv_content;
            TextView messageTvContent = ViewBindings.findChildViewById(rootView, id);
            if (messageTvContent == null) {
                break missingId;
            }

            id = R.id.message_tv_des;
            TextView messageTvDes = ViewBindings.findChildViewById(rootView, id);
            if (messageTvDes == null) {
                break missingId;
            }

            id = R.id.message_tv_time;
            TextView messageTvTime = ViewBindings.findChildViewById(rootView, id);
            if (messageTvTime == null) {
                break missingId;
            }

            id = R.id.user_iv_avatar;
            AvatarImageView userIvAvatar = ViewBindings.findChildViewById(rootView, id);
            if (userIvAvatar == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout, and only once all six
            // lookups have succeeded.
            return new ViewMessageLetterBinding((FrameLayout) rootView, messageLl, messageQUnread,
                    messageTvContent, messageTvDes, messageTvTime, userIvAvatar);
        }
        // getResourceName resolves the last assigned id to a "package:id/name" string, and that
        // string is appended to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
