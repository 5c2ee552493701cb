/*
 * Wraps an item layout whose root is a single ImageView, so inflate and bind do no child lookups
 * and just hand that view back through typed fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorratec.zyplay.R;

public final class AwardsItemBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  /**
   * Refers to the same ImageView as rootView, because the image is the layout's root.
   */
  @NonNull
  public final ImageView awards;

  public AwardsItemBinding(@NonNull ImageView rootView, @NonNull ImageView awards) {
    this.rootView = rootView;
    this.awards = awards;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ImageView getRootImage() {
    return rootView;
  }

  @NonNull
  public static AwardsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwardsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params without adding the
    // view; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_awards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwardsItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    ImageView awards = (ImageView) rootView;

    return new AwardsItemBinding((ImageView) rootView, awards);
  }
}
