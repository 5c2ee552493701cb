/*
 * Gives typed access to the filter list and two option texts of the filter panel. inflate produces
 * the layout and routes its root through bind. bind looks up each view under the root in a set
 * order, and on the first absent one it throws with that view's resource name instead of
 * returning.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.device.dc.widget.RotationRecyclerView;

/**
 * Binds the views of R.layout.view_dc_cam_filter that DcCamFilterView uses.
 */
public final class ViewDcCamFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RotationRecyclerView filterList;

  @NonNull
  public final TextView firstOption;

  @NonNull
  public final TextView secondOption;

  private ViewDcCamFilterBinding(@NonNull LinearLayout rootView, @NonNull RotationRecyclerView filterList, @NonNull TextView firstOption, @NonNull TextView secondOption) {
    this.rootView = rootView;
    this.filterList = filterList;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDcCamFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the returned root is detached and carries
    // no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDcCamFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps a single path to bind whether or
    // not the view is attached; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_dc_cam_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDcCamFilterBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.filter_list;
      // findChildViewById searches the views below rootView, so the root itself is not matched
      // even if it carries this ID.
      RotationRecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      id = R.id.first_option;
      TextView firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.second_option;
      TextView secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; a root that is not a LinearLayout fails the
      // cast.
      return new ViewDcCamFilterBinding((LinearLayout) rootView, filterList, firstOption, secondOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
