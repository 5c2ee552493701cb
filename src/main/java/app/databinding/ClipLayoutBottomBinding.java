/*
 * Binds the clip fragment's bottom bar, whose only required view is a delete ImageButton.
 * ClipBinding.bind calls bind on its layout_bottom child, and inflate can build the bar on its
 * own.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

/**
 * Binds the views of R.layout.fragment_clip_video_layout_bottom that ClipVideoFragment uses.
 */
public final class ClipLayoutBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnDelete;

  private ClipLayoutBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnDelete) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClipLayoutBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView is called only when attachToParent is true, so parent must then be non-null; the
   * inflater never attaches.
   */
  @NonNull
  public static ClipLayoutBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_clip_video_layout_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClipLayoutBottomBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // With a single lookup, any failure reports btn_delete.
    missingId: {
      id = R.id.btn_delete;
      // A view with this ID that is not an ImageButton fails the implied cast with
      // ClassCastException.
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // Requires a LinearLayout root.
      return new ClipLayoutBottomBinding((LinearLayout) rootView, btnDelete);
    }
    // The name comes from resources, so the message shows the ID as declared.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
