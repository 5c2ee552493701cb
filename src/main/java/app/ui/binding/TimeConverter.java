/*
 * Binds the activity_instruction layout: a LinearLayout root holding a ProgressBar and a PDFView
 * from the barteksc pdfviewer library. bind finds loading and then pdfView, and throws naming
 * whichever is missing first. The inflate overloads inflate the layout, optionally attach it and
 * then call bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.dorratec.zyplay.R;

public final class TimeConverter implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final PDFView pdfView;

    public TimeConverter(@NonNull LinearLayout root, @NonNull ProgressBar loading,
            @NonNull PDFView pdfView) {
        this.root = root;
        this.loadingBar = loading;
        this.pdfView = pdfView;
    }

    @NonNull
    public LinearLayout getRootView() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static TimeConverter bind(@NonNull View rootView) {
        // Tracks the id being looked up, so a failure reports loading if that view is missing, or
        // pdfView if only that one is.
        int id;
        id = R.id.loading;
        ProgressBar loading = ViewBindings.findChildViewById(rootView, R.id.loading);
        if (loading != null) {
            id = R.id.pdfView;
            PDFView pdfView = ViewBindings.findChildViewById(rootView, R.id.pdfView);
            if (pdfView != null) {
                // Casting the root throws ClassCastException if the layout root is not a
                // LinearLayout.
                return new TimeConverter((LinearLayout) rootView, loading, pdfView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TimeConverter inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimeConverter inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false stops the inflater from attaching the view; when attachToParent is true,
        // the addView below then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_instruction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
