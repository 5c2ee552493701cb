/*
 * Wraps the camera PTZ dialog layout. bind looks up an included header, a rocker panel, several
 * option rows, a hint text and a scene list. The header is wrapped in its own PtzHeaderBinding, so
 * its two children are checked by that class. Every other child is found by ID in a fixed order,
 * and the first one missing stops binding with an exception that names it.
 */
package databinding;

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

import com.dorratec.playcommon.widget.viewgroup.OptionView;
import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialig_camera_ptz that PtzDialogFragment uses.
 */
public final class PtzDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included header layout. Its views are reached as
   * header.settingsButton and header.titleView.
   */
  @NonNull
  public final PtzHeaderBinding header;

  /**
   * Typed as View, so only View methods are available without a cast. optionTertiary below is the
   * same.
   */
  @NonNull
  public final View rockerPanel;

  /**
   * Field names here do not follow the IDs they are bound to. In bind, optionPrimary is
   * ptz_strength, optionSecondary is ptz_camera_manufacturer, unitOption is ptz_application_mode,
   * gridOption is ptz_camera_activate_wheel and pairOption is ptz_scene_option.
   */
  @NonNull
  public final OptionView optionPrimary;

  @NonNull
  public final OptionView optionSecondary;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final OptionView unitOption;

  @NonNull
  public final OptionView gridOption;

  @NonNull
  public final OptionView pairOption;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final OptionView addSceneOption;

  @NonNull
  public final View optionTertiary;

  private PtzDialogBinding(@NonNull LinearLayout rootView, @NonNull PtzHeaderBinding header, @NonNull View rockerPanel, @NonNull OptionView optionPrimary, @NonNull OptionView optionSecondary, @NonNull TextView hintView, @NonNull OptionView unitOption, @NonNull OptionView gridOption, @NonNull OptionView pairOption, @NonNull RecyclerView recyclerView, @NonNull OptionView addSceneOption, @NonNull View optionTertiary) {
    this.rootView = rootView;
    this.header = header;
    this.rockerPanel = rockerPanel;
    this.optionPrimary = optionPrimary;
    this.optionSecondary = optionSecondary;
    this.hintView = hintView;
    this.unitOption = unitOption;
    this.gridOption = gridOption;
    this.pairOption = pairOption;
    this.recyclerView = recyclerView;
    this.addSceneOption = addSceneOption;
    this.optionTertiary = optionTertiary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PtzDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PtzDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. It must be non-null when attachToParent is true,
    // because it is then used to add the root.
    View root = inflater.inflate(R.layout.dialig_camera_ptz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PtzDialogBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // A break from any check below skips the return and reaches the throw, with id set to the view
    // that was not found.
    missingId: {
      id = R.id.header;
      // Finds the root of the included header by the include's ID. If that root is missing, the
      // error names the header ID.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // If a child inside the header is missing, PtzHeaderBinding.bind throws its own exception
      // naming that child, and this method goes no further.
      PtzHeaderBinding header = PtzHeaderBinding.bind(headerView);

      id = R.id.rocker_panel;
      View rockerPanel = ViewBindings.findChildViewById(rootView, id);
      if (rockerPanel == null) {
        break missingId;
      }

      id = R.id.ptz_strength;
      OptionView optionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (optionPrimary == null) {
        break missingId;
      }

      id = R.id.ptz_camera_manufacturer;
      OptionView optionSecondary = ViewBindings.findChildViewById(rootView, id);
      if (optionSecondary == null) {
        break missingId;
      }

      id = R.id.hint_view;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.ptz_application_mode;
      OptionView unitOption = ViewBindings.findChildViewById(rootView, id);
      if (unitOption == null) {
        break missingId;
      }

      id = R.id.ptz_camera_activate_wheel;
      OptionView gridOption = ViewBindings.findChildViewById(rootView, id);
      if (gridOption == null) {
        break missingId;
      }

      id = R.id.ptz_scene_option;
      OptionView pairOption = ViewBindings.findChildViewById(rootView, id);
      if (pairOption == null) {
        break missingId;
      }

      // This ID is looked up within this dialog's tree, so another layout that uses the same ID
      // name does not clash with it.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.add_scene_option;
      OptionView addSceneOption = ViewBindings.findChildViewById(rootView, id);
      if (addSceneOption == null) {
        break missingId;
      }

      id = R.id.ptz_rocker_option;
      View optionTertiary = ViewBindings.findChildViewById(rootView, id);
      if (optionTertiary == null) {
        break missingId;
      }

      // Requires the given root to be a LinearLayout. Arguments follow the constructor's order.
      return new PtzDialogBinding((LinearLayout) rootView, header, rockerPanel, optionPrimary, optionSecondary, hintView, unitOption, gridOption, pairOption, recyclerView, addSceneOption, optionTertiary);
    }
    // Reports the last ID tried, which is the missing one, because each earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
