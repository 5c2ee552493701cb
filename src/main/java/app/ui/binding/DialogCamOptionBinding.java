/*
 * Holds typed references to the views of a dialog layout: a close button, a RecyclerView and a
 * FrameLayout container, five radio buttons, a radio group, an option container and a divider. An
 * instance comes from inflate, which inflates the layout and hands the root to bind, or from bind
 * on a view inflated elsewhere. bind looks up each child in a fixed order and throws at the first
 * one missing, naming it by resource name. A layout edit that drops an id therefore fails at
 * binding time, not at first use; an id on a widget of the wrong type throws ClassCastException at
 * its assignment.
 */
package app.ui.binding;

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
 * View binding for the {@code dialog_cam_option} layout.
 */
public final class DialogCamOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button close;

  @NonNull
  public final RecyclerView container;

  @NonNull
  public final FrameLayout containerOther;

  /**
   * Not a child view: bind fills this with the root itself, so contentLayout and rootView are the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Bound from the view with id line and typed as a plain View, so any widget class in the layout
   * satisfies it.
   */
  @NonNull
  public final View divider;

  /**
   * The five option buttons are bound one by one and apart from ptzSetRadioGroup. Any
   * checked-state grouping between them comes from the inflated layout, not from this class.
   */
  @NonNull
  public final RadioButton option1;

  @NonNull
  public final RadioButton option2;

  @NonNull
  public final RadioButton option3;

  @NonNull
  public final RadioButton option4;

  @NonNull
  public final RadioButton option5;

  @NonNull
  public final FrameLayout optionContainer;

  @NonNull
  public final RadioGroup ptzSetRadioGroup;

  /**
   * Arguments arrive in bind's lookup order, with contentLayout and the divider last. A new view
   * has to be added to the fields, this constructor and bind together.
   */
  public DialogCamOptionBinding(@NonNull ConstraintLayout rootView, @NonNull Button camClose,
      @NonNull RecyclerView camContainer, @NonNull FrameLayout camContainerOther,
      @NonNull RadioButton camOption1, @NonNull RadioButton camOption2,
      @NonNull RadioButton camOption3, @NonNull RadioButton camOption4,
      @NonNull RadioButton camOption5, @NonNull FrameLayout camOptionContainer,
      @NonNull RadioGroup camPtzSetRg, @NonNull ConstraintLayout contentLayout,
      @NonNull View line) {
    this.rootView = rootView;
    this.close = camClose;
    this.container = camContainer;
    this.containerOther = camContainerOther;
    this.option1 = camOption1;
    this.option2 = camOption2;
    this.option3 = camOption3;
    this.option4 = camOption4;
    this.option5 = camOption5;
    this.optionContainer = camOptionContainer;
    this.ptzSetRadioGroup = camPtzSetRg;
    this.contentLayout = contentLayout;
    this.divider = line;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCamOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCamOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the layout's own root. When
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cam_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCamOptionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit. Each break comes right after id
    // is set, so on exit id is the view that was missing.
    missingId: {
      id = R.id.cam_close;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id.
      Button camClose = ViewBindings.findChildViewById(rootView, id);
      if (camClose == null) {
        break missingId;
      }

      id = R.id.cam_container;
      RecyclerView camContainer = ViewBindings.findChildViewById(rootView, id);
      if (camContainer == null) {
        break missingId;
      }

      id = R.id.cam_container_other;
      FrameLayout camContainerOther = ViewBindings.findChildViewById(rootView, id);
      if (camContainerOther == null) {
        break missingId;
      }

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

      id = R.id.cam_option_container;
      FrameLayout camOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (camOptionContainer == null) {
        break missingId;
      }

      id = R.id.cam_ptz_set_rg;
      RadioGroup camPtzSetRg = ViewBindings.findChildViewById(rootView, id);
      if (camPtzSetRg == null) {
        break missingId;
      }

      // Casts the root instead of searching for a child. It runs only after the first ten lookups
      // succeed, so a root of another type surfaces as ClassCastException at this point.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      return new DialogCamOptionBinding((ConstraintLayout) rootView, camClose, camContainer,
          camContainerOther, camOption1, camOption2, camOption3, camOption4, camOption5,
          camOptionContainer, camPtzSetRg, contentLayout, line);
    }
    // Builds the message from the id left by the failed lookup; if cam_option_3 were absent, the
    // name would end in id/cam_option_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
