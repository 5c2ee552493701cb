/*
 * Binds the item_edit_music_title layout, exposing its FrameLayout root and a single TextView
 * found by the iv_head id.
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

public final class ItemEditMusicTitleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as TextView, so the view with the iv_head id must be a TextView in the layout, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView ivHead;

  public ItemEditMusicTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView ivHead) {
    this.rootView = rootView;
    this.ivHead = ivHead;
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
  public static ItemEditMusicTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditMusicTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout params; the root is attached below on request, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_edit_music_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditMusicTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one lookup: if iv_head is absent, the block exits with this id and the
      // exception below names it.
      id = R.id.iv_head;
      TextView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a FrameLayout.
      return new ItemEditMusicTitleBinding((FrameLayout) rootView, ivHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
