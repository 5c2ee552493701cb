/*
 * Binds a dialog layout with a LinearLayout root holding six required children: four TextViews and
 * two Buttons. Callers get a binding either from inflate, which builds the tree and then binds it,
 * or from bind on a tree built elsewhere. bind checks the six IDs in a fixed order and fails with
 * the resource name of the first one that is absent. As a result, a binding is never returned with
 * a missing field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class UpdateDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView updateDetailsTv;

    @NonNull
    public final Button updateExitBtn;

    /**
     * Typed as TextView, so the layout must give this ID to a TextView or a subclass of it. Any
     * other view type fails with ClassCastException in bind.
     */
    @NonNull
    public final TextView updateHeadImg;

    @NonNull
    public final Button updateNowBtn;

    @NonNull
    public final TextView updateSizeTv;

    @NonNull
    public final TextView updateVersionNameTv;

    public UpdateDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView updateDetailsTv,
            @NonNull Button updateExitBtn, @NonNull TextView updateHeadImg,
            @NonNull Button updateNowBtn, @NonNull TextView updateSizeTv,
            @NonNull TextView updateVersionNameTv) {
        this.rootView = rootView;
        this.updateDetailsTv = updateDetailsTv;
        this.updateExitBtn = updateExitBtn;
        this.updateHeadImg = updateHeadImg;
        this.updateNowBtn = updateNowBtn;
        this.updateSizeTv = updateSizeTv;
        this.updateVersionNameTv = updateVersionNameTv;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root gets no layout params from a parent, and the caller must
        // add it to a container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout params. Attaching is handled
        // separately below.
        View root = inflater.inflate(R.layout.dialog_me_update_info, parent, false);
        // attachToParent true with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpdateDialogBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id naming the view whose lookup failed, for the error message after the
        // block.
        missingId: {
            id = R.ViewIds.update_details_tv;
            TextView updateDetailsTv = ViewBindings.findChildViewById(rootView, id);
            if (updateDetailsTv == null) {
                break missingId;
            }

            id = R.ViewIds.update_exit_btn;
            Button updateExitBtn = ViewBindings.findChildViewById(rootView, id);
            if (updateExitBtn == null) {
                break missingId;
            }

            id = R.ViewIds.update_head_img;
            TextView updateHeadImg = ViewBindings.findChildViewById(rootView, id);
            if (updateHeadImg == null) {
                break missingId;
            }

            id = R.ViewIds.update_now_btn;
            Button updateNowBtn = ViewBindings.findChildViewById(rootView, id);
            if (updateNowBtn == null) {
                break missingId;
            }

            id = R.ViewIds.update_size_tv;
            TextView updateSizeTv = ViewBindings.findChildViewById(rootView, id);
            if (updateSizeTv == null) {
                break missingId;
            }

            id = R.ViewIds.update_version_name_tv;
            TextView updateVersionNameTv = ViewBindings.findChildViewById(rootView, id);
            if (updateVersionNameTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the root given to bind is not a LinearLayout.
            return new UpdateDialogBinding((LinearLayout) rootView, updateDetailsTv, updateExitBtn,
                    updateHeadImg, updateNowBtn, updateSizeTv, updateVersionNameTv);
        }
        // getResourceName gives the package:type/entry form of the missing ID and throws
        // Resources.NotFoundException if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
