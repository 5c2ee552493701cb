/*
 * Binds the item_time_horizontal layout, a FrameLayout holding a CustomerTimeView and a
 * HorizontalRulerView. bind fetches both by id and fails naming the first one missing.
 * FragmentEditMusicBinding also uses this bind for its item_time_horizontal include, so the same
 * two ids must exist inside that include.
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
import com.dorratec.editor.widget.CustomerTimeView;
import com.dorratec.editor.widget.HorizontalRulerView;

public final class ItemTimeHorizontalBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CustomerTimeView customTimeView;

  @NonNull
  public final HorizontalRulerView horizontalRulerView;

  /**
   * Stores both child views with the root; no lookup or check happens here.
   */
  public ItemTimeHorizontalBinding(@NonNull FrameLayout rootView,
      @NonNull CustomerTimeView customTimeView,
      @NonNull HorizontalRulerView horizontalRulerView) {
    this.rootView = rootView;
    this.customTimeView = customTimeView;
    this.horizontalRulerView = horizontalRulerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ItemTimeHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; attaching is explicit below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_time_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeHorizontalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This view is checked first, so a layout missing both children reports custom_time_view.
      id = R.id.custom_time_view;
      CustomerTimeView customTimeView = ViewBindings.findChildViewById(rootView, id);
      if (customTimeView == null) {
        break missingId;
      }

      id = R.id.horizontal_ruler_view;
      HorizontalRulerView horizontalRulerView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRulerView == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the root is of another type.
      return new ItemTimeHorizontalBinding((FrameLayout) rootView, customTimeView,
          horizontalRulerView);
    }
    // Builds the message from the full resource name of the failing id, for example one ending in
    // id/horizontal_ruler_view when only the ruler is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
