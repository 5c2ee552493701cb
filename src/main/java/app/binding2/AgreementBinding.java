/*
 * Inflates or wraps the agreement screen layout and exposes its views as typed final fields. Both
 * inflate overloads end in bind. bind looks up each required child by ID in a fixed order and
 * builds the binding only when all seven are found. The first absent ID is turned into its
 * resource name and reported in a NullPointerException. The root must be a ConstraintLayout,
 * because bind casts it to that type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.playcommon.web.ScrollWebView;

public final class AgreementBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Guideline guidelineVertical;

    @NonNull
    public final ImageButton ivBack;

    @NonNull
    public final FrameLayout titleBar;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final TextView tvReject;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ScrollWebView web;

    /**
     * Stores the views exactly as given; only the bind path checks that none of them is null
     * before calling here.
     */
    public AgreementBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guidelineVertical,
                            @NonNull ImageButton ivBack, @NonNull FrameLayout titleBar, @NonNull TextView tvAgree,
                            @NonNull TextView tvReject, @NonNull TextView tvTitle, @NonNull ScrollWebView web) {
        this.rootView = rootView;
        this.guidelineVertical = guidelineVertical;
        this.ivBack = ivBack;
        this.titleBar = titleBar;
        this.tvAgree = tvAgree;
        this.tvReject = tvReject;
        this.tvTitle = tvTitle;
        this.web = web;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AgreementBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params suited to
        // that parent, while attaching is left to the check below, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AgreementBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with id still
        // holding the failing ID. For example, if iv_back is absent, id equals R.Id.iv_back on
        // exit and the later lookups never run.
        missingId:
        {
            id = R.Id.guideline_vertical;
            Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
            if (guidelineVertical == null) {
                break missingId;
            }

            id = R.Id.iv_back;
            ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.Id.title_bar;
            FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.Id.tv_agree;
            TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvAgree == null) {
                break missingId;
            }

            id = R.Id.tv_reject;
            TextView tvReject = ViewBindings.findChildViewById(rootView, id);
            if (tvReject == null) {
                break missingId;
            }

            id = R.Id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.Id.web;
            ScrollWebView web = ViewBindings.findChildViewById(rootView, id);
            if (web == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded; the cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new AgreementBinding((ConstraintLayout) rootView, guidelineVertical, ivBack,
                    titleBar, tvAgree, tvReject, tvTitle, web);
        }
        // getResourceName turns the numeric ID into its readable resource name, so the message
        // says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
