/*
 * Wraps the item_music_wave layout, whose root is itself a WaveView, in a holder. inflate builds
 * the view, and bind checks and casts it with no child lookups.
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

public final class ItemMusicWaveBinding implements ViewBinding {

  @NonNull
  public final WaveView rootView;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final WaveView wave;

  public ItemMusicWaveBinding(@NonNull WaveView rootView, @NonNull WaveView wave) {
    this.rootView = rootView;
    this.wave = wave;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public WaveView getRootView() {
    return rootView;
  }

  @NonNull
  public static ItemMusicWaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicWaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_music_wave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicWaveBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a WaveView. The second cast in the constructor
    // call is on the same object.
    WaveView wave = (WaveView) rootView;

    return new ItemMusicWaveBinding((WaveView) rootView, wave);
  }
}
