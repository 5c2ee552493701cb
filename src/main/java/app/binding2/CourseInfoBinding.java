/*
 * Binds the course info layout, a RelativeLayout root holding ten required child views: a like
 * button, a favourite icon, a divider, a share icon, a teacher avatar and name, and several text
 * labels. inflate builds the view tree and hands it to bind. bind finds each child by ID in a
 * fixed order and stops at the first one missing, throwing with that ID's resource name. Only a
 * complete set yields a binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;

/**
 * The fields, the constructor parameters and the argument list in bind all use the same order, so
 * adding or removing a view means keeping all three aligned.
 */
public final class CourseInfoBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button btnCourseLike;

    @NonNull
    public final ImageView btnFaved;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final AvatarImageView ivTeachAvatar;

    @NonNull
    public final TextView tvCourseInfo;

    @NonNull
    public final TextView tvCourseTag1;

    @NonNull
    public final TextView tvCourseTitle;

    @NonNull
    public final TextView tvLike;

    @NonNull
    public final TextView tvTeachName;

    /**
     * Assigns each view as given; bind is the only shown caller and passes them only after
     * confirming none is null.
     */
    public CourseInfoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCourseLike,
                             @NonNull ImageView btnFaved, @NonNull View divider, @NonNull ImageView ivShare,
                             @NonNull AvatarImageView ivTeachAvatar, @NonNull TextView tvCourseInfo,
                             @NonNull TextView tvCourseTag1, @NonNull TextView tvCourseTitle, @NonNull TextView tvLike,
                             @NonNull TextView tvTeachName) {
        this.rootView = rootView;
        this.btnCourseLike = btnCourseLike;
        this.btnFaved = btnFaved;
        this.divider = divider;
        this.ivShare = ivShare;
        this.ivTeachAvatar = ivTeachAvatar;
        this.tvCourseInfo = tvCourseInfo;
        this.tvCourseTag1 = tvCourseTag1;
        this.tvCourseTitle = tvCourseTitle;
        this.tvLike = tvLike;
        this.tvTeachName = tvTeachName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the inflated root carries no container layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens separately below, and it
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_course_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseInfoBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the remaining lookups and leaves id set to the ID that
        // failed, which the code after the block reports.
        missingId:
        {
            id = R.Id.btn_course_like;
            // The generic lookup casts to the declared type, so a view with the right ID but a
            // different class fails with ClassCastException here instead of being reported as
            // missing.
            Button btnCourseLike = ViewBindings.findChildViewById(rootView, id);
            if (btnCourseLike == null) {
                break missingId;
            }

            id = R.Id.btn_faved;
            ImageView btnFaved = ViewBindings.findChildViewById(rootView, id);
            if (btnFaved == null) {
                break missingId;
            }

            id = R.Id.divider;
            // divider is typed as plain View, so any view class with this ID is accepted.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.Id.iv_share;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.Id.iv_teach_avatar;
            // AvatarImageView is a project view class; the lookup matches only the ID, and the
            // assignment's cast enforces the type.
            AvatarImageView ivTeachAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivTeachAvatar == null) {
                break missingId;
            }

            id = R.Id.tv_course_info;
            TextView tvCourseInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseInfo == null) {
                break missingId;
            }

            id = R.Id.tv_course_tag1;
            TextView tvCourseTag1 = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseTag1 == null) {
                break missingId;
            }

            id = R.Id.tv_course_title;
            TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseTitle == null) {
                break missingId;
            }

            id = R.Id.tv_like;
            TextView tvLike = ViewBindings.findChildViewById(rootView, id);
            if (tvLike == null) {
                break missingId;
            }

            id = R.Id.tv_teach_name;
            TextView tvTeachName = ViewBindings.findChildViewById(rootView, id);
            if (tvTeachName == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or this cast throws ClassCastException.
            return new CourseInfoBinding((RelativeLayout) rootView, btnCourseLike, btnFaved, divider,
                    ivShare, ivTeachAvatar, tvCourseInfo, tvCourseTag1, tvCourseTitle, tvLike,
                    tvTeachName);
        }
        // Builds the error from the ID left by the failed lookup. For example, a layout lacking
        // tv_like ends here with id equal to R.Id.tv_like.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
