/*
 * Wraps widget_loading, whose FrameLayout root is the only view exposed, both as rootView and as
 * loadingContent. Unlike the other bindings, bind looks up no child IDs. It can fail only on a
 * null root or one that is not a FrameLayout.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorratec.editor.R;

public final class WidgetLoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout loadingContent;

  public WidgetLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loadingContent) {
    this.rootView = rootView;
    this.loadingContent = loadingContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLoadingBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, and nothing else here dereferences the root. Without this
    // check, a null root would yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if widget_loading's root is not a FrameLayout.
    FrameLayout loadingContent = (FrameLayout) rootView;

    // Both arguments are the same object.
    return new WidgetLoadingBinding((FrameLayout) rootView, loadingContent);
  }
}
