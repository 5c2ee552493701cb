/*
 * Binds the camera filter dialog: a header sub-layout wrapped in FilterHeaderBinding and a
 * RadioGroup, under a LinearLayout root. inflate always hands off to bind. The header is bound
 * before the radio group is looked up, so a header missing its title throws from
 * FilterHeaderBinding.bind before radio_group is checked.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_camera_filter that FilterDialogFragment uses.
 */
public final class FilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built from the included header view; its own views, such as textTitle, are reached through
   * this field.
   */
  @NonNull
  public final FilterHeaderBinding header;

  @NonNull
  public final RadioGroup radioGroup;

  private FilterBinding(@NonNull LinearLayout rootView, @NonNull FilterHeaderBinding header, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.header = header;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent,
    // while the code below decides whether to add the root.
    View root = inflater.inflate(R.layout.dialog_camera_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Throws from inside the nested bind if the header lacks its own views; the id at this level
      // is not reported in that case.
      FilterHeaderBinding header = FilterHeaderBinding.bind(headerView);

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The cast requires the dialog's root to be a LinearLayout.
      return new FilterBinding((LinearLayout) rootView, header, radioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
