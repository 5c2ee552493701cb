/*
 * Holds the views of the fragment_work_list layout: a RecyclerView, an empty-state image and a
 * SwipeRefreshLayout. inflate creates the tree and passes it to bind, which finds each child by id
 * in a fixed order and throws naming the first one that is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

/**
 * Fragment Of WorkList
 */
public final class FragmentWorkListBinding implements ViewBinding {
  /**
   * bind casts the received root to FrameLayout, so the layout's top element must be one.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView circleRvWork;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final SwipeRefreshLayout refreshwrapper;

  public FragmentWorkListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView circleRvWork, @NonNull ImageView imgNoData,
      @NonNull SwipeRefreshLayout refreshwrapper) {
    this.rootView = rootView;
    this.circleRvWork = circleRvWork;
    this.imgNoData = imgNoData;
    this.refreshwrapper = refreshwrapper;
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
  public static FragmentWorkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. When attachToParent is true the root is added
    // with addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_work_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkListBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means a lookup failed and id holds that view's id; for example,
    // a layout without the refresh wrapper gives a message ending in id/refreshwrapper.
    missingId: {
      id = R.id.circle_rv_work;
      RecyclerView circleRvWork = ViewBindings.findChildViewById(rootView, id);
      if (circleRvWork == null) {
        break missingId;
      }

      id = R.id.img_no_data;
      ImageView imgNoData = ViewBindings.findChildViewById(rootView, id);
      if (imgNoData == null) {
        break missingId;
      }

      id = R.id.refreshwrapper;
      SwipeRefreshLayout refreshwrapper = ViewBindings.findChildViewById(rootView, id);
      if (refreshwrapper == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new FragmentWorkListBinding((FrameLayout) rootView, circleRvWork, imgNoData,
          refreshwrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
