/*
 * Holds the fragment_music_action_bar LinearLayout root with its cancel, edit and replace buttons.
 * It is used both alone, through inflate and bind, and nested: MusicFragmentBinding.bind passes
 * the action_bar view it finds in fragment_music to this class's bind. bind checks the three
 * buttons in that order and throws, naming the first one it cannot find.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

/**
 * Binds the views of R.layout.fragment_music_action_bar that MusicFragment uses.
 */
public final class MusicFragmentActionBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final Button editButton;

  @NonNull
  public final Button replaceButton;

  private MusicFragmentActionBarBinding(@NonNull LinearLayout rootView, @NonNull ImageButton cancelButton, @NonNull Button editButton, @NonNull Button replaceButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.editButton = editButton;
    this.replaceButton = replaceButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicFragmentActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicFragmentActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent but attached only by hand, so the returned view is
    // the bar itself. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_music_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicFragmentActionBarBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // A null lookup breaks to the throw below, where id still holds the ID searched for last.
    missingId: {
      id = R.id.cancel_button;
      ImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.edit_button;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.replace_button;
      Button replaceButton = ViewBindings.findChildViewById(rootView, id);
      if (replaceButton == null) {
        break missingId;
      }

      // When this is called from MusicFragmentBinding, rootView is the action_bar view, so that
      // view must be a LinearLayout or this cast throws.
      return new MusicFragmentActionBarBinding((LinearLayout) rootView, cancelButton, editButton, replaceButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
