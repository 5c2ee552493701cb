/*
 * Holds typed references to the views of the music voice item layout. Either inflate overload
 * builds the view tree and hands it to bind. bind looks up each required child by id and builds
 * the binding only when all of them are found; otherwise it throws with the name of the missing
 * id. Every field is final and set once in the constructor, so a binding stays tied to the tree it
 * was built from.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;
import com.dorratec.editor.widget.CustomerMusicLeveVoice;

/**
 * View binding for layout item_edit_music_voice.xml; the root also serves as the picture
 * container.
 */
public final class MusicVoiceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final CustomerMusicLeveVoice musicLevelVoice;

  @NonNull
  public final FrameLayout picContainer;

  @NonNull
  public final TextView voiceText;

  public MusicVoiceBinding(@NonNull FrameLayout rootView,
      @NonNull CustomerMusicLeveVoice customMusicLevelVoice, @NonNull FrameLayout flPic,
      @NonNull TextView tvVoice) {
    this.rootLayout = rootView;
    this.musicLevelVoice = customMusicLevelVoice;
    this.picContainer = flPic;
    this.voiceText = tvVoice;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MusicVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater derive layout params from
    // the parent without adding the view. When attaching is requested, addView does it next, so
    // bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.item_edit_music_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicVoiceBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so a failed lookup that breaks out of this block leaves id
    // holding the missing view's id. The code after the block turns that id into a resource name
    // for the exception message.
    missingId: {
      id = R.id.custom_music_level_voice;
      CustomerMusicLeveVoice customMusicLevelVoice = ViewBindings.findChildViewById(rootView, id);
      if (customMusicLevelVoice == null) {
        break missingId;
      }

      // The picture container is the root itself, not a child, so it needs no lookup and can never
      // be reported missing. rootLayout and picContainer end up as the same object, and a root
      // that is not a FrameLayout fails here with a ClassCastException.
      FrameLayout flPic = (FrameLayout) rootView;

      id = R.id.tv_voice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      return new MusicVoiceBinding((FrameLayout) rootView, customMusicLevelVoice, flPic, tvVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
