/*
 * Holds direct references to the views of the activity_works_detail layout, so callers can reach
 * them without repeated id lookups. Both inflate overloads end in bind, and bind can also be
 * called on a view tree that already exists. bind looks up each required child id in a fixed order
 * and throws on the first one it cannot find. The root must be a FrameLayout, and the included
 * container is wrapped in its own binding type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.playcommon.widget.view.SideViewPager;

public final class ActivityWorksDetailBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Built by WorksContainerBinding.bind from the view found under the include id, so the
     * container's inner views are reached through this object.
     */
    @NonNull
    public final WorksContainerBinding includeWorksDetailsContainer;

    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final SwipeRefreshLayout refreshlayout;

    @NonNull
    public final ImageButton worksBtBack;

    @NonNull
    public final SideViewPager worksViewpager;

    public ActivityWorksDetailBinding(@NonNull FrameLayout rootView,
            @NonNull WorksContainerBinding includeWorksDetailsContainer,
            @NonNull ProgressBar progressbar, @NonNull SwipeRefreshLayout refreshlayout,
            @NonNull ImageButton worksBtBack, @NonNull SideViewPager worksViewpager) {
        this.rootView = rootView;
        this.includeWorksDetailsContainer = includeWorksDetailsContainer;
        this.progressbar = progressbar;
        this.refreshlayout = refreshlayout;
        this.worksBtBack = worksBtBack;
        this.worksViewpager = worksViewpager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root's layout parameters are not resolved against any
     * container.
     */
    @NonNull
    public static ActivityWorksDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWorksDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false because, with true, inflate would return the parent instead of the
        // new root. Adding the view separately keeps root equal to the inflated view. If
        // attachToParent is true, parent must not be null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_works_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup assigns id before it searches, so after a break id names the first absent view
     * in lookup order. For example, if the include id and progressbar resolve but refreshlayout
     * does not, the exception message ends in "<package>:id/refreshlayout".
     */
    @NonNull
    public static ActivityWorksDetailBinding bind(@NonNull View rootView) {
        // id holds the id of the view looked up last, reported if it is missing
        int id;
        missingId: {
            id = R.id.include_works_details_container;
            View includeWorksDetailsContainer = ViewBindings.findChildViewById(rootView, id);
            if (includeWorksDetailsContainer == null) {
                break missingId;
            }
            WorksContainerBinding binding_includeWorksDetailsContainer = WorksContainerBinding.bind(includeWorksDetailsContainer);

            id = R.id.progressbar;
            ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
                break missingId;
            }

            id = R.id.refreshlayout;
            SwipeRefreshLayout refreshlayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshlayout == null) {
                break missingId;
            }

            id = R.id.works_bt_back;
            ImageButton worksBtBack = ViewBindings.findChildViewById(rootView, id);
            if (worksBtBack == null) {
                break missingId;
            }

            id = R.id.works_viewpager;
            SideViewPager worksViewpager = ViewBindings.findChildViewById(rootView, id);
            if (worksViewpager == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout, and this can
            // happen only after all five lookups have succeeded.
            return new ActivityWorksDetailBinding((FrameLayout) rootView, binding_includeWorksDetailsContainer,
                    progressbar, refreshlayout, worksBtBack, worksViewpager);
        }
        // This line is reached only through a break, because the block ends in a return.
        // getResourceName turns the integer id into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
