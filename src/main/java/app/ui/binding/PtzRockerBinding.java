/*
 * Gives typed, final references to the rocker control and eight buttons of the activity_ptz_rocker
 * layout, whose root is a LinearLayout. inflate builds the tree and hands its root to bind. bind
 * resolves nine children by id in a fixed order, from rocker to rocker_run_button, and throws a
 * NullPointerException naming the first id not found. Only bind checks the views; the constructor
 * stores whatever it is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.widget.view.RockerView;
import com.dorratec.zyplay.R;

/**
 * Binding for layout activity_ptz_rocker.
 */
public final class PtzRockerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Resolved from id rocker and typed as RockerView, so a view of another class under that id
     * fails at the assignment in bind.
     */
    @NonNull
    public final RockerView rocker;

    /**
     * Declared as ImageView and looked up as one in bind, so the layout element can be any
     * ImageView subclass.
     */
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final Button btButton;

    /**
     * The following, locking and pan-following controls are ImageButtons; the bt, restore, reverse
     * and run controls are plain Buttons.
     */
    @NonNull
    public final ImageButton followingButton;

    @NonNull
    public final ImageButton lockingButton;

    @NonNull
    public final ImageButton panFollowingButton;

    @NonNull
    public final Button restoreButton;

    @NonNull
    public final Button reverseButton;

    @NonNull
    public final Button runButton;

    public PtzRockerBinding(@NonNull LinearLayout rootView,
                             @NonNull RockerView rocker, @NonNull ImageView backButton,
                             @NonNull Button btButton, @NonNull ImageButton followingButton,
                             @NonNull ImageButton lockingButton,
                             @NonNull ImageButton panFollowingButton,
                             @NonNull Button restoreButton,
                             @NonNull Button reverseButton,
                             @NonNull Button runButton) {
        this.rootView = rootView;
        this.rocker = rocker;
        this.backButton = backButton;
        this.btButton = btButton;
        this.followingButton = followingButton;
        this.lockingButton = lockingButton;
        this.panFollowingButton = panFollowingButton;
        this.restoreButton = restoreButton;
        this.reverseButton = reverseButton;
        this.runButton = runButton;
    }

    /**
     * Returns rootView typed as LinearLayout; getRoot returns the same object.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PtzRockerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attach false returns the layout root, not parent, which bind requires. parent
     * only supplies layout params unless attachToParent adds the root afterwards, and in that case
     * parent must not be null.
     */
    @NonNull
    public static PtzRockerBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_ptz_rocker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PtzRockerBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        // Lookups search only the descendants of rootView, so a non-ViewGroup root fails at the
        // rocker id.
        missingId:
        {
            id = R.ViewIds.rocker;
            // Each generic lookup is cast to the declared type on assignment, so a view of the
            // wrong class throws ClassCastException here instead of the missing-view error.
            RockerView rocker = ViewBindings.findChildViewById(rootView, id);
            if (rocker == null) {
                break missingId;
            }

            id = R.ViewIds.rocker_back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.ViewIds.rocker_bt_button;
            Button btButton = ViewBindings.findChildViewById(rootView, id);
            if (btButton == null) {
                break missingId;
            }

            id = R.ViewIds.rocker_following_button;
            ImageButton followingButton = ViewBindings.findChildViewById(rootView, id);
            if (followingButton == null) {
                break missingId;
            }

            id = R.ViewIds.rocker_locking_button;
            ImageButton lockingButton = ViewBindings.findChildViewById(rootView, id);
            if (lockingButton == null) {
                break missingId;
            }

            id = R.ViewIds.rocker_pan_following_button;
            ImageButton panFollowingButton = ViewBindings.findChildViewById(rootView, id);
            if (panFollowingButton == null) {
                break missingId;
            }

            id = R.ViewIds.rocker_restore_button;
            Button restoreButton = ViewBindings.findChildViewById(rootView, id);
            if (restoreButton == null) {
                break missingId;
            }

            id = R.ViewIds.rocker_reverse_button;
            Button reverseButton = ViewBindings.findChildViewById(rootView, id);
            if (reverseButton == null) {
                break missingId;
            }

            id = R.ViewIds.rocker_run_button;
            Button runButton = ViewBindings.findChildViewById(rootView, id);
            if (runButton == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when the layout's top element is not a
            // LinearLayout.
            return new PtzRockerBinding((LinearLayout) rootView, rocker, backButton, btButton,
                    followingButton, lockingButton, panFollowingButton, restoreButton,
                    reverseButton, runButton);
        }
        // Example: with rocker_locking_button absent, id holds that value when the block exits, so
        // its resource name is reported and the last four lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
