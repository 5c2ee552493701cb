/*
 * Wraps the bubble_fix_video layout, whose root view is itself a BubbleTextView, so the binding
 * needs no child lookups: inflate creates the view and bind casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cpiz.android.bubbleview.BubbleTextView;
import com.dorratec.zyplay.R;

/**
 * 气泡
 */
public final class BubbleFixVideoBinding implements ViewBinding {
  /**
   * This field and root refer to the same BubbleTextView, because bind passes the one view for
   * both constructor arguments.
   */
  @NonNull
  public final BubbleTextView rootView;

  @NonNull
  public final BubbleTextView root;

  public BubbleFixVideoBinding(@NonNull BubbleTextView rootView,
      @NonNull BubbleTextView bubbleText) {
    this.rootView = rootView;
    this.root = bubbleText;
  }

  @NonNull
  public BubbleTextView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BubbleFixVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BubbleFixVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent; attaching
    // is done by hand afterwards, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bubble_fix_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BubbleFixVideoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view handed to bind is not a BubbleTextView.
    BubbleTextView root = (BubbleTextView) rootView;

    return new BubbleFixVideoBinding((BubbleTextView) rootView, root);
  }
}
