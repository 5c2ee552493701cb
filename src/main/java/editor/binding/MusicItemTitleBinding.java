/*
 * Wraps the item_edit_music_item_title layout, whose FrameLayout root holds a single required
 * title TextView. inflate builds it, and bind either returns the binding or throws naming the
 * missing id.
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

public final class MusicItemTitleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView titleText;

  public MusicItemTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTitleTheme) {
    this.rootView = rootView;
    this.titleText = tvTitleTheme;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; addView does it only when requested.
    View root = inflater.inflate(R.layout.item_edit_music_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicItemTitleBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id.
    int id;
    // With only one child, the first failed lookup is also the only possible one, so the reported
    // id is always tv_title_theme.
    missingId: {
      id = R.id.tv_title_theme;
      TextView tvTitleTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTheme == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout or this cast throws ClassCastException.
      return new MusicItemTitleBinding((FrameLayout) rootView, tvTitleTheme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
