/*
 * Binds the activity_framelayout layout, whose root is a single FrameLayout. inflate builds the
 * view and passes it to bind, which casts the root and stores it in both fields, so rootLayout and
 * content are the same object.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorratec.community.R;

public final class ActivityFrameLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout content;

  public ActivityFrameLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout baseFlContent) {
    this.rootLayout = rootView;
    this.content = baseFlContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityFrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root gets its layout params from it. Attaching is done
    // separately below, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_framelayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFrameLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup because the content view is the root itself. A root that is not a
    // FrameLayout fails here with ClassCastException.
    FrameLayout baseFlContent = (FrameLayout) rootView;

    return new ActivityFrameLayoutBinding((FrameLayout) rootView, baseFlContent);
  }
}
