/*
 * Binds the fragment_edit_music layout: a drag view, a play/pause button, a music time label, a
 * wave view and three included sub-layouts, each wrapped in its own binding type. bind walks the
 * seven children in a fixed order. For each included child it looks up the container view by id
 * and passes it to that sub-layout's own bind, so a missing view inside an include fails inside
 * that nested call rather than here. The result exposes every child as a final field, and getRoot
 * and getRootLayout both return the FrameLayout root.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;
import com.dorratec.editor.music.edit.DragEditMusicView;
import com.dorratec.editor.widget.CustomerWaveView;

public final class FragmentEditMusicBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final DragEditMusicView dragEditMusic;

  @NonNull
  public final ImageButton imgStartPause;

  @NonNull
  public final MusicVoiceBinding itemEditMusicVoice;

  @NonNull
  public final ItemMusicEditBottomBinding itemMusicEditBottom;

  @NonNull
  public final ItemTimeHorizontalBinding itemTimeHorizontal;

  @NonNull
  public final TextView tvMusicTime;

  @NonNull
  public final CustomerWaveView waveView;

  /**
   * Stores the given references as they are; it checks nothing, so all the null and type checks
   * live in bind.
   */
  public FragmentEditMusicBinding(@NonNull FrameLayout rootView,
      @NonNull DragEditMusicView dragEditMusic, @NonNull ImageButton imgStartPause,
      @NonNull MusicVoiceBinding itemEditMusicVoice,
      @NonNull ItemMusicEditBottomBinding itemMusicEditBottom,
      @NonNull ItemTimeHorizontalBinding itemTimeHorizontal, @NonNull TextView tvMusicTime,
      @NonNull CustomerWaveView waveView) {
    this.rootView = rootView;
    this.dragEditMusic = dragEditMusic;
    this.imgStartPause = imgStartPause;
    this.itemEditMusicVoice = itemEditMusicVoice;
    this.itemMusicEditBottom = itemMusicEditBottom;
    this.itemTimeHorizontal = itemTimeHorizontal;
    this.tvMusicTime = tvMusicTime;
    this.waveView = waveView;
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
  public static FragmentEditMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, addView is called on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_edit_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditMusicBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the failure message after the block names the first absent
    // view.
    int id;
    missingId: {
      id = R.id.drug_edit_music;
      DragEditMusicView dragEditMusic = ViewBindings.findChildViewById(rootView, id);
      if (dragEditMusic == null) {
        break missingId;
      }

      id = R.id.img_start_pause;
      ImageButton imgStartPause = ViewBindings.findChildViewById(rootView, id);
      if (imgStartPause == null) {
        break missingId;
      }

      id = R.id.item_edit_music_voice;
      View itemEditMusicVoice = ViewBindings.findChildViewById(rootView, id);
      if (itemEditMusicVoice == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup; if it throws, its own exception propagates
      // and the checks for item_music_edit_bottom and later never run.
      MusicVoiceBinding binditemEditMusicVoice = MusicVoiceBinding.bind(itemEditMusicVoice);

      id = R.id.item_music_edit_bottom;
      View itemMusicEditBottom = ViewBindings.findChildViewById(rootView, id);
      if (itemMusicEditBottom == null) {
        break missingId;
      }
      ItemMusicEditBottomBinding binditemMusicEditBottom = ItemMusicEditBottomBinding.bind(itemMusicEditBottom);

      id = R.id.item_time_horizontal;
      View itemTimeHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeHorizontal == null) {
        break missingId;
      }
      // ItemTimeHorizontalBinding.bind further requires custom_time_view and horizontal_ruler_view
      // inside this include, and requires the include's root to be a FrameLayout.
      ItemTimeHorizontalBinding binditemTimeHorizontal = ItemTimeHorizontalBinding.bind(itemTimeHorizontal);

      id = R.id.tv_music_time;
      TextView tvMusicTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicTime == null) {
        break missingId;
      }

      id = R.id.wave_view;
      CustomerWaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must be a FrameLayout for this
      // cast to work.
      return new FragmentEditMusicBinding((FrameLayout) rootView, dragEditMusic, imgStartPause,
          binditemEditMusicVoice, binditemMusicEditBottom, binditemTimeHorizontal, tvMusicTime,
          waveView);
    }
    // getResourceName gives the full package:type/entry name of the id that broke the block, for
    // example one ending in id/wave_view when only the wave view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
