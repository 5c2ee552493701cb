/*
 * Binds the device main layout: a RelativeLayout root, a LinearLayout and four ImageViews. inflate
 * builds the tree and bind finds the children in the order one, three, two, product image, then
 * the awards row, throwing on the first one absent. The constructor takes them in that same order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class ViewDeviceMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAwardOne;

  @NonNull
  public final ImageView ivAwardThree;

  @NonNull
  public final ImageView ivAwardTwo;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final LinearLayout llAwards;

  /**
   * All four images are ImageView, so the compiler cannot catch swapped arguments. Passing them as
   * one, two, three would store the second image in ivAwardThree and the third in ivAwardTwo.
   */
  public ViewDeviceMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAwardOne,
      @NonNull ImageView ivAwardThree, @NonNull ImageView ivAwardTwo,
      @NonNull ImageView ivProductImage, @NonNull LinearLayout llAwards) {
    this.rootView = rootView;
    this.ivAwardOne = ivAwardOne;
    this.ivAwardThree = ivAwardThree;
    this.ivAwardTwo = ivAwardTwo;
    this.ivProductImage = ivProductImage;
    this.llAwards = llAwards;
  }

  @NonNull
  public RelativeLayout getTypedRoot() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeviceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below and only on request.
    View root = inflater.inflate(R.layout.view_device_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeviceMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.iv_award_one;
      ImageView ivAwardOne = ViewBindings.findChildViewById(rootView, id);
      if (ivAwardOne == null) {
        break missingId;
      }

      // If iv_award_one is found and iv_award_three is not, the error names iv_award_three even
      // when iv_award_two is missing too, because that later lookup never runs.
      id = R.ViewIds.iv_award_three;
      ImageView ivAwardThree = ViewBindings.findChildViewById(rootView, id);
      if (ivAwardThree == null) {
        break missingId;
      }

      id = R.ViewIds.iv_award_two;
      ImageView ivAwardTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivAwardTwo == null) {
        break missingId;
      }

      id = R.ViewIds.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.ViewIds.ll_awards;
      LinearLayout llAwards = ViewBindings.findChildViewById(rootView, id);
      if (llAwards == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ViewDeviceMainBinding((RelativeLayout) rootView, ivAwardOne, ivAwardThree,
          ivAwardTwo, ivProductImage, llAwards);
    }
    // getResourceName returns the id's full name, such as package:id/ll_awards when the row is the
    // view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
