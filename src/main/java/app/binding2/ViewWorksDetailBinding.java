/*
 * Wraps the view_works_detail layout: a FrameLayout root holding fourteen child views, among them
 * an AppealView, an AvatarImageView, four buttons of two types, an image, an inner FrameLayout, a
 * LinearLayout, a plain View and four TextViews. bind looks up the fourteen children in a fixed
 * order, throwing a NullPointerException that names the first missing ID, then casts the root and
 * passes everything to the constructor in the order of its parameters. The inflate methods inflate
 * the layout and call bind, so instances made that way carry all fourteen references non-null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;
import com.dorratec.community.community.widget.AppealView;

/**
 * Binding for {@link  com.dorratec.community.R.layout#view_works_detail}
 */
final public class ViewWorksDetailBinding implements ViewBinding {

    /**
     * Root FrameLayout; detailLayout below is a separate FrameLayout found inside it by ID.
     */
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Custom view from the community widget package, found under appeal_view.
     */
    @NonNull
    public final AppealView appealView;

    @NonNull
    public final Button commentButton;

    @NonNull
    public final Button likeButton;

    /**
     * An ImageButton, not a Button like the other three, so code that handles the four together
     * cannot treat this one as a Button.
     */
    @NonNull
    public final ImageButton moreButton;

    @NonNull
    public final Button shareButton;

    /**
     * Inner container found under works_fl_detail, distinct from the root FrameLayout.
     */
    @NonNull
    public final FrameLayout detailLayout;

    @NonNull
    public final AvatarImageView avatarView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout introLayout;

    /**
     * Kept as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View topShadow;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView picksText;

    @NonNull
    public final TextView tagText;

    /**
     * Fifteen parameters assigned one to one; the argument order in bind must match this list,
     * since several share a type and a swap would compile but wire the wrong view.
     */
    public ViewWorksDetailBinding(
            @NonNull FrameLayout rootView,
            @NonNull AppealView appealView,
            @NonNull Button worksBtComment,
            @NonNull Button worksBtLike,
            @NonNull ImageButton worksBtMore,
            @NonNull Button worksBtShare,
            @NonNull FrameLayout worksFlDetail,
            @NonNull AvatarImageView worksIvAvatar,
            @NonNull ImageView worksIvImg,
            @NonNull LinearLayout worksLlIntroduce,
            @NonNull View worksTopShadow,
            @NonNull TextView worksTvDes,
            @NonNull TextView worksTvName,
            @NonNull TextView worksTvPicks,
            @NonNull TextView worksTvTag
    ) {
        this.rootLayout = rootView;
        this.appealView = appealView;
        this.commentButton = worksBtComment;
        this.likeButton = worksBtLike;
        this.moreButton = worksBtMore;
        this.shareButton = worksBtShare;
        this.detailLayout = worksFlDetail;
        this.avatarView = worksIvAvatar;
        this.imageView = worksIvImg;
        this.introLayout = worksLlIntroduce;
        this.topShadow = worksTopShadow;
        this.descText = worksTvDes;
        this.nameText = worksTvName;
        this.picksText = worksTvPicks;
        this.tagText = worksTvTag;
    }

    @NonNull
    public static ViewWorksDetailBinding bind(@NonNull View rootView) {
        // Lookups follow the constructor's parameter order, first appeal_view and last
        // works_tv_tag; the first null ends the method with its ID in the message.
        int appeal_view = R.id.appeal_view;    //@id/appeal_view
        AppealView appealView = ViewBindings.findChildViewById(rootView, appeal_view);
        if (appealView == null) {
            // Resolves the numeric ID to its resource name so the exception message names the
            // missing view.
            String missingValueId = rootView.getResources().getResourceName(appeal_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingValueId));
        }

        int works_bt_comment = R.id.works_bt_comment;    //@id/works_bt_comment
        Button worksBtComment = ViewBindings.findChildViewById(rootView, works_bt_comment);
        if (worksBtComment == null) {
            String missingValueId = rootView.getResources().getResourceName(works_bt_comment);
            throw new NullPointerException("Missing required view with ID: ".concat(missingValueId));
        }

        // For Button targets, a view under this ID that is not a Button throws a
        // ClassCastException at the assignment rather than giving null.
        int works_bt_like = R.id.works_bt_like;    //@id/works_bt_like
        Button worksBtLike = ViewBindings.findChildViewById(rootView, works_bt_like);
        if (worksBtLike == null) {
            String missingValueId = rootView.getResources().getResourceName(works_bt_like);
            throw new NullPointerException("Missing required view with ID: ".concat(missingValueId));
        }

        // Looked up as ImageButton; the generic lookup casts on assignment, so this ID must point
        // to an ImageButton or a subclass of it.
        int works_bt_more = R.id.works_bt_more;    //@id/works_bt_more
        ImageButton worksBtMore = ViewBindings.findChildViewById(rootView, works_bt_more);
        if (worksBtMore == null) {
            String missingValueId = rootView.getResources().getResourceName(works_bt_more);
            throw new NullPointerException("Missing required view with ID: ".concat(missingValueId));
        }

        int works_bt_share = R.id.works_bt_share;    //@id/works_bt_share
        Button worksBtShare = ViewBindings.findChildViewById(rootView, works_bt_share);
        if (worksBtShare == null) {
            String missingValueId = rootView.getResources().getResourceName(works_bt_share);
            throw new NullPointerException("Missing required view with ID: ".concat(missingValueId));
        }

        int works_fl_detail = R.id.works_fl_detail;    //@id/works_fl_detail
        FrameLayout worksFlDetail = ViewBindings.findChildViewById(rootView, works_fl_detail);
        if (worksFlDetail == null) {
            String missingValueId = rootView.getResources().getResourceName(works_fl_detail);
            throw new NullPointerException("Missing required view with ID: ".concat(missingValueId));
        }

        // Typed as the base package's AvatarImageView; the assignment casts the found view to that
        // class.
        int works_iv_avatar = R.id.works_iv_avatar;    //@id/works_iv_avatar
        AvatarImageView worksIvAvatar = ViewBindings.findChildViewById(rootView, works_iv_avatar);
        if (worksIvAvatar == null) {
            String missingValueId = rootView.getResources().getResourceName(works_iv_avatar);
            throw new NullPointerException("Missing required view with ID: ".concat(missingValueId));
        }

        int works_iv_img = R.id.works_iv_img;    //@id/works_iv_img
        ImageView worksIvImg = ViewBindings.findChildViewById(rootView, works_iv_img);
        if (worksIvImg == null) {
            String missingValueId = rootView.getResources().getResourceName(works_iv_img);
            throw new NullPointerException("Missing required view with ID: ".concat(missingValueId));
        }

        // The introduction container is a LinearLayout, unlike the FrameLayouts around it, and is
        // checked before the shadow and the texts.
        int works_ll_introduce = R.id.works_ll_introduce;    //@id/works_ll_introduce
        LinearLayout worksLlIntroduce = ViewBindings.findChildViewById(rootView, works_ll_introduce);
        if (worksLlIntroduce == null) {
            String missingValueId = rootView.getResources().getResourceName(works_ll_introduce);
            throw new NullPointerException("Missing required view with ID: ".concat(missingValueId));
        }

        // A plain View target, so any view class under works_top_shadow satisfies this lookup.
        int works_top_shadow = R.id.works_top_shadow;    //@id/works_top_shadow
        View worksTopShadow = ViewBindings.findChildViewById(rootView, works_top_shadow);
        if (worksTopShadow == null) {
            String missingValueId = rootView.getResources().getResourceName(works_top_shadow);
            throw new NullPointerException("Missing required view with ID: ".concat(missingValueId));
        }

        // The four TextView lookups run des, name, picks, tag; since they share a type, only the
        // ID tells them apart.
        int works_tv_des = R.id.works_tv_des;    //@id/works_tv_des
        TextView worksTvDes = ViewBindings.findChildViewById(rootView, works_tv_des);
        if (worksTvDes == null) {
            String missingValueId = rootView.getResources().getResourceName(works_tv_des);
            throw new NullPointerException("Missing required view with ID: ".concat(missingValueId));
        }

        int works_tv_name = R.id.works_tv_name;    //@id/works_tv_name
        TextView worksTvName = ViewBindings.findChildViewById(rootView, works_tv_name);
        if (worksTvName == null) {
            String missingValueId = rootView.getResources().getResourceName(works_tv_name);
            throw new NullPointerException("Missing required view with ID: ".concat(missingValueId));
        }

        int works_tv_picks = R.id.works_tv_picks;    //@id/works_tv_picks
        TextView worksTvPicks = ViewBindings.findChildViewById(rootView, works_tv_picks);
        if (worksTvPicks == null) {
            String missingValueId = rootView.getResources().getResourceName(works_tv_picks);
            throw new NullPointerException("Missing required view with ID: ".concat(missingValueId));
        }

        // Final lookup; after it passes, every child reference handed to the constructor is
        // non-null.
        int works_tv_tag = R.id.works_tv_tag;    //@id/works_tv_tag
        TextView worksTvTag = ViewBindings.findChildViewById(rootView, works_tv_tag);
        if (worksTvTag == null) {
            String missingValueId = rootView.getResources().getResourceName(works_tv_tag);
            throw new NullPointerException("Missing required view with ID: ".concat(missingValueId));
        }
        // Argument order matches the constructor's parameters one for one; reordering two
        // TextViews or Buttons here would still compile but mix up the fields.
        return new ViewWorksDetailBinding(
                (FrameLayout) rootView,
                appealView,
                worksBtComment,
                worksBtLike,
                worksBtMore,
                worksBtShare,
                worksFlDetail,
                worksIvAvatar,
                worksIvImg,
                worksLlIntroduce,
                worksTopShadow,
                worksTvDes,
                worksTvName,
                worksTvPicks,
                worksTvTag
        );
    }

    @NonNull
    public static ViewWorksDetailBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates with the parent only for layout parameters; attaching happens below when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.view_works_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ViewWorksDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the returned root is detached and has no container layout parameters.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public FrameLayout getRootLayout() {
        // Same object as getRoot, typed as FrameLayout for callers that need its layout methods.
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
