/*
 * Binds the text size fragment layout: a FrameLayout root holding one included sub-layout wrapped
 * in TextSizeChangeBinding. bind finds item_text_size_change, hands it to the nested bind and
 * returns the result. If the include is absent, it throws naming that id. The inflate overloads
 * inflate fragment_text_size and delegate to bind.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

public final class TextSizeFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A nested binding, filled from the constructor parameter itemTextSizeChange.
   */
  @NonNull
  public final TextSizeChangeBinding textSizeChange;

  public TextSizeFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextSizeChangeBinding itemTextSizeChange) {
    this.rootView = rootView;
    this.textSizeChange = itemTextSizeChange;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextSizeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextSizeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's root rather than the
    // parent. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_text_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextSizeFragmentBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_text_size_change;
      View itemTextSizeChange = ViewBindings.findChildViewById(rootView, id);
      if (itemTextSizeChange == null) {
        break missingId;
      }
      // Exceptions thrown by the nested bind propagate directly, not through the missingId block.
      TextSizeChangeBinding textSizeChange = TextSizeChangeBinding.bind(itemTextSizeChange);

      // Throws ClassCastException if the root is not a FrameLayout.
      return new TextSizeFragmentBinding((FrameLayout) rootView, textSizeChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
