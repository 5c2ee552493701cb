/*
 * Wraps the bubble_fix_video layout. Its root view is also the only bound view, so both fields
 * refer to the same BubbleTextView. Callers either inflate a new view, which goes through bind, or
 * call bind on a view they already have.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cpiz.android.bubbleview.BubbleTextView;
import com.dorratec.zyplay.R;

public final class BubbleFixVideoBinding implements ViewBinding {
  @NonNull
  public final BubbleTextView rootView;

  @NonNull
  public final BubbleTextView bubbleText;

  public BubbleFixVideoBinding(@NonNull BubbleTextView rootView,
      @NonNull BubbleTextView bubbleText) {
    this.rootView = rootView;
    this.bubbleText = bubbleText;
  }

  @Override
  @NonNull
  public BubbleTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BubbleFixVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BubbleFixVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params. When attachToParent is true, parent must be
    // non-null because the view is added to it directly.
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

    // The root must itself be a BubbleTextView, or this cast throws ClassCastException.
    BubbleTextView bubbleText = (BubbleTextView) rootView;
    return new BubbleFixVideoBinding((BubbleTextView) rootView, bubbleText);
  }
}
