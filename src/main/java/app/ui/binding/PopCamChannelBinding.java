/*
 * Binds a layout whose root is a ConstraintLayout holding one required RecyclerView. inflate
 * creates the tree, and bind checks for the RecyclerView by id, throwing a NullPointerException
 * that names the id if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class PopCamChannelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView camSelectChannelView;

    @NonNull
    public final ConstraintLayout container;

    public PopCamChannelBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView camSelectChannelView, @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.camSelectChannelView = camSelectChannelView;
        this.container = container;
    }

    /**
     * Same object as getRoot, returned with its concrete type.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PopCamChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopCamChannelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false here, so parent only supplies LayoutParams for the root. attachToParent
        // set to true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.pop_cam_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopCamChannelBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.ViewIds.cam_select_channel_view;
            RecyclerView camSelectChannelView = ViewBindings.findChildViewById(rootView, id);
            if (camSelectChannelView == null) {
                break missingId;
            }

            // container is the root itself, not a looked-up child, so container and rootView
            // always refer to the same object. The cast throws ClassCastException if the root is
            // not a ConstraintLayout.
            ConstraintLayout container = (ConstraintLayout) rootView;

            return new PopCamChannelBinding((ConstraintLayout) rootView, camSelectChannelView,
                    container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
