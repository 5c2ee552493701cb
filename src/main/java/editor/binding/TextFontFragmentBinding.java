/*
 * Binds the fragment_text_font layout, a FrameLayout root holding one RecyclerView under
 * rc_font_view. inflate builds the layout and passes its root to bind, which returns a binding
 * when the list is found and throws naming rc_font_view when it is not.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

public final class TextFontFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rcFontView;

  public TextFontFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rcFontView) {
    this.rootView = rootView;
    this.rcFontView = rcFontView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextFontFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextFontFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; parent only provides layout params, and the add below runs
    // when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_text_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextFontFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rc_font_view;
      RecyclerView rcFontView = ViewBindings.findChildViewById(rootView, id);
      if (rcFontView == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a FrameLayout; any other root type
      // throws ClassCastException here.
      return new TextFontFragmentBinding((FrameLayout) rootView, rcFontView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
