/*
 * Binds a swipeable item layout with a FrameLayout root and exposes a plain content view, two
 * TextViews named ptzDelete and ptzEdit, a LinearLayout, a SwipeMenuLayout and a CheckedTextView.
 * Callers reach bind either through inflate or directly on a tree they already have. bind checks
 * all six IDs in a fixed order and returns a binding only when every one is found. Otherwise it
 * throws with the resource name of the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.widget.viewgroup.SwipeMenuLayout;
import com.dorratec.zyplay.R;

public final class LutItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Kept as a plain View, so callers get no type-specific methods and must cast it themselves if
     * they need any.
     */
    @NonNull
    public final View contentLayout;

    @NonNull
    public final TextView ptzDelete;

    @NonNull
    public final TextView ptzEdit;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final SwipeMenuLayout swipeMenuLayout;

    @NonNull
    public final CheckedTextView text;

    public LutItemBinding(@NonNull FrameLayout rootView, @NonNull View contentLayout,
            @NonNull TextView ptzDelete, @NonNull TextView ptzEdit,
            @NonNull LinearLayout rightLayout, @NonNull SwipeMenuLayout swipeMenuLayout,
            @NonNull CheckedTextView text) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.ptzDelete = ptzDelete;
        this.ptzEdit = ptzEdit;
        this.rightLayout = rightLayout;
        this.swipeMenuLayout = swipeMenuLayout;
        this.text = text;
    }

    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LutItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LutItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params at this point. Adding the root to it is decided
        // by attachToParent just below.
        View root = inflater.inflate(R.layout.item_lut, parent, false);
        // attachToParent true requires a non-null parent, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LutItemBinding bind(@NonNull View rootView) {
        int id;
        // A break exits this block with id still naming the view that was not found, and the code
        // after the block reports it.
        missingId: {
            id = R.ViewIds.content_layout;
            // Only presence is checked for contentLayout, so a view of any type with this ID is
            // accepted.
            View contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.ViewIds.ptz_delete;
            TextView ptzDelete = ViewBindings.findChildViewById(rootView, id);
            if (ptzDelete == null) {
                break missingId;
            }

            id = R.ViewIds.ptz_edit;
            TextView ptzEdit = ViewBindings.findChildViewById(rootView, id);
            if (ptzEdit == null) {
                break missingId;
            }

            id = R.ViewIds.right_layout;
            LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = R.ViewIds.swipeMenuLayout;
            // Assigning the result to SwipeMenuLayout is an unchecked generic cast. A view of
            // another type under this ID fails here with ClassCastException instead of being
            // reported as missing.
            SwipeMenuLayout swipeMenuLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeMenuLayout == null) {
                break missingId;
            }

            // This ID comes from the UiViewIds table of a separate resource class rather than the
            // app's ViewIds, so the layout's CheckedTextView must carry that ID.
            id = com.dorratec.ui.R.UiViewIds.text;
            CheckedTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed to bind is not a FrameLayout.
            return new LutItemBinding((FrameLayout) rootView, contentLayout, ptzDelete, ptzEdit,
                    rightLayout, swipeMenuLayout, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
