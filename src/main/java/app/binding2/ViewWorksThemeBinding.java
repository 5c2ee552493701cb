/*
 * Binds the view_works_theme layout: an avatar, an image, a video icon and a name label under a
 * RelativeLayout root. inflate creates the layout, optionally adds it to a parent, and passes it
 * to bind. bind checks the four ids in order and throws on the first absent one. It uses the
 * works_iv_img and works_iv_video ids that the map item binding also looks up.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;

public final class ViewWorksThemeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AvatarImageView worksIvAvatar;

    @NonNull
    public final ImageView worksIvImg;

    @NonNull
    public final ImageView worksIvVideo;

    @NonNull
    public final TextView worksTvName;

    /**
     * Only keeps the references. A binding built here directly skips bind's existence checks.
     */
    public ViewWorksThemeBinding(@NonNull RelativeLayout rootView,
            @NonNull AvatarImageView worksIvAvatar, @NonNull ImageView worksIvImg,
            @NonNull ImageView worksIvVideo, @NonNull TextView worksTvName) {
        this.rootView = rootView;
        this.worksIvAvatar = worksIvAvatar;
        this.worksIvImg = worksIvImg;
        this.worksIvVideo = worksIvVideo;
        this.worksTvName = worksTvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewWorksThemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is created unattached so that the returned view is the RelativeLayout itself. It is
     * then added to parent only on request, which needs parent to be non-null.
     */
    @NonNull
    public static ViewWorksThemeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_works_theme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * works_iv_avatar is checked first. If the avatar is absent, that is the id reported, even
     * when works_tv_name is absent too.
     */
    @NonNull
    public static ViewWorksThemeBinding bind(@NonNull View rootView) {
        // id holds the id of the view looked up last, reported if it is missing
        int id;
        missingId: {
            id = R.id.works_iv_avatar;
            AvatarImageView worksIvAvatar = ViewBindings.findChildViewById(rootView, id);
            if (worksIvAvatar == null) {
                break missingId;
            }

            id = R.id.works_iv_img;
            ImageView worksIvImg = ViewBindings.findChildViewById(rootView, id);
            if (worksIvImg == null) {
                break missingId;
            }

            id = R.id.works_iv_video;
            ImageView worksIvVideo = ViewBindings.findChildViewById(rootView, id);
            if (worksIvVideo == null) {
                break missingId;
            }

            id = R.id.works_tv_name;
            TextView worksTvName = ViewBindings.findChildViewById(rootView, id);
            if (worksTvName == null) {
                break missingId;
            }

            // The RelativeLayout cast can throw ClassCastException, and only after all four
            // lookups have succeeded.
            return new ViewWorksThemeBinding((RelativeLayout) rootView, worksIvAvatar, worksIvImg,
                    worksIvVideo, worksTvName);
        }
        // Reached only when a lookup returned null. id then names that lookup's view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
