/*
 * Wraps the dialog_black_card_key_redefine_set layout in typed references: a ConstraintLayout root
 * holding a RecyclerView, a title, two dividers, and cancel and ok text views. inflate builds the
 * view tree and passes its root to bind. bind looks up each child in a fixed order and either
 * returns the binding or throws a NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

/**
 * View ids come from three R classes. cancel and ok use the imported com.dorratec.editor.R, title
 * uses com.dorratec.ui.R, and the rest use com.dorratec.zyplay.R.
 */
public final class DialogBlackCardKeyRedefineSetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView ok;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  public DialogBlackCardKeyRedefineSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull View divider1, @NonNull View divider2,
      @NonNull TextView ok, @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.ok = ok;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlackCardKeyRedefineSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root takes no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlackCardKeyRedefineSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout params
    // and addView below does the attaching. Passing attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(com.dorratec.zyplay.R.layout.dialog_black_card_key_redefine_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlackCardKeyRedefineSetBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed; only a
    // complete set of views reaches the return inside it.
    missingId: {
      // Unqualified R here is com.dorratec.editor.R. An id moved to another R class must be
      // qualified like the ones below.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // title is the only id taken from com.dorratec.ui.R.
      id = com.dorratec.ui.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogBlackCardKeyRedefineSetBinding((ConstraintLayout) rootView, cancel, divider1,
          divider2, ok, recyclerView, title);
    }
    // Runs only after a break and turns the failing id into its full resource name for the
    // message, so a missing divider2 is reported by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
