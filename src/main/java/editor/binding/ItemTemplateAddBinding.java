/*
 * Binds the item_template_add layout, a RelativeLayout root with two ImageViews and a TextView, to
 * typed fields. inflate creates the view tree and passes it to bind. bind looks up img_edit,
 * iv_back and tv_time in that order and throws for the first one missing. rvAdd is the root
 * itself, so it and root are the same object.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

public final class ItemTemplateAddBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView imgEdit;

    @NonNull
    public final ImageView ivBack;

    /**
     * Same RelativeLayout instance as root, taken by casting rootView in bind.
     */
    @NonNull
    public final RelativeLayout rvAdd;

    @NonNull
    public final TextView tvTime;

    public ItemTemplateAddBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgEdit,
                                  @NonNull ImageView ivBack, @NonNull RelativeLayout rvAdd,
                                  @NonNull TextView tvTime) {
        this.root = rootView;
        this.imgEdit = imgEdit;
        this.ivBack = ivBack;
        this.rvAdd = rvAdd;
        this.tvTime = tvTime;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemTemplateAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the root gets no parent layout params.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ItemTemplateAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The inflater never attaches, so the parent only supplies layout params. A true
        // attachToParent needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.item_template_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTemplateAddBinding bind(@NonNull View rootView) {
        int id;
        // id holds the id of the last lookup, so a break leaves the failing id for the error built
        // after this block.
        missingId: {
            id = R.id.img_edit;
            ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
            if (imgEdit == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // The root cast sits between the lookups. A missing img_edit or iv_back is reported
            // before a wrong root type would cause a ClassCastException here.
            RelativeLayout rvAdd = (RelativeLayout) rootView;

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Runs only after all three lookups succeed. The first cast of the root has already
            // checked its type.
            return new ItemTemplateAddBinding((RelativeLayout) rootView, imgEdit, ivBack, rvAdd, tvTime);
        }
        // For example, if iv_back is absent, id equals R.id.iv_back and tv_time is never looked
        // up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
