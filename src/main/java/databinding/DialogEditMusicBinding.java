/*
 * Binds the music picker dialog's root, its track list and its close button, produced by inflating
 * the layout or by wrapping an existing view. bind checks the list first, then the button, and
 * throws an error naming whichever of them is absent first.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

/**
 * Binds the views of R.layout.dialog_edit_music that ChooseMusicDialog uses.
 */
public final class DialogEditMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMusic;

  @NonNull
  public final ImageButton btnClose;

  private DialogEditMusicBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMusic, @NonNull ImageButton btnClose) {
    this.rootView = rootView;
    this.rvMusic = rvMusic;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument lets the parent supply layout params without attaching. Attachment
    // happens only through addView, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditMusicBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.rv_music;
      RecyclerView rvMusic = ViewBindings.findChildViewById(rootView, id);
      if (rvMusic == null) {
        break missingId;
      }

      id = R.id.btn_close;
      // The generic lookup casts on assignment, so a view with this ID that is not an ImageButton
      // throws ClassCastException rather than returning null.
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast requires the layout's root to be a
      // LinearLayout.
      return new DialogEditMusicBinding((LinearLayout) rootView, rvMusic, btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
