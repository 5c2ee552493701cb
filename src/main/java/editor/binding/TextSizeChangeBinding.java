/*
 * Wraps the item_text_size_change layout, whose RelativeLayout root holds one required
 * TextSizeType view. inflate builds it and bind returns the binding, or throws naming the missing
 * text_size id.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;
import com.dorratec.editor.widget.TextSizeType;

public final class TextSizeChangeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextSizeType textSizeType;

  public TextSizeChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextSizeType textSize) {
    this.rootView = rootView;
    this.textSizeType = textSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextSizeChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextSizeChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_text_size_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextSizeChangeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.text_size;
      // The lookup result is assigned directly to TextSizeType, so a view of another class under
      // this id throws ClassCastException instead of the missing-view exception.
      TextSizeType textSize = ViewBindings.findChildViewById(rootView, id);
      if (textSize == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout for this cast to succeed.
      return new TextSizeChangeBinding((RelativeLayout) rootView, textSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
