/*
 * Binds dialog_spc_mode_switch, a layout whose root is a ConstraintLayout holding a RadioGroup,
 * three RadioButtons, a RecyclerView and a plain View. inflate produces the tree and passes its
 * root to bind, which resolves each of the six children by id before building the object. The
 * first failed lookup ends bind with a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class DialogSpcModeSwitchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RadioButton photo;

    /**
     * The RadioButton fields are looked up separately, and whether they belong to this RadioGroup
     * is decided by the layout, not by this class.
     */
    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final RadioButton timeLapse;

    @NonNull
    public final RadioButton video;

    @NonNull
    public final View view2;

    public DialogSpcModeSwitchBinding(@NonNull ConstraintLayout rootView,
            @NonNull RadioButton photo, @NonNull RadioGroup radioGroup,
            @NonNull RecyclerView recycler, @NonNull RadioButton timeLapse,
            @NonNull RadioButton video, @NonNull View view2) {
        this.rootView = rootView;
        this.photo = photo;
        this.radioGroup = radioGroup;
        this.recycler = recycler;
        this.timeLapse = timeLapse;
        this.video = video;
        this.view2 = view2;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Calls inflate with a null parent and no attaching, so the root comes back without parent
     * layout params.
     */
    @NonNull
    public static DialogSpcModeSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSpcModeSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_spc_mode_switch, parent, false);
        // attachToParent true needs a non-null parent; with null, addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups follow field order, and bind throws on the first one that returns null, so later ids
     * are never checked.
     */
    @NonNull
    public static DialogSpcModeSwitchBinding bind(@NonNull View rootView) {
        int id;
        // Each assignment to id comes before its lookup, so id names the view that was not found
        // when control breaks out.
        missingId: {
            id = R.ViewIds.photo;
            RadioButton photo = ViewBindings.findChildViewById(rootView, R.ViewIds.photo);
            if (photo == null) {
                break missingId;
            }

            id = R.ViewIds.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, R.ViewIds.radioGroup);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.ViewIds.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, R.ViewIds.recycler);
            if (recycler == null) {
                break missingId;
            }

            id = R.ViewIds.timeLapse;
            RadioButton timeLapse = ViewBindings.findChildViewById(rootView, R.ViewIds.timeLapse);
            if (timeLapse == null) {
                break missingId;
            }

            id = R.ViewIds.video;
            RadioButton video = ViewBindings.findChildViewById(rootView, R.ViewIds.video);
            if (video == null) {
                break missingId;
            }

            id = R.ViewIds.view2;
            View view2 = ViewBindings.findChildViewById(rootView, R.ViewIds.view2);
            if (view2 == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
            return new DialogSpcModeSwitchBinding((ConstraintLayout) rootView, photo, radioGroup,
                    recycler, timeLapse, video, view2);
        }
        // The name is resolved only on failure, so a successful bind never touches Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
