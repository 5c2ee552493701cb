/*
 * Wraps a fragment layout whose FrameLayout root holds one included sub-layout, and exposes that
 * sub-layout through its own binding object. bind finds the include by ID, passes it to
 * TextSizeChangeBinding.bind and only then builds this object. A missing include is reported by
 * name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;
import editor.binding.TextSizeChangeBinding;

/**
 * Binds the views of R.layout.fragment_text_size that TextSizeFragment uses.
 */
public final class TextSizeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding for the include with ID layout_text_size; reach its inner views through this
   * object.
   */
  @NonNull
  public final TextSizeChangeBinding layoutTextSize;

  private TextSizeBinding(@NonNull FrameLayout rootView, @NonNull TextSizeChangeBinding layoutTextSize) {
    this.rootView = rootView;
    this.layoutTextSize = layoutTextSize;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for LayoutParams; attaching is done by hand below so that bind
    // receives the new root.
    View root = inflater.inflate(R.layout.fragment_text_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextSizeBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.layout_text_size;
      View layoutTextSizeView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextSizeView == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here unchanged.
      TextSizeChangeBinding layoutTextSize = TextSizeChangeBinding.bind(layoutTextSizeView);

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new TextSizeBinding((FrameLayout) rootView, layoutTextSize);
    }
    // There is only one lookup, so id here is always R.id.layout_text_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
