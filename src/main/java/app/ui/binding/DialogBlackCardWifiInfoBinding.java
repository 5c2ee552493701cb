/*
 * Binds the six views of a dialog layout, under a ConstraintLayout root: cancel, content, operate
 * and title text views plus two divider views. The three-argument inflate hands the new root to
 * bind. bind resolves each child in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. The ids are read from several R classes, as each lookup line shows.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

public final class DialogBlackCardWifiInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView operate;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * view4 and view5 are stored as topDivider and bottomDivider, and bind passes them in that
   * order, so reordering either side swaps the two dividers.
   */
  public DialogBlackCardWifiInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull TextView content, @NonNull TextView operate,
      @NonNull TextView title, @NonNull View view4, @NonNull View view5) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.operate = operate;
    this.title = title;
    this.topDivider = view4;
    this.bottomDivider = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlackCardWifiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlackCardWifiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.dorratec.zyplay.R. The import is com.dorratec.editor.R, so the
    // unqualified R.id.cancel below refers to the editor module.
    View root = inflater.inflate(com.dorratec.zyplay.R.layout.dialog_black_card_camera_wifi_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlackCardWifiInfoBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break out of the block it still holds the
    // id that failed. For example, if cancel and content are found but operate is not, id ends as
    // the operate id and the exception names that resource.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = com.dorratec.ui.R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.id.operate;
      TextView operate = ViewBindings.findChildViewById(rootView, id);
      if (operate == null) {
        break missingId;
      }

      id = com.dorratec.ui.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.id.view4;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.id.view5;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      return new DialogBlackCardWifiInfoBinding((ConstraintLayout) rootView, cancel, content,
          operate, title, topDivider, bottomDivider);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
