/*
 * Wraps widget_empty, a FrameLayout holding a text label, and exposes the root both as rootView
 * and as emptyContent. bind casts the root before entering the lookup block and then requires
 * empty_tv_text. If that view is absent, a NullPointerException names its ID.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

public final class WidgetEmptyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout emptyContent;

  @NonNull
  public final TextView emptyTvText;

  public WidgetEmptyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout emptyContent,
      @NonNull TextView emptyTvText) {
    this.rootView = rootView;
    this.emptyContent = emptyContent;
    this.emptyTvText = emptyTvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetEmptyBinding bind(@NonNull View rootView) {
    // Done outside the labeled block. A root of the wrong type therefore fails with
    // ClassCastException before any ID is checked.
    FrameLayout emptyContent = (FrameLayout) rootView;

    // A missing child view breaks out to the exception naming its ID.
    int id;
    missingId: {
      id = R.id.empty_tv_text;
      // The only lookup. A null result breaks out, and the message then names empty_tv_text.
      TextView emptyTvText = ViewBindings.findChildViewById(rootView, id);
      if (emptyTvText == null) {
        break missingId;
      }

      // emptyContent and rootView are the same FrameLayout.
      return new WidgetEmptyBinding((FrameLayout) rootView, emptyContent, emptyTvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
