/*
 * Binds the header row of a list, which is an image and a text inside a ConstraintLayout. inflate
 * produces the tree and bind finds the two children by ID, image first. The binding is built only
 * when both are found. Otherwise a NullPointerException names the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class ItemKeyRedefineListHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView text;

  /**
   * Holds the two child views and the root as passed in, with no checks of its own.
   */
  public ItemKeyRedefineListHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView img, @NonNull TextView text) {
    this.root = rootView;
    this.img = img;
    this.text = text;
  }

  /**
   * Same object as getRoot, typed as ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRootView() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemKeyRedefineListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyRedefineListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. Attaching is done by the branch below, and only when asked.
    View root = inflater.inflate(R.layout.item_key_redefine_list_head, parent, false);
    if (attachToParent) {
      // addView on a null parent throws, so a true flag needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyRedefineListHeadBinding bind(@NonNull View rootView) {
    int id;
    // The break sends control past the return to the error path, with id set to the ID that
    // failed.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // text is resolved through com.dorratec.ui.R, unlike img, which uses this app's R. Both must
      // match the IDs in the layout.
      id = com.dorratec.ui.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the row's root to be a ConstraintLayout.
      return new ItemKeyRedefineListHeadBinding((ConstraintLayout) rootView, img, text);
    }
    // Looks up the name of the failed ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
