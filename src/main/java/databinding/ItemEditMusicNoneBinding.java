/*
 * Exposes a layout made of one TextView through two typed fields that both point at that one view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorratec.editor.R;

/**
 * Binds the views of R.layout.item_edit_music_none that WaveAdapter uses: the row is its text.
 */
public final class ItemEditMusicNoneBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private ItemEditMusicNoneBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditMusicNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditMusicNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_edit_music_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No lookup is done: the root itself is cast to TextView and passed twice, so rootView and text
   * are the same object, and any other root type throws ClassCastException. Setting text through
   * either field changes the one view.
   */
  @NonNull
  public static ItemEditMusicNoneBinding bind(@NonNull View rootView) {
    return new ItemEditMusicNoneBinding((TextView) rootView, (TextView) rootView);
  }
}
