/*
 * Wraps the empty-video placeholder, a layout with no bound children, keeping only its
 * LinearLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorratec.editor.R;

/**
 * Binds the views of R.layout.item_video_empty that ChangeLineAdapter, CustomerMusicAdapter use.
 */
public final class ItemVideoEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemVideoEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is built detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoEmptyBinding bind(@NonNull View rootView) {
    // bind does no child lookups, so this check is its only guard: a null root fails with a
    // NullPointerException whose message is rootView, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemVideoEmptyBinding((LinearLayout) rootView);
  }
}
