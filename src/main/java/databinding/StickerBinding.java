/*
 * Binds the sticker panel's two image buttons and its RecyclerView so callers use typed fields
 * instead of lookups. Creation follows one path. inflate builds the tree without attaching and
 * adds it to parent when asked. bind then resolves the three children in a fixed order before
 * constructing the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

/**
 * Binds the views of R.layout.fragment_sticker that StickerFragment uses.
 */
public final class StickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnGif;

  @NonNull
  public final ImageButton btnSticker;

  @NonNull
  public final RecyclerView recyclerView;

  private StickerBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnGif, @NonNull ImageButton btnSticker, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnGif = btnGif;
    this.btnSticker = btnSticker;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Callers of this overload are responsible for attaching the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      // The order here decides which ID an error names: btn_gif, then btn_sticker, then
      // recycler_view.
      id = R.id.btn_gif;
      ImageButton btnGif = ViewBindings.findChildViewById(rootView, id);
      if (btnGif == null) {
        break missingId;
      }

      id = R.id.btn_sticker;
      ImageButton btnSticker = ViewBindings.findChildViewById(rootView, id);
      if (btnSticker == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The RecyclerView is returned without an adapter or layout manager; this class sets
      // neither.
      return new StickerBinding((FrameLayout) rootView, btnGif, btnSticker, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resolved resource name of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
