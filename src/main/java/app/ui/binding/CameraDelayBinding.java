/*
 * Gives typed access to the five required child views of the layout it inflates, one of them a
 * custom ShutterIntervalView. Callers can inflate through either inflate method, both of which
 * finish in bind, or call bind directly on a root inflated elsewhere. bind resolves the ids in
 * declaration order and throws a NullPointerException naming the first id that is absent. A partly
 * matching layout therefore never yields a binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.device.dc.widget.ShutterIntervalView;

public final class CameraDelayBinding implements ViewBinding
{

    /**
     * Root of the layout. bind casts the passed view to ConstraintLayout, so binding any other
     * root type throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSelected;

    @NonNull
    public final ShutterIntervalView shutterIntervalView;

    @NonNull
    public final TextView tvShutterInterval;

    @NonNull
    public final TextView tvShutterIntervalDescribe;

    /**
     * Typed as a plain View, so the layout may use any view class for this id.
     */
    @NonNull
    public final View viewDelayTime;

    public CameraDelayBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivSelected,
            @NonNull ShutterIntervalView shutterIntervalView,
            @NonNull TextView tvShutterInterval,
            @NonNull TextView tvShutterIntervalDescribe,
            @NonNull View viewDelayTime)
    {
        this.rootView = rootView;
        this.ivSelected = ivSelected;
        this.shutterIntervalView = shutterIntervalView;
        this.tvShutterInterval = tvShutterInterval;
        this.tvShutterIntervalDescribe = tvShutterIntervalDescribe;
        this.viewDelayTime = viewDelayTime;
    }

    @NonNull
    public ConstraintLayout getRootView()
    {
        return rootView;
    }

    @NonNull
    public static CameraDelayBinding inflate(@NonNull LayoutInflater inflater)
    {
        // With a null parent and a false flag, the root is created detached and gets no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot()
    {
        return rootView;
    }

    @NonNull
    public static CameraDelayBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent)
    {
        // Inflated without attaching, so the addView below is the only attachment step.
        View root = inflater.inflate(R.layout.dc_camera_delay, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup reassigns id before searching, so at a break the variable identifies the view
     * that was missing.
     */
    @NonNull
    public static CameraDelayBinding bind(@NonNull View rootView)
    {
        int id;
        missingId:
        {
            id = R.id.iv_selected;
            ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null)
            {
                break missingId;
            }

            id = R.id.shutter_interval_view;
            // The generic lookup casts the found view to the declared type. A view of another
            // class under this id therefore raises ClassCastException rather than the missing-view
            // error.
            ShutterIntervalView shutterIntervalView = ViewBindings.findChildViewById(rootView, id);
            if (shutterIntervalView == null)
            {
                break missingId;
            }

            id = R.id.tv_shutter_interval;
            TextView tvShutterInterval = ViewBindings.findChildViewById(rootView, id);
            if (tvShutterInterval == null)
            {
                break missingId;
            }

            id = R.id.tv_shutter_interval_describe;
            TextView tvShutterIntervalDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvShutterIntervalDescribe == null)
            {
                break missingId;
            }

            id = R.id.view_delay_time;
            View viewDelayTime = ViewBindings.findChildViewById(rootView, id);
            if (viewDelayTime == null)
            {
                break missingId;
            }

            return new CameraDelayBinding((ConstraintLayout) rootView, ivSelected,
                    shutterIntervalView, tvShutterInterval, tvShutterIntervalDescribe,
                    viewDelayTime);
        }
        // Turns the failing numeric id into its resource name. For example, a layout without
        // view_delay_time produces a message ending in view_delay_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
