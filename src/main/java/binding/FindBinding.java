/*
 * Gives FindFragment typed access to a SwipeRefreshLayout root holding an ImageView, three
 * TextViews, a Button, three RecyclerViews and two plain Views. bind resolves those ten children
 * in a fixed order and takes the refresh layout from the root itself. It throws naming the first
 * child it cannot find, so a returned binding has every field set.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

/**
 * Binds the views of R.layout.fragment_find that FindFragment uses.
 */
public final class FindBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView ivActive;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvHotCount;

  @NonNull
  public final RecyclerView rvWorks;

  @NonNull
  public final Button btnJoin;

  @NonNull
  public final RecyclerView rvCourse;

  /**
   * The same object as rootView, so refreshLayout and getRoot() return one SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCircle;

  /**
   * Typed as plain View, so any widget carrying this ID satisfies bind; only View methods are
   * reachable through this field.
   */
  @NonNull
  public final View activeMore;

  /**
   * Also a plain View: any widget type with the school_entry ID is accepted.
   */
  @NonNull
  public final View schoolEntry;

  private FindBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ImageView ivActive, @NonNull TextView tvTitle, @NonNull TextView tvTime, @NonNull TextView tvHotCount, @NonNull RecyclerView rvWorks, @NonNull Button btnJoin, @NonNull RecyclerView rvCourse, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvCircle, @NonNull View activeMore, @NonNull View schoolEntry) {
    this.rootView = rootView;
    this.ivActive = ivActive;
    this.tvTitle = tvTitle;
    this.tvTime = tvTime;
    this.tvHotCount = tvHotCount;
    this.rvWorks = rvWorks;
    this.btnJoin = btnJoin;
    this.rvCourse = rvCourse;
    this.refreshLayout = refreshLayout;
    this.rvCircle = rvCircle;
    this.activeMore = activeMore;
    this.schoolEntry = schoolEntry;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only feeds the root's LayoutParams. The root is added by hand afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if rv_works is missing, the lookups stop there with id equal to R.id.rv_works, and
   * btn_join through school_entry are never searched.
   */
  @NonNull
  public static FindBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.iv_active;
      ImageView ivActive = ViewBindings.findChildViewById(rootView, id);
      if (ivActive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_hot_count;
      TextView tvHotCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHotCount == null) {
        break missingId;
      }

      id = R.id.rv_works;
      RecyclerView rvWorks = ViewBindings.findChildViewById(rootView, id);
      if (rvWorks == null) {
        break missingId;
      }

      id = R.id.btn_join;
      Button btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.rv_course;
      RecyclerView rvCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvCourse == null) {
        break missingId;
      }

      // The layout's root is the refresh layout.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      // A root that is not a SwipeRefreshLayout throws ClassCastException in the cast just above,
      // before rv_circle, active_more and school_entry are checked.
      id = R.id.rv_circle;
      RecyclerView rvCircle = ViewBindings.findChildViewById(rootView, id);
      if (rvCircle == null) {
        break missingId;
      }

      id = R.id.active_more;
      View activeMore = ViewBindings.findChildViewById(rootView, id);
      if (activeMore == null) {
        break missingId;
      }

      id = R.id.school_entry;
      View schoolEntry = ViewBindings.findChildViewById(rootView, id);
      if (schoolEntry == null) {
        break missingId;
      }

      return new FindBinding((SwipeRefreshLayout) rootView, ivActive, tvTitle, tvTime, tvHotCount, rvWorks, btnJoin, rvCourse, refreshLayout, rvCircle, activeMore, schoolEntry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
