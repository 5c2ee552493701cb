/*
 * Binds a LinearLayout-rooted dialog layout that holds a ConstraintLayout container and three item
 * views with the IDs ptz_con_no, ptz_con_usb and ptz_con_wifi. inflate creates the view tree and
 * may attach it. bind then resolves all four children in order and fails on the first one that is
 * missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_ptz_connect that CamConnectPtzDialog uses.
 */
public final class PtzConnectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ConstraintLayout, so the view with ID container must be one; the generic lookup
   * result is cast when it is assigned in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The field names follow position only: firstItem, secondItem and thirdItem hold the views with
   * IDs ptz_con_no, ptz_con_usb and ptz_con_wifi, in that order.
   */
  @NonNull
  public final View firstItem;

  @NonNull
  public final View secondItem;

  @NonNull
  public final View thirdItem;

  private PtzConnectDialogBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout container, @NonNull View firstItem, @NonNull View secondItem, @NonNull View thirdItem) {
    this.rootView = rootView;
    this.container = container;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PtzConnectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, with parent only lending layout params, then adds the root to parent when
   * attachToParent is true; that case needs a non-null parent.
   */
  @NonNull
  public static PtzConnectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ptz_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PtzConnectDialogBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // The lookups run container first, then the three items in order. The first one missing ends
    // the block and is the one named in the exception.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ptz_con_no;
      View firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.ptz_con_usb;
      View secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = R.id.ptz_con_wifi;
      View thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }

      return new PtzConnectDialogBinding((LinearLayout) rootView, container, firstItem, secondItem, thirdItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
