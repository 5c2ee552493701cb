/*
 * Exposes the views of the map circle dialog layout, a LinearLayout root with seven required
 * children. These include an avatar, a join button, a fold text view, and name and distance
 * labels. inflate creates the tree and delegates to bind, which resolves the children one ID at a
 * time. It either returns a fully populated binding or throws NullPointerException naming the
 * first absent ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;
import com.dorratec.playcommon.widget.view.FoldTextView;

public final class DialogMapCircleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AvatarImageView avatar;

    @NonNull
    public final Button btnJoin;

    /**
     * Both this field and rootView are LinearLayouts. rootView is the view passed to bind, while
     * this one is found by its own ID below it.
     */
    @NonNull
    public final LinearLayout llCircle;

    @NonNull
    public final FoldTextView tvCircleFold;

    @NonNull
    public final TextView tvCircleName;

    @NonNull
    public final TextView tvDistance;

    /**
     * A FrameLayout found by the work_fl_all ID; like every field here, it is required, and its
     * absence aborts bind.
     */
    @NonNull
    public final FrameLayout workFlAll;

    /**
     * Plain assignment; the non-null guarantee comes from the checks in bind.
     */
    public DialogMapCircleBinding(@NonNull LinearLayout rootView, @NonNull AvatarImageView avatar,
                                  @NonNull Button btnJoin, @NonNull LinearLayout llCircle,
                                  @NonNull FoldTextView tvCircleFold, @NonNull TextView tvCircleName,
                                  @NonNull TextView tvDistance, @NonNull FrameLayout workFlAll) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.btnJoin = btnJoin;
        this.llCircle = llCircle;
        this.tvCircleFold = tvCircleFold;
        this.tvCircleName = tvCircleName;
        this.tvDistance = tvDistance;
        this.workFlAll = workFlAll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMapCircleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to derive layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMapCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The parent is used only for layout params; the explicit addView below attaches when
        // asked, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_map_circle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMapCircleBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id naming the view that was not found.
        // Lookups after it are skipped.
        missingId:
        {
            id = R.Id.avatar;
            AvatarImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.Id.btn_join;
            Button btnJoin = ViewBindings.findChildViewById(rootView, id);
            if (btnJoin == null) {
                break missingId;
            }

            id = R.Id.ll_circle;
            LinearLayout llCircle = ViewBindings.findChildViewById(rootView, id);
            if (llCircle == null) {
                break missingId;
            }

            id = R.Id.tv_circle_fold;
            // FoldTextView is a library view class; as with the others, a view of another class
            // under this ID throws ClassCastException on assignment.
            FoldTextView tvCircleFold = ViewBindings.findChildViewById(rootView, id);
            if (tvCircleFold == null) {
                break missingId;
            }

            id = R.Id.tv_circle_name;
            TextView tvCircleName = ViewBindings.findChildViewById(rootView, id);
            if (tvCircleName == null) {
                break missingId;
            }

            id = R.Id.tv_distance;
            TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.Id.work_fl_all;
            FrameLayout workFlAll = ViewBindings.findChildViewById(rootView, id);
            if (workFlAll == null) {
                break missingId;
            }

            // Runs only when all seven lookups succeeded; the root must be a LinearLayout for the
            // cast to pass.
            return new DialogMapCircleBinding((LinearLayout) rootView, avatar, btnJoin, llCircle, tvCircleFold, tvCircleName, tvDistance, workFlAll);
        }
        // Converts the failing numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
