/*
 * Holds the views of the start layout: a ConstraintLayout root, a Guideline and a start TextView.
 * Both inflate overloads inflate the layout unattached, optionally add the root to a parent, and
 * pass it to bind. bind looks up the guideline and then the text view, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * 开直播模块
 */
public final class RtmpStartBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideLine;

    @NonNull
    public final TextView startText;

    public RtmpStartBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideLine,
            @NonNull TextView tvStart) {
        this.rootView = rootView;
        this.guideLine = guideLine;
        // The parameter tvStart is stored as startText, so the field name differs from the local
        // name used in bind.
        this.startText = tvStart;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RtmpStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RtmpStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent needs a non-null parent. The root is added with addView after it
        // is inflated unattached, so it is still returned as the inflated view.
        View root = inflater.inflate(R.layout.view_rtmp_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RtmpStartBinding bind(@NonNull View rootView) {
        // id tracks the lookup under way, so a break reports the id that failed.
        int id;
        missingId: {
            id = R.ViewIds.guide_line;
            Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
            if (guideLine == null) {
                break missingId;
            }

            id = R.ViewIds.tv_start;
            TextView tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with a ClassCastException, after
            // both lookups have succeeded.
            return new RtmpStartBinding((ConstraintLayout) rootView, guideLine,
                    tvStart);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
