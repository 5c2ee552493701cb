/*
 * Holds typed references to the views of the music-editing screen, including three nested bindings
 * for its included sub-layouts. Both inflate overloads end in bind, and callers with an existing
 * view tree can call bind directly. bind looks up each required view in a fixed order and wraps
 * each included sub-layout in its own binding. It throws a NullPointerException naming the first
 * ID it cannot find, so a constructed instance never holds a null view.
 */
package databinding;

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

/**
 * Binds the views of R.layout.fragment_edit_music that EditMusicFragment uses.
 */
public final class EditMusicBinding implements ViewBinding {
  /**
   * The root that getRoot hands out. bind casts it to FrameLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomerWaveView waveView;

  @NonNull
  public final DragEditMusicView dragView;

  @NonNull
  public final TextView cropTimeText;

  @NonNull
  public final ImageButton playButton;

  /**
   * Wraps the included music_panel view. It is built by that binding's own bind, which throws for
   * its own missing views.
   */
  @NonNull
  public final EditMusicMusicPanelBinding musicPanel;

  @NonNull
  public final EditMusicTimelineBinding timeline;

  @NonNull
  public final EditMusicButtonsBinding buttons;

  /**
   * Private, so instances come only from bind after every view has been checked for null.
   */
  private EditMusicBinding(@NonNull FrameLayout rootView, @NonNull CustomerWaveView waveView, @NonNull DragEditMusicView dragView, @NonNull TextView cropTimeText, @NonNull ImageButton playButton, @NonNull EditMusicMusicPanelBinding musicPanel, @NonNull EditMusicTimelineBinding timeline, @NonNull EditMusicButtonsBinding buttons) {
    this.rootView = rootView;
    this.waveView = waveView;
    this.dragView = dragView;
    this.cropTimeText = cropTimeText;
    this.playButton = playButton;
    this.musicPanel = musicPanel;
    this.timeline = timeline;
    this.buttons = buttons;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build params against, and
    // the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done below by hand. If attachToParent is true and parent is null, parent.addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_edit_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditMusicBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Any failed lookup breaks out of this block to the throw below, so reaching the return means
    // every view was found. ViewBindings.findChildViewById searches the views below rootView, not
    // rootView itself.
    missingId: {
      id = R.id.wave_view;
      CustomerWaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      id = R.id.drag_view;
      DragEditMusicView dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.crop_time_text;
      TextView cropTimeText = ViewBindings.findChildViewById(rootView, id);
      if (cropTimeText == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.music_panel;
      View musicPanelView = ViewBindings.findChildViewById(rootView, id);
      if (musicPanelView == null) {
        break missingId;
      }
      // A nested bind can throw on its own before the later IDs at this level are checked.
      EditMusicMusicPanelBinding musicPanel = EditMusicMusicPanelBinding.bind(musicPanelView);

      id = R.id.timeline;
      View timelineView = ViewBindings.findChildViewById(rootView, id);
      if (timelineView == null) {
        break missingId;
      }
      EditMusicTimelineBinding timeline = EditMusicTimelineBinding.bind(timelineView);

      id = R.id.buttons;
      View buttonsView = ViewBindings.findChildViewById(rootView, id);
      if (buttonsView == null) {
        break missingId;
      }
      EditMusicButtonsBinding buttons = EditMusicButtonsBinding.bind(buttonsView);

      // Throws ClassCastException if the root is not a FrameLayout.
      return new EditMusicBinding((FrameLayout) rootView, waveView, dragView, cropTimeText, playButton, musicPanel, timeline, buttons);
    }
    // Example: if drag_view is missing, id still holds R.id.drag_view, and the message ends with
    // its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
