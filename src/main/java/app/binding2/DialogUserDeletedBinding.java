/*
 * Gives typed access to the views of the dialog_user_deleted layout: a ConstraintLayout root, two
 * TextViews, a login button and a plain View used as a line. bind finds each child by ID, throws a
 * NullPointerException naming the first one it cannot find, and otherwise builds the instance with
 * the root cast to ConstraintLayout. inflate and inflateWithParent inflate the layout and pass its
 * root to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

/**
 * Binding for {@link  com.dorratec.community.R.layout#dialog_user_deleted}
 */
final public class DialogUserDeletedBinding implements ViewBinding {

    /**
     * Root of the dialog layout; getRoot and getRootLayout both return this same object.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView contentTitle;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button loginButton;

    /**
     * Kept as a plain View because bind looks it up without a more specific type, so only View
     * methods are available without a cast.
     */
    @NonNull
    public final View lineView;

    /**
     * No validation here; callers outside bind must supply all five non-null views themselves.
     */
    public DialogUserDeletedBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView titleContent,
            @NonNull TextView tvTitle,
            @NonNull Button userErrorLoginBtn,
            @NonNull View viewLine
    ) {
        this.rootLayout = rootView;
        this.contentTitle = titleContent;
        this.titleText = tvTitle;
        this.loginButton = userErrorLoginBtn;
        this.lineView = viewLine;
    }

    @NonNull
    public static DialogUserDeletedBinding bind(@NonNull View rootView) {
        // Children are checked in the order title_content, tv_title, user_error_login_btn,
        // view_line, and the first absent one ends the method.
        int title_content = R.id.title_content;    //@id/title_content
        TextView titleContent = ViewBindings.findChildViewById(rootView, title_content);
        if (titleContent == null) {
            // Resolves the numeric ID to its resource name so the message names the missing view
            // rather than a raw number.
            String missingValueId = rootView.getResources().getResourceName(title_content);
            throw new NullPointerException("Missing required view with ID: ".concat(missingValueId));
        }

        int tv_title = R.id.tv_title;    //@id/tv_title
        TextView tvTitle = ViewBindings.findChildViewById(rootView, tv_title);
        if (tvTitle == null) {
            String missingValueId = rootView.getResources().getResourceName(tv_title);
            throw new NullPointerException("Missing required view with ID: ".concat(missingValueId));
        }

        int user_error_login_btn = R.id.user_error_login_btn;    //@id/user_error_login_btn
        Button userErrorLoginBtn = ViewBindings.findChildViewById(rootView, user_error_login_btn);
        if (userErrorLoginBtn == null) {
            String missingValueId = rootView.getResources().getResourceName(user_error_login_btn);
            throw new NullPointerException("Missing required view with ID: ".concat(missingValueId));
        }

        int view_line = R.id.view_line;    //@id/view_line
        View viewLine = ViewBindings.findChildViewById(rootView, view_line);
        if (viewLine == null) {
            String missingValueId = rootView.getResources().getResourceName(view_line);
            throw new NullPointerException("Missing required view with ID: ".concat(missingValueId));
        }
        // The cast to ConstraintLayout comes last, after all four children were found.
        return new DialogUserDeletedBinding(
                (ConstraintLayout) rootView,
                titleContent,
                tvTitle,
                userErrorLoginBtn,
                viewLine
        );
    }

    @NonNull
    public static DialogUserDeletedBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Parent is used only for layout parameters here; attaching is done separately below, and
        // only when requested.
        View view = inflater.inflate(R.layout.dialog_user_deleted, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogUserDeletedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is not attached anywhere and has no
        // container layout parameters.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
