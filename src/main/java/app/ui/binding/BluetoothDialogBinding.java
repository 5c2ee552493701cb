/*
 * Holds typed references to the views of the dialog layout it inflates, and can also bind a root
 * that was inflated elsewhere. Both inflate overloads end in bind. bind looks up each required
 * child id in a fixed order and throws a NullPointerException naming the first id it cannot find.
 * The included title bar gets its own TitleBarBinding3. Every field is final and set once in the
 * constructor, so a binding reflects the view tree as it was at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class BluetoothDialogBinding implements ViewBinding
{

    /**
     * Root of the inflated layout. getRoot and getRootView both return it, and bind stores the
     * same object again in layout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button camClose;

    @NonNull
    public final TextView camDiaName;

    @NonNull
    public final TextView camDiaTip;

    @NonNull
    public final ImageView camIcCenter;

    @NonNull
    public final ImageView camIcLoading;

    @NonNull
    public final Button camOk;

    /**
     * Not looked up by id: bind fills it with the root itself, so it is the same object as
     * rootView.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView textView25;

    /**
     * Child binding over the included title bar, built by TitleBarBinding3.bind from the view
     * found under the title bar id.
     */
    @NonNull
    public final TitleBarBinding3 titleBar;

    /**
     * Stores the given views without any checks. bind is the path that guarantees each one was
     * actually found.
     */
    public BluetoothDialogBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button camClose,
            @NonNull TextView camDiaName,
            @NonNull TextView camDiaTip,
            @NonNull ImageView camIcCenter,
            @NonNull ImageView camIcLoading,
            @NonNull Button camOk,
            @NonNull ConstraintLayout layout,
            @NonNull TextView textView25,
            @NonNull TitleBarBinding3 titleBar)
    {
        this.rootView = rootView;
        this.camClose = camClose;
        this.camDiaName = camDiaName;
        this.camDiaTip = camDiaTip;
        this.camIcCenter = camIcCenter;
        this.camIcLoading = camIcLoading;
        this.camOk = camOk;
        this.layout = layout;
        this.textView25 = textView25;
        this.titleBar = titleBar;
    }

    @NonNull
    public ConstraintLayout getRootView()
    {
        return rootView;
    }

    @NonNull
    public static BluetoothDialogBinding inflate(@NonNull LayoutInflater inflater)
    {
        // Passes no parent and a false flag, so the root is created detached and no container
        // resolves its layout params.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot()
    {
        return rootView;
    }

    @NonNull
    public static BluetoothDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent)
    {
        // Always inflated unattached. When attachToParent is true the root is added afterwards, so
        // parent must be non-null in that case or addView throws.
        View root = inflater.inflate(R.layout.dialog_cam_bluetooth, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs every lookup inside the labelled block. Each miss breaks out with id still holding the
     * id that failed, and the code after the block turns that id into a resource name for the
     * error message.
     */
    @NonNull
    public static BluetoothDialogBinding bind(@NonNull View rootView)
    {
        int id;
        missingId:
        {
            id = R.id.cam_close;
            Button camClose = ViewBindings.findChildViewById(rootView, id);
            if (camClose == null)
            {
                break missingId;
            }

            id = R.id.cam_dia_name;
            TextView camDiaName = ViewBindings.findChildViewById(rootView, id);
            if (camDiaName == null)
            {
                break missingId;
            }

            id = R.id.cam_dia_tip;
            TextView camDiaTip = ViewBindings.findChildViewById(rootView, id);
            if (camDiaTip == null)
            {
                break missingId;
            }

            id = R.id.cam_ic_center;
            ImageView camIcCenter = ViewBindings.findChildViewById(rootView, id);
            if (camIcCenter == null)
            {
                break missingId;
            }

            id = R.id.cam_ic_loading;
            ImageView camIcLoading = ViewBindings.findChildViewById(rootView, id);
            if (camIcLoading == null)
            {
                break missingId;
            }

            id = R.id.cam_ok;
            Button camOk = ViewBindings.findChildViewById(rootView, id);
            if (camOk == null)
            {
                break missingId;
            }

            // Taken from the root by a cast rather than a lookup. It can never be reported as
            // missing, but a root that is not a ConstraintLayout throws ClassCastException here.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = R.id.textView25;
            TextView textView25 = ViewBindings.findChildViewById(rootView, id);
            if (textView25 == null)
            {
                break missingId;
            }

            // This id comes from com.dorratec.editor.R, while every other id uses the zyplay R.
            id = com.dorratec.editor.R.id.title_bar;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null)
            {
                break missingId;
            }
            // Any required view inside the title bar is checked by TitleBarBinding3.bind, which
            // can throw on its own.
            TitleBarBinding3 binding_titleBar = TitleBarBinding3.bind(titleBar);

            return new BluetoothDialogBinding((ConstraintLayout) rootView, camClose, camDiaName,
                    camDiaTip, camIcCenter, camIcLoading, camOk, layout, textView25,
                    binding_titleBar);
        }
        // Reached only through a break. For example, a layout lacking cam_ok passes the first five
        // lookups, breaks at the sixth, and the message ends with the full resource name of
        // cam_ok.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
