/*
 * Binds a linear-layout list item holding a delete image and an order text. inflate builds the
 * layout and passes its root to bind, which needs both children and throws, naming the first one
 * that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

public final class SpcMovingVideoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView delete;
    @NonNull
    public final TextView order;

    public SpcMovingVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView delete, @NonNull TextView order) {
        this.rootView = rootView;
        this.delete = delete;
        this.order = order;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SpcMovingVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; attachToParent true with a null parent makes addView throw
        // NullPointerException.
        View root = inflater.inflate(com.dorratec.zyplay.R.layout.item_spc_moving_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpcMovingVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpcMovingVideoBinding bind(@NonNull View rootView) {
        // The delete id comes from the imported R class, while the layout and the order id come
        // from a differently qualified R class; both ids must still resolve to views inside this
        // one layout.
        int id = R.Id.delete;
        ImageView delete = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (delete != null) {
            int id2 = com.dorratec.zyplay.R.ViewIds.order;
            TextView order = (TextView) ViewBindings.findChildViewById(rootView, id2);
            if (order != null) {
                // The root must be a LinearLayout, or this cast throws ClassCastException even
                // though both children exist.
                return new SpcMovingVideoBinding((LinearLayout) rootView, delete, order);
            }
            id = id2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
