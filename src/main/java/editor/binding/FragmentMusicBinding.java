/*
 * Gives typed access to the views of the fragment_music layout, so callers never look them up by
 * id themselves. The inflate methods build the view tree and pass its root to bind. bind finds
 * each required descendant by id, wraps the three included sub-layouts in their own binding
 * classes, and hands everything to the constructor. If any view is absent, bind throws before an
 * instance exists, so a returned binding has every field filled.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;
import com.dorratec.editor.music.CustomerMusicWaveView;
import com.dorratec.editor.music.thumb.CustomerMusicMediaView;

/**
 * Every field is final and set once by the constructor, so a binding keeps the same views for its
 * whole life.
 */
public final class FragmentMusicBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CustomerMusicMediaView musicMediaView;

  /**
   * Holds the nested binding built from the view under fl_bottom, not that view itself; clipTitle
   * and timeHorizontal below are built the same way.
   */
  @NonNull
  public final ItemTextColorBottomBinding bottomLayout;

  @NonNull
  public final FrameLayout musicEditContainer;

  @NonNull
  public final ItemClipTitleBinding clipTitle;

  @NonNull
  public final ItemTimeHorizontalBinding timeHorizontal;

  @NonNull
  public final LinearLayout musicContainer;

  @NonNull
  public final TextView addMusicText;

  @NonNull
  public final View centerView;

  @NonNull
  public final CustomerMusicWaveView waveView;

  public FragmentMusicBinding(@NonNull FrameLayout rootView,
      @NonNull CustomerMusicMediaView musicMediaView, @NonNull ItemTextColorBottomBinding bottomLayout,
      @NonNull FrameLayout musicEditContainer, @NonNull ItemClipTitleBinding clipTitle,
      @NonNull ItemTimeHorizontalBinding timeHorizontal, @NonNull LinearLayout musicContainer,
      @NonNull TextView addMusicText, @NonNull View centerView,
      @NonNull CustomerMusicWaveView waveView) {
    this.rootView = rootView;
    this.musicMediaView = musicMediaView;
    this.bottomLayout = bottomLayout;
    this.musicEditContainer = musicEditContainer;
    this.clipTitle = clipTitle;
    this.timeHorizontal = timeHorizontal;
    this.musicContainer = musicContainer;
    this.addMusicText = addMusicText;
    this.centerView = centerView;
    this.waveView = waveView;
  }

  /**
   * Returns the same object as getRoot, already typed as FrameLayout so callers need no cast.
   */
  @NonNull
  public FrameLayout getRootFrameLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from parent's layout
    // parameters while attaching it here instead. When attachToParent is true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // Each break leaves this block while id still holds the id just looked up, so the code after
    // the block reports exactly that view. The lookup order decides which id is named: if
    // ll_music_container and wave_view are both absent, five lookups pass, the break at
    // ll_music_container fires, and wave_view is never checked.
    missingId: {
      id = R.id.customer_music_media;
      CustomerMusicMediaView musicMediaView = ViewBindings.findChildViewById(rootView, id);
      if (musicMediaView == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }
      // The included layout is bound only after its root view is confirmed present.
      ItemTextColorBottomBinding binding_bottom = ItemTextColorBottomBinding.bind(bottom);

      id = R.id.fl_music_edit_container;
      FrameLayout musicEditContainer = ViewBindings.findChildViewById(rootView, id);
      if (musicEditContainer == null) {
        break missingId;
      }

      id = R.id.item_clip_title;
      View clipTitle = ViewBindings.findChildViewById(rootView, id);
      if (clipTitle == null) {
        break missingId;
      }
      ItemClipTitleBinding binding_clipTitle = ItemClipTitleBinding.bind(clipTitle);

      id = R.id.item_time_horizontal;
      View timeHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (timeHorizontal == null) {
        break missingId;
      }
      ItemTimeHorizontalBinding binding_timeHorizontal = ItemTimeHorizontalBinding.bind(timeHorizontal);

      id = R.id.ll_music_container;
      LinearLayout musicContainer = ViewBindings.findChildViewById(rootView, id);
      if (musicContainer == null) {
        break missingId;
      }

      id = R.id.tv_add_music;
      TextView addMusicText = ViewBindings.findChildViewById(rootView, id);
      if (addMusicText == null) {
        break missingId;
      }

      id = R.id.view_center;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.wave_view;
      CustomerMusicWaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a FrameLayout.
      return new FragmentMusicBinding((FrameLayout) rootView, musicMediaView, binding_bottom,
          musicEditContainer, binding_clipTitle, binding_timeHorizontal, musicContainer,
          addMusicText, centerView, waveView);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/wave_view
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
