/*
 * Wraps the view_letter_right layout: a LinearLayout root holding an image button, an
 * AvatarImageView, a ProgressBar and two TextViews. bind finds the five children by ID in a fixed
 * order, throws a NullPointerException naming the first one absent, and only then casts the root
 * and builds the binding. inflate and inflateWithParent inflate the layout and pass the root to
 * bind, so every instance comes from those same checks unless the constructor is called directly.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;

/**
 * Binding for {@link  com.dorratec.community.R.layout#view_letter_right}
 */
final public class ViewLetterRightBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageButton failedButton;

    /**
     * Custom avatar view from the base view package; the lookup's generic result is cast to
     * AvatarImageView at the assignment, so a view of another class under letter_iv_avatar throws
     * a ClassCastException.
     */
    @NonNull
    public final AvatarImageView avatarView;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView timeText;

    /**
     * Plain field assignment; the constructor takes its arguments as given, and bind is the method
     * that checks them.
     */
    public ViewLetterRightBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageButton letterIbFailed,
            @NonNull AvatarImageView letterIvAvatar,
            @NonNull ProgressBar letterPbLoading,
            @NonNull TextView letterTvContent,
            @NonNull TextView letterTvTime
    ) {
        this.rootLayout = rootView;
        this.failedButton = letterIbFailed;
        this.avatarView = letterIvAvatar;
        this.loadingBar = letterPbLoading;
        this.contentText = letterTvContent;
        this.timeText = letterTvTime;
    }

    @NonNull
    public static ViewLetterRightBinding bind(@NonNull View rootView) {
        // The failed button is looked up first, so if it and later views are missing the message
        // names letter_ib_failed.
        int letter_ib_failed = R.id.letter_ib_failed;    //@id/letter_ib_failed
        ImageButton letterIbFailed = ViewBindings.findChildViewById(rootView, letter_ib_failed);
        if (letterIbFailed == null) {
            String missingValueId = rootView.getResources().getResourceName(letter_ib_failed);
            throw new NullPointerException("Missing required view with ID: ".concat(missingValueId));
        }

        int letter_iv_avatar = R.id.letter_iv_avatar;    //@id/letter_iv_avatar
        AvatarImageView letterIvAvatar = ViewBindings.findChildViewById(rootView, letter_iv_avatar);
        if (letterIvAvatar == null) {
            String missingValueId = rootView.getResources().getResourceName(letter_iv_avatar);
            throw new NullPointerException("Missing required view with ID: ".concat(missingValueId));
        }

        // Typed as ProgressBar; the generic lookup casts on assignment, so a different widget
        // under this ID throws a ClassCastException rather than giving null.
        int letter_pb_loading = R.id.letter_pb_loading;    //@id/letter_pb_loading
        ProgressBar letterPbLoading = ViewBindings.findChildViewById(rootView, letter_pb_loading);
        if (letterPbLoading == null) {
            String missingValueId = rootView.getResources().getResourceName(letter_pb_loading);
            throw new NullPointerException("Missing required view with ID: ".concat(missingValueId));
        }

        int letter_tv_content = R.id.letter_tv_content;    //@id/letter_tv_content
        TextView letterTvContent = ViewBindings.findChildViewById(rootView, letter_tv_content);
        if (letterTvContent == null) {
            String missingValueId = rootView.getResources().getResourceName(letter_tv_content);
            throw new NullPointerException("Missing required view with ID: ".concat(missingValueId));
        }

        // Last child lookup; a null here is the final chance for a NullPointerException before the
        // root cast.
        int letter_tv_time = R.id.letter_tv_time;    //@id/letter_tv_time
        TextView letterTvTime = ViewBindings.findChildViewById(rootView, letter_tv_time);
        if (letterTvTime == null) {
            String missingValueId = rootView.getResources().getResourceName(letter_tv_time);
            throw new NullPointerException("Missing required view with ID: ".concat(missingValueId));
        }
        // All five lookups succeeded by this point; the root cast to LinearLayout is the last step
        // that can fail.
        return new ViewLetterRightBinding(
                (LinearLayout) rootView,
                letterIbFailed,
                letterIvAvatar,
                letterPbLoading,
                letterTvContent,
                letterTvTime
        );
    }

    @NonNull
    public static ViewLetterRightBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing the parent only supplies layout parameters; adding to the parent is done
        // explicitly below and only on request.
        View view = inflater.inflate(R.layout.view_letter_right, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ViewLetterRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the LinearLayout root as a View for the ViewBinding interface; getRootLayout
        // gives the same object typed as LinearLayout.
        return rootLayout;
    }

}
