/*
 * Binds the five child views of the active_card layout, found by id under a FrameLayout root, into
 * final fields for an activity card. Both inflate overloads inflate without attaching, add the
 * root to the parent themselves only when asked, and hand the view to bind. bind looks up each id
 * in a fixed order and either returns the binding or throws, naming the first id it could not
 * find.
 */
package community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.playcommon.widget.viewgroup.PileLayout;

/** The card of an activity (event) in the community: cover, title, time, hotness and the avatars of who joined. */
public final class ActiveCardBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvHot;

    @NonNull
    public final PileLayout pileAvatar;

    public ActiveCardBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover, @NonNull TextView tvTitle, @NonNull TextView tvTime, @NonNull TextView tvHot, @NonNull PileLayout pileAvatar) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvTitle = tvTitle;
        this.tvTime = tvTime;
        this.tvHot = tvHot;
        this.pileAvatar = pileAvatar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActiveCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActiveCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.active_card, parent, false);
        if (attachToParent) {
            // Inflating against the parent with attach false still gives the root that parent's
            // layout params before it is added here. With attachToParent true, parent must not be
            // null or this throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActiveCardBinding bind(@NonNull View rootView) {
        // The id of the latest lookup, so that the exception names the first missing view.
        int id;
        // A failed lookup breaks out of this labelled block to the throw below; a successful run
        // always returns from inside it.
        missingId: {
            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_hot;
            TextView tvHot = ViewBindings.findChildViewById(rootView, id);
            if (tvHot == null) {
                break missingId;
            }

            id = R.id.pile_avatar;
            PileLayout pileAvatar = ViewBindings.findChildViewById(rootView, id);
            if (pileAvatar == null) {
                break missingId;
            }

            // The root must be a FrameLayout; any other root type fails this cast with a
            // ClassCastException.
            return new ActiveCardBinding((FrameLayout) rootView, ivCover, tvTitle, tvTime, tvHot, pileAvatar);
        }
        // getResourceName gives the full "package:id/name" form, for example ending in id/tv_time
        // when the time view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
