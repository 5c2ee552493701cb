/*
 * Holds an inflated one-line pop-up layout with its FrameLayout root and a point-name text view.
 * inflate creates the views and passes them to bind, which resolves the single child by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/** 간단 pop-up: 포인트 이름 한 줄 텍스트. */
public final class CamPopPanPointBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /** 포인트 이름 텍스트 */
    @NonNull
    public final TextView pointName;

    public CamPopPanPointBinding(@NonNull FrameLayout rootView, @NonNull TextView camPopPanPointName) {
        this.rootView = rootView;
        this.pointName = camPopPanPointName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Same root as getRoot, typed as FrameLayout.
     */
    @NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static CamPopPanPointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CamPopPanPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot stays false so the inflated root reaches bind. When attachToParent is true,
        // parent must be non-null for the addView call below.
        View view = inflater.inflate(R.layout.pop_cam_point_simple, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CamPopPanPointBinding bind(@NonNull View rootView) {
        int id;
        // If cam_pop_pan_point_name is absent, the block is left and the exception names that id.
        // Otherwise the root is cast to FrameLayout, which throws ClassCastException for any other
        // root type.
        missingId: {
            id = R.ViewIds.cam_pop_pan_point_name;
            TextView camPopPanPointName = ViewBindings.findChildViewById(rootView, id);
            if (camPopPanPointName == null) {
                break missingId;
            }

            return new CamPopPanPointBinding((FrameLayout) rootView, camPopPanPointName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
