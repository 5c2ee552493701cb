/*
 * Binds a popup layout holding three radio buttons and a radio group under a FrameLayout root.
 * inflate builds the layout, and bind looks up the buttons and then the group, throwing with the
 * name of the first view that is missing. The fields take new names, while the ids they are bound
 * from stay cam_rb_1 to cam_rb_3 and cam_rg.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class TouchFocusPopBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final RadioButton radioButton1;
    @NonNull
    public final RadioButton radioButton2;
    @NonNull
    public final RadioButton radioButton3;
    /**
     * Bound from cam_rg; it is looked up separately from the buttons, so this class does not check
     * that the buttons sit inside it.
     */
    @NonNull
    public final RadioGroup radioGroup;

    public TouchFocusPopBinding(@NonNull FrameLayout rootView, @NonNull RadioButton camRb1, @NonNull RadioButton camRb2, @NonNull RadioButton camRb3, @NonNull RadioGroup camRg) {
        this.rootView = rootView;
        this.radioButton1 = camRb1;
        this.radioButton2 = camRb2;
        this.radioButton3 = camRb3;
        this.radioGroup = camRg;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TouchFocusPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The popup's root is inflated unattached; parent only supplies layout params unless
        // attachToParent adds the root below.
        View root = inflater.inflate(R.layout.pop_cam_touch_focus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TouchFocusPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TouchFocusPopBinding bind(@NonNull View rootView) {
        // The buttons are checked in the order 1, 2, 3 before the group; for example, if cam_rb_2
        // is absent, id becomes id2 and cam_rb_3 and cam_rg are never looked up.
        int id = R.ViewIds.cam_rb_1;
        RadioButton camRb1 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
        if (camRb1 != null) {
            int id2 = R.ViewIds.cam_rb_2;
            RadioButton camRb2 = (RadioButton) ViewBindings.findChildViewById(rootView, id2);
            if (camRb2 != null) {
                int id3 = R.ViewIds.cam_rb_3;
                RadioButton camRb3 = (RadioButton) ViewBindings.findChildViewById(rootView, id3);
                if (camRb3 != null) {
                    int id4 = R.ViewIds.cam_rg;
                    RadioGroup camRg = (RadioGroup) ViewBindings.findChildViewById(rootView, id4);
                    if (camRg != null) {
                        // The root must be a FrameLayout or this cast throws ClassCastException.
                        return new TouchFocusPopBinding((FrameLayout) rootView, camRb1, camRb2, camRb3, camRg);
                    }
                    id = id4;
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
