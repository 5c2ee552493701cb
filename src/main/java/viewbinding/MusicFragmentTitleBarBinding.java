/*
 * Holds the fragment_music_title_bar LinearLayout root with its close and mute buttons. The tree
 * is either inflated here or bound from the title_bar view that MusicFragmentBinding.bind finds.
 * bind looks up close_button, then mute_button, and throws on the first that is absent.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

/**
 * Binds the views of R.layout.fragment_music_title_bar that MusicFragment uses.
 */
public final class MusicFragmentTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton muteButton;

  private MusicFragmentTitleBarBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeButton, @NonNull ImageButton muteButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.muteButton = muteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicFragmentTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicFragmentTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The bar is inflated against parent for its layout params, then attached by hand only if
    // asked. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_music_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicFragmentTitleBarBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Only searched after close_button was found, so if both are absent the message names
      // close_button alone.
      id = R.id.mute_button;
      ImageButton muteButton = ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }

      return new MusicFragmentTitleBarBinding((LinearLayout) rootView, closeButton, muteButton);
    }
    // The numeric ID becomes its resource name only here, on failure; the message then ends in,
    // for example, id/mute_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
