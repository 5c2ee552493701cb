/*
 * Gives ActiveFragment typed access to a FrameLayout root with a RadioButton, a RadioGroup, two
 * FrameLayout containers and an ImageButton. Both inflate paths end in bind. bind resolves the
 * five children in declaration order and throws with the first missing ID's resource name, so a
 * returned binding has no null field.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

/**
 * Binds the views of R.layout.fragment_active_selector that ActiveFragment uses.
 */
public final class FragmentActiveSelectorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton allRadio;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * The lookup result is assigned to FrameLayout, so a view of another class under empty_view or
   * list_container fails with ClassCastException in bind.
   */
  @NonNull
  public final FrameLayout emptyView;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final ImageButton filterButton;

  private FragmentActiveSelectorBinding(@NonNull FrameLayout rootView, @NonNull RadioButton allRadio, @NonNull RadioGroup radioGroup, @NonNull FrameLayout emptyView, @NonNull FrameLayout listContainer, @NonNull ImageButton filterButton) {
    this.rootView = rootView;
    this.allRadio = allRadio;
    this.radioGroup = radioGroup;
    this.emptyView = emptyView;
    this.listContainer = listContainer;
    this.filterButton = filterButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; attaching afterwards needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_active_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: all_radio and radio_group are present but empty_view is missing. id is
   * R.id.empty_view at the break, so the message names empty_view, and neither list_container nor
   * filter_button is searched.
   */
  @NonNull
  public static FragmentActiveSelectorBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.all_radio;
      RadioButton allRadio = ViewBindings.findChildViewById(rootView, id);
      if (allRadio == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.empty_view;
      FrameLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.list_container;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.filter_button;
      ImageButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentActiveSelectorBinding((FrameLayout) rootView, allRadio, radioGroup, emptyView, listContainer, filterButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
