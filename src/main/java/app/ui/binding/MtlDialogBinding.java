/*
 * Collects typed references to a dialog layout that holds two buttons, a RecyclerView, five
 * TwoWaySeekBar controls, five labels and an included title bar. Inflation and binding follow one
 * route: both inflate methods inflate the layout detached, optionally add it to a parent, and call
 * bind. bind performs fourteen id lookups in a fixed order, reuses the root for the layout field,
 * and wraps the title bar in TitleBarBinding3. It throws a NullPointerException naming the first
 * id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.widget.TwoWaySeekBar;

public final class MtlDialogBinding implements ViewBinding
{

    /**
     * Root ConstraintLayout; the same object is also stored in layout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button camClose;

    /**
     * bind only finds this view. Any adapter or item content comes from the caller.
     */
    @NonNull
    public final RecyclerView camContainer;

    @NonNull
    public final Button camOk;

    /**
     * First of five seek bars that share one class. They are told apart only by id, so swapping
     * ids in the layout swaps which field each one fills.
     */
    @NonNull
    public final TwoWaySeekBar camSeekBarMf;

    @NonNull
    public final TwoWaySeekBar camSeekBarPitch;

    @NonNull
    public final TwoWaySeekBar camSeekBarRoll;

    @NonNull
    public final TwoWaySeekBar camSeekBarWt;

    @NonNull
    public final TwoWaySeekBar camSeekBarYaw;

    /**
     * Same object as rootView. bind fills it by casting the root, not by an id lookup.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final TextView textView13;

    @NonNull
    public final TextView textView14;

    @NonNull
    public final TextView textView15;

    /**
     * Child binding over the included title bar. It is created by TitleBarBinding3.bind once the
     * title bar view has been found.
     */
    @NonNull
    public final TitleBarBinding3 titleBar;

    /**
     * Takes the views in field order. The argument order must match what bind passes, because many
     * parameters share a type and a swapped pair would still compile.
     */
    public MtlDialogBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button camClose,
            @NonNull RecyclerView camContainer,
            @NonNull Button camOk,
            @NonNull TwoWaySeekBar camSeekBarMf,
            @NonNull TwoWaySeekBar camSeekBarPitch,
            @NonNull TwoWaySeekBar camSeekBarRoll,
            @NonNull TwoWaySeekBar camSeekBarWt,
            @NonNull TwoWaySeekBar camSeekBarYaw,
            @NonNull ConstraintLayout layout,
            @NonNull TextView textView11,
            @NonNull TextView textView12,
            @NonNull TextView textView13,
            @NonNull TextView textView14,
            @NonNull TextView textView15,
            @NonNull TitleBarBinding3 titleBar)
    {
        this.rootView = rootView;
        this.camClose = camClose;
        this.camContainer = camContainer;
        this.camOk = camOk;
        this.camSeekBarMf = camSeekBarMf;
        this.camSeekBarPitch = camSeekBarPitch;
        this.camSeekBarRoll = camSeekBarRoll;
        this.camSeekBarWt = camSeekBarWt;
        this.camSeekBarYaw = camSeekBarYaw;
        this.layout = layout;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.titleBar = titleBar;
    }

    @NonNull
    public ConstraintLayout getRootView()
    {
        return rootView;
    }

    @NonNull
    public static MtlDialogBinding inflate(@NonNull LayoutInflater inflater)
    {
        // Detached inflate with no parent; nothing is attached.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot()
    {
        return rootView;
    }

    @NonNull
    public static MtlDialogBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent)
    {
        // Inflated unattached. The optional addView below is the only attachment, and it needs a
        // non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.dialog_cam_mtl, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The labelled block is the only success path. Every null check breaks to the throw below,
     * leaving id set to the id that failed.
     */
    @NonNull
    public static MtlDialogBinding bind(@NonNull View rootView)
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

            id = R.id.cam_container;
            RecyclerView camContainer = ViewBindings.findChildViewById(rootView, id);
            if (camContainer == null)
            {
                break missingId;
            }

            id = R.id.cam_ok;
            Button camOk = ViewBindings.findChildViewById(rootView, id);
            if (camOk == null)
            {
                break missingId;
            }

            id = R.id.cam_seekBar_mf;
            // Each seek bar lookup casts the found view to TwoWaySeekBar. A different class under
            // one of these ids throws ClassCastException rather than the missing-view error.
            TwoWaySeekBar camSeekBarMf = ViewBindings.findChildViewById(rootView, id);
            if (camSeekBarMf == null)
            {
                break missingId;
            }

            id = R.id.cam_seekBar_pitch;
            TwoWaySeekBar camSeekBarPitch = ViewBindings.findChildViewById(rootView, id);
            if (camSeekBarPitch == null)
            {
                break missingId;
            }

            id = R.id.cam_seekBar_roll;
            TwoWaySeekBar camSeekBarRoll = ViewBindings.findChildViewById(rootView, id);
            if (camSeekBarRoll == null)
            {
                break missingId;
            }

            id = R.id.cam_seekBar_wt;
            TwoWaySeekBar camSeekBarWt = ViewBindings.findChildViewById(rootView, id);
            if (camSeekBarWt == null)
            {
                break missingId;
            }

            id = R.id.cam_seekBar_yaw;
            TwoWaySeekBar camSeekBarYaw = ViewBindings.findChildViewById(rootView, id);
            if (camSeekBarYaw == null)
            {
                break missingId;
            }

            // Assigned between the seek bars and the labels, in field order. It can never be
            // missing, but a root of another type throws ClassCastException here.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = R.id.textView11;
            TextView textView11 = ViewBindings.findChildViewById(rootView, id);
            if (textView11 == null)
            {
                break missingId;
            }

            id = R.id.textView12;
            TextView textView12 = ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null)
            {
                break missingId;
            }

            id = R.id.textView13;
            TextView textView13 = ViewBindings.findChildViewById(rootView, id);
            if (textView13 == null)
            {
                break missingId;
            }

            id = R.id.textView14;
            TextView textView14 = ViewBindings.findChildViewById(rootView, id);
            if (textView14 == null)
            {
                break missingId;
            }

            id = R.id.textView15;
            TextView textView15 = ViewBindings.findChildViewById(rootView, id);
            if (textView15 == null)
            {
                break missingId;
            }

            // This id comes from com.dorratec.editor.R, while every other id uses the zyplay R. It
            // must still exist in the inflated layout.
            id = com.dorratec.editor.R.id.title_bar;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null)
            {
                break missingId;
            }
            // Any missing view inside the title bar is reported by TitleBarBinding3.bind, not by
            // the block below.
            TitleBarBinding3 binding_titleBar = TitleBarBinding3.bind(titleBar);

            return new MtlDialogBinding((ConstraintLayout) rootView, camClose, camContainer, camOk,
                    camSeekBarMf, camSeekBarPitch, camSeekBarRoll, camSeekBarWt, camSeekBarYaw,
                    layout, textView11, textView12, textView13, textView14, textView15,
                    binding_titleBar);
        }
        // For example, a layout without textView13 passes the first ten lookups, breaks at the
        // eleventh, and the message ends with the resource name of textView13.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
