/*
 * Holds references to a player control bar: play, pause and orientation buttons, position and
 * duration text, and a DefaultTimeBar. inflate creates the exo_player_control_view layout, may add
 * it to a parent, and then hands the root to bind. bind checks six child ids in order and throws
 * naming the first one it cannot find. The root must be a LinearLayout, and it serves both as the
 * root and as the controller field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.dorratec.community.R;

public final class ExoPlayerControlViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * This is the same object as rootView, because bind casts the root itself instead of looking
     * up a child.
     */
    @NonNull
    public final LinearLayout exoController;

    @NonNull
    public final TextView exoDuration;

    @NonNull
    public final ImageButton exoOrientation;

    @NonNull
    public final ImageButton exoPause;

    @NonNull
    public final ImageButton exoPlay;

    @NonNull
    public final TextView exoPosition;

    @NonNull
    public final DefaultTimeBar exoProgress;

    /**
     * Stores the references without checks. Callers that skip bind get none of its guarantee that
     * the views exist.
     */
    public ExoPlayerControlViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout exoController, @NonNull TextView exoDuration,
            @NonNull ImageButton exoOrientation, @NonNull ImageButton exoPause,
            @NonNull ImageButton exoPlay, @NonNull TextView exoPosition,
            @NonNull DefaultTimeBar exoProgress) {
        this.rootView = rootView;
        this.exoController = exoController;
        this.exoDuration = exoDuration;
        this.exoOrientation = exoOrientation;
        this.exoPause = exoPause;
        this.exoPlay = exoPlay;
        this.exoPosition = exoPosition;
        this.exoProgress = exoProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root keeps only the layout parameters that inflation can build without a
     * container.
     */
    @NonNull
    public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root, and not the parent, is what gets returned.
        // When attachToParent is true, a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.exo_player_control_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order sets which id is reported. With both exo_pause and exo_play absent, the break
     * happens at exo_pause, and only that id appears in the message.
     */
    @NonNull
    public static ExoPlayerControlViewBinding bind(@NonNull View rootView) {
        // id holds the id of the view looked up last, reported if it is missing
        int id;
        missingId: {
            // The cast runs before any lookup. A root that is not a LinearLayout therefore fails
            // with ClassCastException rather than the missing-view error, and exoController can
            // never be the id reported missing.
            LinearLayout exoController = (LinearLayout) rootView;

            id = R.id.exo_duration;
            TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
            if (exoDuration == null) {
                break missingId;
            }

            id = R.id.exo_orientation;
            ImageButton exoOrientation = ViewBindings.findChildViewById(rootView, id);
            if (exoOrientation == null) {
                break missingId;
            }

            id = R.id.exo_pause;
            ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
            if (exoPause == null) {
                break missingId;
            }

            id = R.id.exo_play;
            ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
            if (exoPlay == null) {
                break missingId;
            }

            id = R.id.exo_position;
            TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
            if (exoPosition == null) {
                break missingId;
            }

            id = R.id.exo_progress;
            DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
            if (exoProgress == null) {
                break missingId;
            }

            return new ExoPlayerControlViewBinding((LinearLayout) rootView, exoController, exoDuration,
                    exoOrientation, exoPause, exoPlay, exoPosition, exoProgress);
        }
        // Reached only by a break. Here id still holds the id of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
