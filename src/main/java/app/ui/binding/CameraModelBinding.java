/*
 * Binds the single TextView of a layout whose root is a LinearLayout, either by inflating that
 * layout first or by binding an existing root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class CameraModelBinding implements ViewBinding
{

    /**
     * Root of the layout, obtained by casting the view handed to bind.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView cameraTv;

    public CameraModelBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView cameraTv)
    {
        this.rootView = rootView;
        this.cameraTv = cameraTv;
    }

    @NonNull
    public LinearLayout getRootView()
    {
        return rootView;
    }

    @NonNull
    public static CameraModelBinding inflate(@NonNull LayoutInflater inflater)
    {
        // Detached inflate with no parent. The caller adds the root wherever it is needed.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot()
    {
        return rootView;
    }

    @NonNull
    public static CameraModelBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent)
    {
        // The parent is passed only so layout params can be resolved. Attachment happens in the
        // branch below, and only when requested.
        View root = inflater.inflate(R.layout.view_camera_model, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Makes a single lookup. If camera_tv is absent, control leaves the labelled block and a
     * NullPointerException names that id. A root that is not a LinearLayout throws
     * ClassCastException at the cast.
     */
    @NonNull
    public static CameraModelBinding bind(@NonNull View rootView)
    {
        int id;
        missingId:
        {
            id = R.id.camera_tv;
            TextView cameraTv = ViewBindings.findChildViewById(rootView, id);
            if (cameraTv == null)
            {
                break missingId;
            }

            return new CameraModelBinding((LinearLayout) rootView, cameraTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
