/*
 * Binds the item_template_choosen layout, a RelativeLayout root with one ImageView and three
 * TextViews, to typed fields. inflate creates the view tree and passes it to bind. bind looks up
 * img_edit, tv_choose_time, tv_media_time and tv_no_support in that order. It returns only when
 * all four are found, and otherwise throws naming the first one missing.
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

public final class ItemTemplateChoosenBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView imgEdit;

    @NonNull
    public final TextView tvChooseTime;

    @NonNull
    public final TextView tvMediaTime;

    @NonNull
    public final TextView tvNoSupport;

    public ItemTemplateChoosenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgEdit,
                                      @NonNull TextView tvChooseTime, @NonNull TextView tvMediaTime,
                                      @NonNull TextView tvNoSupport) {
        this.root = rootView;
        this.imgEdit = imgEdit;
        this.tvChooseTime = tvChooseTime;
        this.tvMediaTime = tvMediaTime;
        this.tvNoSupport = tvNoSupport;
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
    public static ItemTemplateChoosenBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attach give a detached root with no parent layout params.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ItemTemplateChoosenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The parent is passed only for layout params. Attaching is done by hand below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_template_choosen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTemplateChoosenBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id before searching, so a null result breaks out with the missing
        // view's id still in place.
        missingId: {
            id = R.id.img_edit;
            // The result of the generic lookup is cast at this assignment, so a view of another
            // class with this id throws ClassCastException.
            ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
            if (imgEdit == null) {
                break missingId;
            }

            id = R.id.tv_choose_time;
            // Each of the three TextViews is looked up separately, and each one is required for
            // the binding to be built.
            TextView tvChooseTime = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseTime == null) {
                break missingId;
            }

            id = R.id.tv_media_time;
            TextView tvMediaTime = ViewBindings.findChildViewById(rootView, id);
            if (tvMediaTime == null) {
                break missingId;
            }

            id = R.id.tv_no_support;
            TextView tvNoSupport = ViewBindings.findChildViewById(rootView, id);
            if (tvNoSupport == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed. It runs only after all
            // four views are found.
            return new ItemTemplateChoosenBinding((RelativeLayout) rootView, imgEdit, tvChooseTime,
                    tvMediaTime, tvNoSupport);
        }
        // If both tv_media_time and tv_no_support are missing, only tv_media_time is named,
        // because the search stops at the first failure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
