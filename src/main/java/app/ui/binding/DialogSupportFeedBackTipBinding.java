/*
 * Binds the dialog_support_feed_back_tip layout, whose root is a FrameLayout. Both inflate methods
 * create the tree and hand its root to bind. bind fetches four children and a title image by id,
 * throwing at the first one that is missing. The field root is the root view itself, not a
 * separate child, so rootView and root always refer to one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class DialogSupportFeedBackTipBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnFeedBack;

    @NonNull
    public final TextView description1;

    @NonNull
    public final TextView description2;

    /**
     * The same object as rootView; bind assigns it from the root instead of looking it up.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView title;

    public DialogSupportFeedBackTipBinding(@NonNull FrameLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnFeedBack, @NonNull TextView description1,
            @NonNull TextView description2, @NonNull FrameLayout root, @NonNull ImageView title) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnFeedBack = btnFeedBack;
        this.description1 = description1;
        this.description2 = description2;
        this.root = root;
        this.title = title;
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
    public static DialogSupportFeedBackTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSupportFeedBackTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; when attachToParent is true, the root is added
        // by hand, and parent must be non-null then.
        View root = inflater.inflate(R.layout.dialog_support_feed_back_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSupportFeedBackTipBinding bind(@NonNull View rootView) {
        int id;
        // A break out of this block skips the return and falls through to the throw, with id still
        // holding the last id that was tried.
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_feed_back;
            Button btnFeedBack = ViewBindings.findChildViewById(rootView, id);
            if (btnFeedBack == null) {
                break missingId;
            }

            id = R.id.description1;
            TextView description1 = ViewBindings.findChildViewById(rootView, id);
            if (description1 == null) {
                break missingId;
            }

            id = R.id.description2;
            TextView description2 = ViewBindings.findChildViewById(rootView, id);
            if (description2 == null) {
                break missingId;
            }

            // Casts the root itself, so a root that is not a FrameLayout throws ClassCastException
            // here, before the title lookup.
            FrameLayout root = (FrameLayout) rootView;

            // The id comes from another module's R class, and the view is fetched as an ImageView.
            id = com.dorratec.ui.R.id.title;
            ImageView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new DialogSupportFeedBackTipBinding((FrameLayout) rootView, btnCancel, btnFeedBack,
                    description1, description2, root, title);
        }
        // Only reached after a failed lookup; the resource name of id makes the message point at
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
