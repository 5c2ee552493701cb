/*
 * Binds the item_edit_music_wave layout, whose root is itself a WaveView with no required
 * children, so bind does no id lookups and only casts the root. rootView and editWaveView are the
 * same object.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorratec.editor.R;
import com.dorratec.editor.music.edit.WaveView;

public final class MusicWaveItemBinding implements ViewBinding {
  @NonNull
  public final WaveView rootView;

  @NonNull
  public final WaveView editWaveView;

  public MusicWaveItemBinding(@NonNull WaveView rootView, @NonNull WaveView editWaveView) {
    this.rootView = rootView;
    this.editWaveView = editWaveView;
  }

  @Override
  @NonNull
  public WaveView getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicWaveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicWaveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_edit_music_wave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicWaveItemBinding bind(@NonNull View rootView) {
    // Explicit check so a null root fails with a named NullPointerException before the cast; a
    // non-null root that is not a WaveView throws ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    WaveView editWaveView = (WaveView) rootView;

    return new MusicWaveItemBinding((WaveView) rootView, editWaveView);
  }
}
