/*
 * Wraps the item_video_empty layout, whose only bound view is its LinearLayout root. inflate
 * builds the tree and bind casts the root, with no child lookups.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorratec.editor.R;

/**
 * Binds R.layout.item_video_empty: the empty space at the ends of a timeline strip, whose root is
 * the container.
 */
public final class ContainerBinder implements ViewBinding {
  @NonNull
  public final LinearLayout container;

  private ContainerBinder(@NonNull LinearLayout container) {
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return container;
  }

  @NonNull
  public static ContainerBinder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout parameters; addView attaches when
    // asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_video_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerBinder bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check a binding holding a null container
    // could be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ContainerBinder((LinearLayout) rootView);
  }
}
