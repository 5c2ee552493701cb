/*
 * Holds the theme dialog layout: a LinearLayout root with an inner root_layout, title, folding
 * description, time and location views, and a RecyclerView. bind checks the six ids in order and
 * stops at the first one missing, throwing with that view's resource name. Callers reach bind
 * through either inflate method or pass it an inflated view directly. This class sets no adapter
 * or data on any of the views.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.playcommon.widget.view.FoldTextView;

/**
 * Binds the views of R.layout.dialog_map_theme that ThemeDialogFragment uses.
 */
public final class MapThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate LinearLayout found under the root by id; getRoot returns rootView, not this field.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleView;

  /**
   * Must be a FoldTextView; a plain TextView under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final FoldTextView descriptionView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView locationView;

  @NonNull
  public final RecyclerView workList;

  private MapThemeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout, @NonNull TextView titleView, @NonNull FoldTextView descriptionView, @NonNull TextView timeView, @NonNull TextView locationView, @NonNull RecyclerView workList) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
    this.timeView = timeView;
    this.locationView = locationView;
    this.workList = workList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the addView below when
    // asked.
    View root = inflater.inflate(R.layout.dialog_map_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapThemeBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.description_view;
      FoldTextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.location_view;
      TextView locationView = ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.work_list;
      // Checked last; the holder is built only once this view is found too.
      RecyclerView workList = ViewBindings.findChildViewById(rootView, id);
      if (workList == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new MapThemeBinding((LinearLayout) rootView, rootLayout, titleView, descriptionView, timeView, locationView, workList);
    }
    // For example, if title_view is missing, id still equals R.id.title_view when the block is
    // left, and getResourceName turns it into the full package:type/entry name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
