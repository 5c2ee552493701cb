/*
 * Holds typed references to the views of one inflated layout, so callers read final fields instead
 * of repeating id lookups. A binding comes either from inflate, which inflates the layout
 * detached, optionally adds it to a parent and hands the root to bind, or from calling bind
 * directly on a root inflated elsewhere. bind looks up thirty-three child views and builds the
 * binding only when every one is found. The first absent view ends the search and throws an
 * exception that names that view's resource. Once constructed, a binding never changes which views
 * it points at.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Implementing ViewBinding lets generic code get the root through getRoot without knowing this
 * type. Views are exposed only as public final fields, which the constructor assigns once.
 */
public final class ActivationBinding implements ViewBinding {
  /**
   * bind gets this view by casting the view it was given, not by an id lookup, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the only CheckBox among the bound views. It is also the first id bind checks, so a
   * layout missing it is reported under this id before any other.
   */
  @NonNull
  public final CheckBox authorizeSwitch;

  /**
   * The five ConstraintLayout fields are containers below rootView and are distinct from it. bind
   * checks only that each one exists somewhere under the root, not where it sits or whether it is
   * visible.
   */
  @NonNull
  public final ConstraintLayout ctlActivationAccount;

  @NonNull
  public final ConstraintLayout ctlActivationFail;

  @NonNull
  public final ConstraintLayout ctlActivationPrepare;

  @NonNull
  public final ConstraintLayout ctlActivationState;

  @NonNull
  public final ConstraintLayout ctlActivationSuccess;

  @NonNull
  public final ImageView ivActivationImage;

  @NonNull
  public final ImageView ivActivationStepOne;

  @NonNull
  public final ImageView ivActivationStepThree;

  @NonNull
  public final ImageView ivActivationStepTwo;

  @NonNull
  public final ImageView ivActivationSuccessImage;

  @NonNull
  public final ImageView ivBack;

  /**
   * Lookups in bind run in the same alphabetical order of id names as these fields. If a layout
   * lacks several of these views, the exception names only the one earliest in that order.
   */
  @NonNull
  public final TextView tvAccountNext;

  @NonNull
  public final TextView tvActivationAccount;

  @NonNull
  public final TextView tvActivationAccountTip;

  @NonNull
  public final TextView tvActivationAccountTitle;

  @NonNull
  public final TextView tvActivationDescribe;

  @NonNull
  public final TextView tvActivationFail;

  @NonNull
  public final TextView tvActivationFailDescribe;

  @NonNull
  public final TextView tvActivationPrepareTitle;

  @NonNull
  public final TextView tvActivationStateTip;

  @NonNull
  public final TextView tvActivationStateTitle;

  @NonNull
  public final TextView tvActivationStepOne;

  @NonNull
  public final TextView tvActivationStepThree;

  @NonNull
  public final TextView tvActivationStepTwo;

  @NonNull
  public final TextView tvActivationSuccess;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvGetDeviceInfo;

  @NonNull
  public final TextView tvMailAddress;

  @NonNull
  public final TextView tvPermissionTip;

  @NonNull
  public final TextView tvPrepareNext;

  @NonNull
  public final TextView tvSwitchAccount;

  /**
   * Stores the given views without checking them; the annotations only document that none may be
   * null. bind calls this constructor only after every lookup has succeeded, and that is what
   * guarantees the non-null fields.
   */
  public ActivationBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox authorizeSwitch,
      @NonNull ConstraintLayout ctlActivationAccount, @NonNull ConstraintLayout ctlActivationFail,
      @NonNull ConstraintLayout ctlActivationPrepare, @NonNull ConstraintLayout ctlActivationState,
      @NonNull ConstraintLayout ctlActivationSuccess, @NonNull ImageView ivActivationImage,
      @NonNull ImageView ivActivationStepOne, @NonNull ImageView ivActivationStepThree,
      @NonNull ImageView ivActivationStepTwo, @NonNull ImageView ivActivationSuccessImage,
      @NonNull ImageView ivBack, @NonNull TextView tvAccountNext,
      @NonNull TextView tvActivationAccount, @NonNull TextView tvActivationAccountTip,
      @NonNull TextView tvActivationAccountTitle, @NonNull TextView tvActivationDescribe,
      @NonNull TextView tvActivationFail, @NonNull TextView tvActivationFailDescribe,
      @NonNull TextView tvActivationPrepareTitle, @NonNull TextView tvActivationStateTip,
      @NonNull TextView tvActivationStateTitle, @NonNull TextView tvActivationStepOne,
      @NonNull TextView tvActivationStepThree, @NonNull TextView tvActivationStepTwo,
      @NonNull TextView tvActivationSuccess, @NonNull TextView tvComplete,
      @NonNull TextView tvCopy, @NonNull TextView tvGetDeviceInfo, @NonNull TextView tvMailAddress,
      @NonNull TextView tvPermissionTip, @NonNull TextView tvPrepareNext,
      @NonNull TextView tvSwitchAccount) {
    this.rootView = rootView;
    this.authorizeSwitch = authorizeSwitch;
    this.ctlActivationAccount = ctlActivationAccount;
    this.ctlActivationFail = ctlActivationFail;
    this.ctlActivationPrepare = ctlActivationPrepare;
    this.ctlActivationState = ctlActivationState;
    this.ctlActivationSuccess = ctlActivationSuccess;
    this.ivActivationImage = ivActivationImage;
    this.ivActivationStepOne = ivActivationStepOne;
    this.ivActivationStepThree = ivActivationStepThree;
    this.ivActivationStepTwo = ivActivationStepTwo;
    this.ivActivationSuccessImage = ivActivationSuccessImage;
    this.ivBack = ivBack;
    this.tvAccountNext = tvAccountNext;
    this.tvActivationAccount = tvActivationAccount;
    this.tvActivationAccountTip = tvActivationAccountTip;
    this.tvActivationAccountTitle = tvActivationAccountTitle;
    this.tvActivationDescribe = tvActivationDescribe;
    this.tvActivationFail = tvActivationFail;
    this.tvActivationFailDescribe = tvActivationFailDescribe;
    this.tvActivationPrepareTitle = tvActivationPrepareTitle;
    this.tvActivationStateTip = tvActivationStateTip;
    this.tvActivationStateTitle = tvActivationStateTitle;
    this.tvActivationStepOne = tvActivationStepOne;
    this.tvActivationStepThree = tvActivationStepThree;
    this.tvActivationStepTwo = tvActivationStepTwo;
    this.tvActivationSuccess = tvActivationSuccess;
    this.tvComplete = tvComplete;
    this.tvCopy = tvCopy;
    this.tvGetDeviceInfo = tvGetDeviceInfo;
    this.tvMailAddress = tvMailAddress;
    this.tvPermissionTip = tvPermissionTip;
    this.tvPrepareNext = tvPrepareNext;
    this.tvSwitchAccount = tvSwitchAccount;
  }

  /**
   * Returns the same object as getRoot, but typed as ConstraintLayout, so callers can use
   * layout-specific methods without casting.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Satisfies ViewBinding by returning rootView widened to View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout parameters for the root and the root
   * stays detached. The caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static ActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, and
    // bind needs that root. When parent is given, it still supplies the layout parameters for that
    // root.
    View root = inflater.inflate(R.layout.fragment_activation, parent, false);
    // Attaching here rather than through the inflater keeps root pointing at the inflated view.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that contains views for all thirty-three child ids. If an
   * id occurs more than once under it, the binding keeps whichever view the lookup finds first.
   */
  @NonNull
  public static ActivationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block straight to the throw below, skipping the
    // constructor call. Reaching the return means every view was found.
    missingId: {
      id = R.ViewIds.authorize_switch;
      CheckBox authorizeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (authorizeSwitch == null) {
        break missingId;
      }

      id = R.ViewIds.ctl_activation_account;
      ConstraintLayout ctlActivationAccount = ViewBindings.findChildViewById(rootView, id);
      if (ctlActivationAccount == null) {
        break missingId;
      }

      id = R.ViewIds.ctl_activation_fail;
      ConstraintLayout ctlActivationFail = ViewBindings.findChildViewById(rootView, id);
      if (ctlActivationFail == null) {
        break missingId;
      }

      id = R.ViewIds.ctl_activation_prepare;
      ConstraintLayout ctlActivationPrepare = ViewBindings.findChildViewById(rootView, id);
      if (ctlActivationPrepare == null) {
        break missingId;
      }

      id = R.ViewIds.ctl_activation_state;
      ConstraintLayout ctlActivationState = ViewBindings.findChildViewById(rootView, id);
      if (ctlActivationState == null) {
        break missingId;
      }

      id = R.ViewIds.ctl_activation_success;
      ConstraintLayout ctlActivationSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ctlActivationSuccess == null) {
        break missingId;
      }

      id = R.ViewIds.iv_activation_image;
      ImageView ivActivationImage = ViewBindings.findChildViewById(rootView, id);
      if (ivActivationImage == null) {
        break missingId;
      }

      id = R.ViewIds.iv_activation_step_one;
      ImageView ivActivationStepOne = ViewBindings.findChildViewById(rootView, id);
      if (ivActivationStepOne == null) {
        break missingId;
      }

      id = R.ViewIds.iv_activation_step_three;
      ImageView ivActivationStepThree = ViewBindings.findChildViewById(rootView, id);
      if (ivActivationStepThree == null) {
        break missingId;
      }

      id = R.ViewIds.iv_activation_step_two;
      ImageView ivActivationStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivActivationStepTwo == null) {
        break missingId;
      }

      id = R.ViewIds.iv_activation_success_image;
      ImageView ivActivationSuccessImage = ViewBindings.findChildViewById(rootView, id);
      if (ivActivationSuccessImage == null) {
        break missingId;
      }

      // iv_back is checked after the five iv_activation images because it sorts after them.
      // Reordering these blocks changes which missing view is reported first, but not the result
      // when all views are present.
      id = R.ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.ViewIds.tv_account_next;
      TextView tvAccountNext = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNext == null) {
        break missingId;
      }

      id = R.ViewIds.tv_activation_account;
      TextView tvActivationAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationAccount == null) {
        break missingId;
      }

      id = R.ViewIds.tv_activation_account_tip;
      TextView tvActivationAccountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationAccountTip == null) {
        break missingId;
      }

      id = R.ViewIds.tv_activation_account_title;
      TextView tvActivationAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationAccountTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_activation_describe;
      TextView tvActivationDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationDescribe == null) {
        break missingId;
      }

      id = R.ViewIds.tv_activation_fail;
      TextView tvActivationFail = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationFail == null) {
        break missingId;
      }

      id = R.ViewIds.tv_activation_fail_describe;
      TextView tvActivationFailDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationFailDescribe == null) {
        break missingId;
      }

      id = R.ViewIds.tv_activation_prepare_title;
      TextView tvActivationPrepareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationPrepareTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_activation_state_tip;
      TextView tvActivationStateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationStateTip == null) {
        break missingId;
      }

      id = R.ViewIds.tv_activation_state_title;
      TextView tvActivationStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationStateTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_activation_step_one;
      TextView tvActivationStepOne = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationStepOne == null) {
        break missingId;
      }

      id = R.ViewIds.tv_activation_step_three;
      TextView tvActivationStepThree = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationStepThree == null) {
        break missingId;
      }

      id = R.ViewIds.tv_activation_step_two;
      TextView tvActivationStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationStepTwo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_activation_success;
      TextView tvActivationSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationSuccess == null) {
        break missingId;
      }

      id = R.ViewIds.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.ViewIds.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.ViewIds.tv_get_device_info;
      TextView tvGetDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGetDeviceInfo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_mail_address;
      TextView tvMailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMailAddress == null) {
        break missingId;
      }

      id = R.ViewIds.tv_permission_tip;
      TextView tvPermissionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTip == null) {
        break missingId;
      }

      id = R.ViewIds.tv_prepare_next;
      TextView tvPrepareNext = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepareNext == null) {
        break missingId;
      }

      id = R.ViewIds.tv_switch_account;
      TextView tvSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchAccount == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout, and it runs only after all
      // child lookups pass. Arguments are positional and many share a type, so reordering the
      // constructor parameters without reordering these arguments would store views in the wrong
      // fields.
      return new ActivationBinding((ConstraintLayout) rootView, authorizeSwitch,
          ctlActivationAccount, ctlActivationFail, ctlActivationPrepare, ctlActivationState,
          ctlActivationSuccess, ivActivationImage, ivActivationStepOne, ivActivationStepThree,
          ivActivationStepTwo, ivActivationSuccessImage, ivBack, tvAccountNext, tvActivationAccount,
          tvActivationAccountTip, tvActivationAccountTitle, tvActivationDescribe, tvActivationFail,
          tvActivationFailDescribe, tvActivationPrepareTitle, tvActivationStateTip,
          tvActivationStateTitle, tvActivationStepOne, tvActivationStepThree, tvActivationStepTwo,
          tvActivationSuccess, tvComplete, tvCopy, tvGetDeviceInfo, tvMailAddress,
          tvPermissionTip, tvPrepareNext, tvSwitchAccount);
    }
    // This line is reached only through a break, with id holding the first id whose view was
    // absent. For example, if every view up to tv_complete is present but tv_copy is missing, id
    // ends as tv_copy's id. The message then ends with that resource's full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never get a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
