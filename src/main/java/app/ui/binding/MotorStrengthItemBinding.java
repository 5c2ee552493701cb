/*
 * Binds a single row layout made of a divider view and a strength text view. inflate creates the
 * row and passes it to bind. bind resolves both children by id and builds the binding, or throws
 * with the resource name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.ui.R;

/** RecyclerView 항목: 모터 강도 옵션 한 줄. */
public final class MotorStrengthItemBinding implements ViewBinding {
    /**
     * Root of the row, typed as the ConstraintLayout that bind casts to.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /** 분리선 */
    @NonNull
    public final View divider;

    /** 모터 강도 텍스트 */
    @NonNull
    public final TextView strengthText;

    /**
     * Only stores the two children; they must already belong to this root's tree.
     */
    public MotorStrengthItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
                                    @NonNull TextView tvMotorStrength) {
        this.rootView = rootView;
        this.divider = divider;
        this.strengthText = tvMotorStrength;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static MotorStrengthItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MotorStrengthItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The layout comes from the fully qualified com.dorratec.zyplay.R, while the imported R is
        // com.dorratec.ui.R. Passing a parent without attaching lets the row take layout
        // parameters from that parent while bind still receives the row root.
        View view = inflater.inflate(com.dorratec.zyplay.R.layout.item_cam_motor_strength, parent, false);
        // When attachToParent is true, parent must be non-null, or addView cannot be called.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MotorStrengthItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The divider id comes from com.dorratec.ui.R and the text id from
            // com.dorratec.zyplay.R. The divider is looked up as a plain View, so any view type
            // with that id satisfies it.
            id = R.UiViewIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.ViewIds.tv_motor_strength;
            TextView tvMotorStrength = ViewBindings.findChildViewById(rootView, id);
            if (tvMotorStrength == null) {
                break missingId;
            }

            // Runs only when both lookups succeed; a root that is not a ConstraintLayout makes the
            // cast throw ClassCastException.
            return new MotorStrengthItemBinding((ConstraintLayout) rootView, divider,
                    tvMotorStrength);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
