/*
 * Binds the music dialog layout: a close ImageButton and a RecyclerView for the music list, under
 * a LinearLayout root. Both inflate overloads inflate dialog_edit_music and finish in bind. bind
 * resolves the close button first and then the list, and either returns a binding holding both or
 * throws naming the first id not found.
 */
package editor.binding;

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

public final class EditMusicDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final RecyclerView rvMusic;

  public EditMusicDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnClose,
      @NonNull RecyclerView rvMusic) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.rvMusic = rvMusic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditMusicDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditMusicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root rather than the
    // parent. The parent still provides layout parameters, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edit_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditMusicDialogBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_close;
      // If btn_close is absent, rv_music is never looked up and the error names btn_close.
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.rv_music;
      RecyclerView rvMusic = ViewBindings.findChildViewById(rootView, id);
      if (rvMusic == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated or supplied root is not a LinearLayout.
      return new EditMusicDialogBinding((LinearLayout) rootView, btnClose, rvMusic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
