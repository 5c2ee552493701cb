/*
 * Binds the motor-regulate layout: a root ConstraintLayout with add and reduce LongClickImageViews
 * and a value TextView. inflate creates the tree, optionally attaches it and calls bind. bind
 * checks iv_add, iv_reduce and tv_value in that order. It returns a binding only when all three
 * exist, and otherwise throws NullPointerException naming the first missing ID.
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

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.blackcard.widget.LongClickImageView;

public final class ViewMotorRegulateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LongClickImageView addButton;

    @NonNull
    public final LongClickImageView reduceButton;

    @NonNull
    public final TextView valueText;

    public ViewMotorRegulateBinding(@NonNull ConstraintLayout rootView,
            @NonNull LongClickImageView ivAdd, @NonNull LongClickImageView ivReduce,
            @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.addButton = ivAdd;
        this.reduceButton = ivReduce;
        this.valueText = tvValue;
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

    @NonNull
    public static ViewMotorRegulateBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMotorRegulateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; a true attachToParent with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.view_motor_regulate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMotorRegulateBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup. For example, if iv_add exists but iv_reduce does not, the
        // block is left with id equal to iv_reduce and tv_value is never checked.
        missingId: {
            id = R.id.iv_add;
            LongClickImageView ivAdd = ViewBindings.findChildViewById(rootView, R.id.iv_add);
            if (ivAdd != null) {
                id = R.id.iv_reduce;
                LongClickImageView ivReduce = ViewBindings.findChildViewById(rootView, R.id.iv_reduce);
                if (ivReduce != null) {
                    id = R.id.tv_value;
                    TextView tvValue = ViewBindings.findChildViewById(rootView, R.id.tv_value);
                    if (tvValue != null) {
                        // The cast requires the root to be a ConstraintLayout; otherwise
                        // ClassCastException is thrown after all lookups succeed.
                        return new ViewMotorRegulateBinding((ConstraintLayout) rootView, ivAdd,
                                ivReduce, tvValue);
                    }
                }
            }
            break missingId;
        }
        // Only the first missing child is reported in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
