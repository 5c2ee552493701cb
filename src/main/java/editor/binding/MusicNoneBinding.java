/*
 * Wraps the item_edit_music_none layout, whose root is itself the single TextView. bind does no
 * child lookup, so it cannot report a missing id.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorratec.editor.R;

public final class MusicNoneBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView addMusicText;

  public MusicNoneBinding(@NonNull TextView rootView, @NonNull TextView tvAddMusic) {
    this.rootView = rootView;
    this.addMusicText = tvAddMusic;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_edit_music_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicNoneBinding bind(@NonNull View rootView) {
    // This explicit check gives a named exception if a caller passes null despite the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is reused as the add-music label, so rootView and addMusicText hold the same
    // object, and a non-TextView root throws ClassCastException here.
    TextView tvAddMusic = (TextView) rootView;

    return new MusicNoneBinding((TextView) rootView, tvAddMusic);
  }
}
