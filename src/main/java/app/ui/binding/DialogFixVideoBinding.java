/*
 * Binds the fix-video dialog layout, whose root is a FrameLayout. The children are a cancel
 * Button, two hint TextViews, a ProgressBar, a nested progress FrameLayout and a progress
 * TextView. inflate creates the tree, attaches it only when asked and passes it to bind. bind
 * checks the six children one by one and either builds the binding with all of them or throws for
 * the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class DialogFixVideoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final Button fixCancelButton;

    @NonNull
    public final TextView hint1Text;

    @NonNull
    public final TextView hint2Text;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * A child found by ID, distinct from rootView, even though both are FrameLayouts.
     */
    @NonNull
    public final FrameLayout progressLayout;

    @NonNull
    public final TextView progressText;

    public DialogFixVideoBinding(@NonNull FrameLayout rootView, @NonNull Button fixCancel,
            @NonNull TextView hint1, @NonNull TextView hint2, @NonNull ProgressBar progressBar,
            @NonNull FrameLayout progressLayout, @NonNull TextView progressText) {
        this.rootView = rootView;
        this.fixCancelButton = fixCancel;
        this.hint1Text = hint1;
        this.hint2Text = hint2;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.progressText = progressText;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFixVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFixVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done manually so that inflate and bind share one lookup path;
        // attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_fix_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFixVideoBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is fix_cancel, hint_1, hint_2, progressBar, progress_layout,
        // progressText. For example, with the first four present and progress_layout absent, id
        // ends as progress_layout, progressText is never checked and the exception names
        // progress_layout.
        missingId: {
            id = R.id.fix_cancel;
            Button fixCancel = ViewBindings.findChildViewById(rootView, R.id.fix_cancel);
            if (fixCancel != null) {
                id = R.id.hint_1;
                TextView hint1 = ViewBindings.findChildViewById(rootView, R.id.hint_1);
                if (hint1 != null) {
                    id = R.id.hint_2;
                    TextView hint2 = ViewBindings.findChildViewById(rootView, R.id.hint_2);
                    if (hint2 != null) {
                        id = R.id.progressBar;
                        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
                        if (progressBar != null) {
                            id = R.id.progress_layout;
                            FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, R.id.progress_layout);
                            if (progressLayout != null) {
                                id = R.id.progressText;
                                TextView progressText = ViewBindings.findChildViewById(rootView, R.id.progressText);
                                if (progressText != null) {
                                    // The root must be a FrameLayout for this cast, or
                                    // ClassCastException is thrown after all six lookups succeed.
                                    return new DialogFixVideoBinding((FrameLayout) rootView, fixCancel, hint1,
                                            hint2, progressBar, progressLayout, progressText);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Only the first missing child is named, so fixing one missing ID can reveal the next on
        // the following run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
