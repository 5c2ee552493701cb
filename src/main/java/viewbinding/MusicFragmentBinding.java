/*
 * Binds the fragment_music tree: a FrameLayout root; three nested bindings for the title bar,
 * action bar and timeline; and the containers, media view, wave view and tip text. Either inflate
 * overload inflates the layout and hands the root to bind. bind looks each view up in field order.
 * For the three nested parts it finds the included view by ID and delegates to that class's bind,
 * which checks the part's own children. A missing view at either level throws NullPointerException
 * naming it, so no half-built binding is returned.
 */
package viewbinding;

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
 * Binds the views of R.layout.fragment_music that MusicFragment uses.
 */
public final class MusicFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Built from the title_bar view by MusicFragmentTitleBarBinding.bind, so its getRoot is that
   * view and its buttons live inside it.
   */
  @NonNull
  public final MusicFragmentTitleBarBinding titleBar;

  @NonNull
  public final MusicFragmentActionBarBinding actionBar;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final FrameLayout editContainer;

  @NonNull
  public final CustomerMusicMediaView musicMediaView;

  @NonNull
  public final CustomerMusicWaveView waveView;

  @NonNull
  public final MusicFragmentTimelineBinding timeline;

  @NonNull
  public final TextView tipView;

  private MusicFragmentBinding(@NonNull FrameLayout rootView, @NonNull MusicFragmentTitleBarBinding titleBar, @NonNull MusicFragmentActionBarBinding actionBar, @NonNull LinearLayout mainContainer, @NonNull FrameLayout editContainer, @NonNull CustomerMusicMediaView musicMediaView, @NonNull CustomerMusicWaveView waveView, @NonNull MusicFragmentTimelineBinding timeline, @NonNull TextView tipView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.actionBar = actionBar;
    this.mainContainer = mainContainer;
    this.editContainer = editContainer;
    this.musicMediaView = musicMediaView;
    this.waveView = waveView;
    this.timeline = timeline;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but attached only by hand below. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicFragmentBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // A failed lookup in this block jumps to the throw after it, with id still set to that view's
    // ID.
    missingId: {
      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // If title_bar is found but lacks close_button or mute_button, the nested bind throws its
      // own error naming that child, before action_bar is searched.
      MusicFragmentTitleBarBinding titleBar = MusicFragmentTitleBarBinding.bind(titleBarView);

      id = R.id.action_bar;
      View actionBarView = ViewBindings.findChildViewById(rootView, id);
      if (actionBarView == null) {
        break missingId;
      }
      // As with the title bar, this step can fail with an ID from the action bar's layout, for
      // example id/replace_button, not from fragment_music.
      MusicFragmentActionBarBinding actionBar = MusicFragmentActionBarBinding.bind(actionBarView);

      id = R.id.main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.edit_container;
      FrameLayout editContainer = ViewBindings.findChildViewById(rootView, id);
      if (editContainer == null) {
        break missingId;
      }

      id = R.id.music_media_view;
      CustomerMusicMediaView musicMediaView = ViewBindings.findChildViewById(rootView, id);
      if (musicMediaView == null) {
        break missingId;
      }

      id = R.id.wave_view;
      CustomerMusicWaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      id = R.id.timeline;
      View timelineView = ViewBindings.findChildViewById(rootView, id);
      if (timelineView == null) {
        break missingId;
      }
      // The timeline part is bound only after the containers and custom views were found, and a
      // missing ruler_view or time_view is reported from here.
      MusicFragmentTimelineBinding timeline = MusicFragmentTimelineBinding.bind(timelineView);

      id = R.id.tip_view;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new MusicFragmentBinding((FrameLayout) rootView, titleBar, actionBar, mainContainer, editContainer, musicMediaView, waveView, timeline, tipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
