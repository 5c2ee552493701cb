/*
 * Wraps the item_edit_music_play layout, whose root view is itself the only bound view, so
 * viewMusicAdd and rootView refer to the same object.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorratec.editor.R;

public final class ItemEditMusicPlayBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View viewMusicAdd;

  public ItemEditMusicPlayBinding(@NonNull View rootView, @NonNull View viewMusicAdd) {
    this.rootView = rootView;
    this.viewMusicAdd = viewMusicAdd;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditMusicPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_edit_music_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditMusicPlayBinding bind(@NonNull View rootView) {
    // bind checks only for a null root and does no id lookups, so any non-null view is accepted as
    // this layout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as viewMusicAdd, so listeners or changes set through either field affect
    // the same view.
    View viewMusicAdd = rootView;

    return new ItemEditMusicPlayBinding(rootView, viewMusicAdd);
  }
}
