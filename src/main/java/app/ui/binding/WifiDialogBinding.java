/*
 * Binds a dialog layout with a ConstraintLayout root holding eleven children: four TextViews, two
 * ImageViews, a RecyclerView, an EditText and three plain Views. The IDs come from three resource
 * classes: the imported R for back, UiViewIds for title, and the app's ViewIds for the rest. The
 * layout must use each ID from its matching class. inflate builds the tree and passes it to bind,
 * which checks the views in declared order. bind either returns the full binding or throws with
 * the first missing ID's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.opencv.R;

public final class WifiDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView back;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView connect;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final ImageView refresh;

    @NonNull
    public final TextView title;

    @NonNull
    public final EditText userPw;

    /**
     * viewFirst, viewSecond and viewThird are bound to the IDs view, view4 and view5 respectively,
     * so the field names and ID names differ.
     */
    @NonNull
    public final View viewFirst;

    @NonNull
    public final View viewSecond;

    @NonNull
    public final View viewThird;

    @NonNull
    public final TextView wifiName;

    public WifiDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView back,
            @NonNull ImageView close, @NonNull TextView connect, @NonNull RecyclerView recycler,
            @NonNull ImageView refresh, @NonNull TextView title, @NonNull EditText userPw,
            @NonNull View viewFirst, @NonNull View viewSecond, @NonNull View viewThird,
            @NonNull TextView wifiName) {
        this.rootView = rootView;
        this.back = back;
        this.close = close;
        this.connect = connect;
        this.recycler = recycler;
        this.refresh = refresh;
        this.title = title;
        this.userPw = userPw;
        this.viewFirst = viewFirst;
        this.viewSecond = viewSecond;
        this.viewThird = viewThird;
        this.wifiName = wifiName;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WifiDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WifiDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is named through the fully qualified app resource class because the imported
        // R in this file is a different class.
        View root = inflater.inflate(com.dorratec.zyplay.R.layout.dialog_spc_wifi, parent, false);
        // attachToParent true with a null parent throws a NullPointerException at addView, so true
        // requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WifiDialogBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id set to the ID whose lookup returned null, and that ID is reported
        // after the block.
        missingId: {
            // back is the only ID taken from the imported R class's id table rather than the app's
            // ViewIds, so the layout's back view must carry that ID.
            id = R.id.back;
            TextView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.ViewIds.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.ViewIds.connect;
            TextView connect = ViewBindings.findChildViewById(rootView, id);
            if (connect == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.ViewIds.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.ViewIds.refresh;
            ImageView refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = com.dorratec.ui.R.UiViewIds.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.ViewIds.user_pw;
            // Declared as EditText, so the view with ID user_pw must be an EditText or a subclass
            // of it, or this line throws ClassCastException.
            EditText userPw = ViewBindings.findChildViewById(rootView, id);
            if (userPw == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.ViewIds.view;
            View viewFirst = ViewBindings.findChildViewById(rootView, id);
            if (viewFirst == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.ViewIds.view4;
            View viewSecond = ViewBindings.findChildViewById(rootView, id);
            if (viewSecond == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.ViewIds.view5;
            View viewThird = ViewBindings.findChildViewById(rootView, id);
            if (viewThird == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.ViewIds.wifi_name;
            TextView wifiName = ViewBindings.findChildViewById(rootView, id);
            if (wifiName == null) {
                break missingId;
            }

            // Throws ClassCastException if the root given to bind is not a ConstraintLayout.
            return new WifiDialogBinding((ConstraintLayout) rootView, back, close, connect, recycler,
                    refresh, title, userPw, viewFirst, viewSecond, viewThird, wifiName);
        }
        // getResourceName converts the failing ID into its package:type/entry name for the
        // message. It throws Resources.NotFoundException if rootView's resources cannot resolve
        // the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
