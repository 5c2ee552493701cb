/*
 * Binds the works photo fragment layout, a FrameLayout root with a SubsamplingScaleImageView for
 * zoomable images. Only the image is looked up by ID. bind returns the binding when the image is
 * found and otherwise throws NullPointerException naming its resource.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.dorratec.community.R;

public final class WorksPhotoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Holds the same object as rootView, because bind passes the root for both.
     */
    @NonNull
    public final FrameLayout worksContent;

    @NonNull
    public final SubsamplingScaleImageView worksImage;

    public WorksPhotoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout worksContent,
                             @NonNull SubsamplingScaleImageView worksImage) {
        this.rootView = rootView;
        this.worksContent = worksContent;
        this.worksImage = worksImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WorksPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WorksPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The parent only provides layout params; attaching is explicit below and requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_works_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WorksPhotoBinding bind(@NonNull View rootView) {
        int id;
        // With worksContent taken from the root, this block guards only the single image lookup.
        missingId:
        {
            // The root view itself is the works content container
            FrameLayout worksContent = (FrameLayout) rootView;

            id = R.Id.works_image;
            SubsamplingScaleImageView worksImage = ViewBindings.findChildViewById(rootView, id);
            if (worksImage == null) {
                break missingId;
            }

            // The root is cast twice, here and above, so a root of another type throws
            // ClassCastException before any lookup runs.
            return new WorksPhotoBinding((FrameLayout) rootView, worksContent, worksImage);
        }
        // Reached only when works_image is missing, so the message always names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
