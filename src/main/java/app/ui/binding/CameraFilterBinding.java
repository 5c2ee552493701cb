/*
 * Holds typed references to a ConstraintLayout root and its three required children, a
 * RotationRecyclerView and two TextViews. inflate builds the tree detached, optionally adds it to
 * a parent, and then calls bind. bind checks the children in order and reports the first absent id
 * by resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.device.dc.widget.RotationRecyclerView;

public final class CameraFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RotationRecyclerView rvFilter;

  @NonNull
  public final TextView tvBeauty;

  @NonNull
  public final TextView tvFilter;

  public CameraFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RotationRecyclerView rvFilter, @NonNull TextView tvBeauty,
      @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.rvFilter = rvFilter;
    this.tvBeauty = tvBeauty;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards keeps the returned view as the inflated layout
    // root, which bind needs. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dc_camera_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraFilterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_filter;
      // The result is cast to RotationRecyclerView at this assignment. A view of another class
      // under this id throws ClassCastException rather than taking the missing-id path.
      RotationRecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.tv_beauty;
      TextView tvBeauty = ViewBindings.findChildViewById(rootView, id);
      if (tvBeauty == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a ConstraintLayout.
      return new CameraFilterBinding((ConstraintLayout) rootView, rvFilter, tvBeauty, tvFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
