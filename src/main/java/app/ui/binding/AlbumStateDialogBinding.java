/*
 * Holds typed references to the views of the album state dialog layout: a FrameLayout root with an
 * icon, a message text, cancel and confirm texts and two dividers. Both inflate overloads inflate
 * the layout and pass the result to bind, and callers with an already inflated root can call bind
 * directly. bind looks up the six children by id and throws a NullPointerException naming the
 * first one it cannot find, so a binding returned by bind has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class AlbumStateDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView albumStateIcon;

  @NonNull
  public final TextView albumStateText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final View divider;

  @NonNull
  public final View verticalDivider;

  public AlbumStateDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView albumStateIcon, @NonNull TextView albumStateText,
      @NonNull TextView cancelText, @NonNull TextView confirmText, @NonNull View divider,
      @NonNull View verticalDivider) {
    this.rootView = rootView;
    this.albumStateIcon = albumStateIcon;
    this.albumStateText = albumStateText;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.divider = divider;
    this.verticalDivider = verticalDivider;
  }

  /**
   * getRootView returns the root with its FrameLayout type, while getRoot returns the same object
   * typed as View to satisfy ViewBinding.
   */
  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumStateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumStateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the parent only supplies layout
    // parameters and the call returns the layout root rather than the parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.dialog_album_state, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; the one-argument inflate passes null together
      // with false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumStateDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_album_state;
      ImageView albumStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (albumStateIcon == null) {
        break missingId;
      }

      id = R.id.tv_album_state;
      TextView albumStateText = ViewBindings.findChildViewById(rootView, id);
      if (albumStateText == null) {
        break missingId;
      }

      // The cancel and confirm ids come from other modules' R classes, so this layout must give
      // those two views exactly those shared ids.
      id = com.dorratec.ui.R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = com.dorratec.editor.R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.view_vertical_divider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a FrameLayout throws
      // ClassCastException even after every child was found.
      return new AlbumStateDialogBinding((FrameLayout) rootView, albumStateIcon, albumStateText,
          cancelText, confirmText, divider, verticalDivider);
    }
    // id still holds the value set just before the failed lookup; for example, if tv_album_state
    // is absent, the block is left right after id = R.id.tv_album_state and the message ends with
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
