/*
 * Gives direct access to the cam option dialog's list, its radio group with five option buttons, a
 * content container and a close button. inflate builds the view tree and delegates to bind. bind
 * resolves the nine views in a fixed order and returns a binding only when all are present,
 * otherwise throwing with the first missing ID. The radio group and its buttons are stored as
 * separate fields, so callers can reach any single option without going through the group.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_cam_option that AbstractCamOptionDialog uses.
 */
public final class DialogCamOptionBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to ConstraintLayout. getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView camList;

  /**
   * The group holding the option buttons. It is looked up separately from the buttons themselves.
   */
  @NonNull
  public final RadioGroup camOptionGroup;

  @NonNull
  public final FrameLayout camContainer;

  @NonNull
  public final Button camClose;

  /**
   * camOption1 to camOption5 match the IDs cam_option_1 to cam_option_5. Each is found from
   * rootView rather than from camOptionGroup, so bind does not check that the buttons sit inside
   * that group.
   */
  @NonNull
  public final RadioButton camOption1;

  @NonNull
  public final RadioButton camOption2;

  @NonNull
  public final RadioButton camOption3;

  @NonNull
  public final RadioButton camOption4;

  @NonNull
  public final RadioButton camOption5;

  private DialogCamOptionBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView camList, @NonNull RadioGroup camOptionGroup, @NonNull FrameLayout camContainer, @NonNull Button camClose, @NonNull RadioButton camOption1, @NonNull RadioButton camOption2, @NonNull RadioButton camOption3, @NonNull RadioButton camOption4, @NonNull RadioButton camOption5) {
    this.rootView = rootView;
    this.camList = camList;
    this.camOptionGroup = camOptionGroup;
    this.camContainer = camContainer;
    this.camClose = camClose;
    this.camOption1 = camOption1;
    this.camOption2 = camOption2;
    this.camOption3 = camOption3;
    this.camOption4 = camOption4;
    this.camOption5 = camOption5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCamOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no layout parameters taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCamOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters. addView below attaches the root only when
    // attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.dialog_cam_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCamOptionBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      // Lookups stop at the first absent view. For example, if the first four views are found but
      // cam_option_1 is missing, id holds cam_option_1 and the message names it, whatever happens
      // with options 2 to 5.
      id = R.id.cam_list;
      RecyclerView camList = ViewBindings.findChildViewById(rootView, id);
      if (camList == null) {
        break missingId;
      }

      id = R.id.cam_option_group;
      RadioGroup camOptionGroup = ViewBindings.findChildViewById(rootView, id);
      if (camOptionGroup == null) {
        break missingId;
      }

      id = R.id.cam_container;
      FrameLayout camContainer = ViewBindings.findChildViewById(rootView, id);
      if (camContainer == null) {
        break missingId;
      }

      id = R.id.cam_close;
      Button camClose = ViewBindings.findChildViewById(rootView, id);
      if (camClose == null) {
        break missingId;
      }

      // All five option buttons are required. A layout that omits any of them makes bind throw
      // instead of returning a partial binding.
      id = R.id.cam_option_1;
      RadioButton camOption1 = ViewBindings.findChildViewById(rootView, id);
      if (camOption1 == null) {
        break missingId;
      }

      id = R.id.cam_option_2;
      RadioButton camOption2 = ViewBindings.findChildViewById(rootView, id);
      if (camOption2 == null) {
        break missingId;
      }

      id = R.id.cam_option_3;
      RadioButton camOption3 = ViewBindings.findChildViewById(rootView, id);
      if (camOption3 == null) {
        break missingId;
      }

      id = R.id.cam_option_4;
      RadioButton camOption4 = ViewBindings.findChildViewById(rootView, id);
      if (camOption4 == null) {
        break missingId;
      }

      id = R.id.cam_option_5;
      RadioButton camOption5 = ViewBindings.findChildViewById(rootView, id);
      if (camOption5 == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new DialogCamOptionBinding((ConstraintLayout) rootView, camList, camOptionGroup, camContainer, camClose, camOption1, camOption2, camOption3, camOption4, camOption5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
