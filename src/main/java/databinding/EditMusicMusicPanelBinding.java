/*
 * Binds the music panel's voice-level control and its text label under a LinearLayout root. It is
 * used on its own through inflate, and nested when EditMusicBinding hands it the included
 * music_panel view. Either way, bind checks voice_level_view before voice_text and throws a
 * NullPointerException naming the first missing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;
import com.dorratec.editor.widget.CustomerMusicLeveVoice;

/**
 * Binds the views of R.layout.fragment_edit_music_music_panel that EditMusicFragment uses.
 */
public final class EditMusicMusicPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomerMusicLeveVoice voiceLevelView;

  @NonNull
  public final TextView voiceText;

  /**
   * Reached only from bind, so neither view is ever null.
   */
  private EditMusicMusicPanelBinding(@NonNull LinearLayout rootView, @NonNull CustomerMusicLeveVoice voiceLevelView, @NonNull TextView voiceText) {
    this.rootView = rootView;
    this.voiceLevelView = voiceLevelView;
    this.voiceText = voiceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditMusicMusicPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are dropped and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditMusicMusicPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_music_music_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditMusicMusicPanelBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // When this binding is nested, the lookups run below the included view only, so these IDs must
    // sit inside that sub-layout.
    missingId: {
      id = R.id.voice_level_view;
      CustomerMusicLeveVoice voiceLevelView = ViewBindings.findChildViewById(rootView, id);
      if (voiceLevelView == null) {
        break missingId;
      }

      id = R.id.voice_text;
      TextView voiceText = ViewBindings.findChildViewById(rootView, id);
      if (voiceText == null) {
        break missingId;
      }

      return new EditMusicMusicPanelBinding((LinearLayout) rootView, voiceLevelView, voiceText);
    }
    // Example: a layout lacking voice_text passes the first check, sets id to R.id.voice_text,
    // breaks out, and the message names voice_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
