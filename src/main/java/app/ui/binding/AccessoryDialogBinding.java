/*
 * Holds the inflated accessory dialog layout with direct references to its root, two buttons, one
 * icon and two text views. Either inflate overload builds the view tree and hands it to bind. bind
 * can also be called alone on a tree inflated elsewhere: it looks up each required child by id and
 * passes them to the constructor. Every field is final and set once, so a binding stays tied to
 * one view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/** 액세서리 dialog: 아이콘 + 안내 + 취소/Switch 버튼. */
public final class AccessoryDialogBinding implements ViewBinding {
    /**
     * Same object that getRoot returns, kept with the concrete ConstraintLayout type that bind
     * casts the root to.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /** 취소 버튼 */
    @NonNull
    public final Button cancelButton;

    /** Switch 확인 버튼 */
    @NonNull
    public final Button switchButton;

    /** 액세서리 연결 아이콘 */
    @NonNull
    public final ImageView connectionIcon;

    /** 안내 텍스트 */
    @NonNull
    public final TextView hintText;

    /** 질문 텍스트 */
    @NonNull
    public final TextView askText;

    /**
     * Takes the views in the alphabetical order of their layout ids and only stores them; it does
     * no lookup or null check of its own.
     */
    public AccessoryDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
                                  @NonNull Button btnSwitch, @NonNull ImageView ivAccessoryConnection, @NonNull TextView tvAccessoryHint,
                                  @NonNull TextView tvAsk) {
        this.rootView = rootView;
        this.cancelButton = btnCancel;
        this.switchButton = btnSwitch;
        this.connectionIcon = ivAccessoryConnection;
        this.hintText = tvAccessoryHint;
        this.askText = tvAsk;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the same root as getRoot, typed as ConstraintLayout so callers need no cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static AccessoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccessoryDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching. A given parent still supplies
        // layout parameters for the root, and the inflated root, not the parent, is what reaches
        // bind.
        View view = inflater.inflate(R.layout.dialog_pro_accessory, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AccessoryDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores id before its lookup, so leaving this labeled block leaves id on the
        // first missing view. Checks run in alphabetical id order: with both btn_cancel and tv_ask
        // absent, the error names btn_cancel.
        missingId: {
            id = R.ViewIds.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.ViewIds.btn_switch;
            Button btnSwitch = ViewBindings.findChildViewById(rootView, id);
            if (btnSwitch == null) {
                break missingId;
            }

            id = R.ViewIds.iv_accessory_connection;
            ImageView ivAccessoryConnection = ViewBindings.findChildViewById(rootView, id);
            if (ivAccessoryConnection == null) {
                break missingId;
            }

            id = R.ViewIds.tv_accessory_hint;
            TextView tvAccessoryHint = ViewBindings.findChildViewById(rootView, id);
            if (tvAccessoryHint == null) {
                break missingId;
            }

            id = R.ViewIds.tv_ask;
            TextView tvAsk = ViewBindings.findChildViewById(rootView, id);
            if (tvAsk == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new AccessoryDialogBinding((ConstraintLayout) rootView, btnCancel, btnSwitch,
                    ivAccessoryConnection, tvAccessoryHint, tvAsk);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
