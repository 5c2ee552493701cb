/*
 * Gives typed access to the three children of a layout under a ConstraintLayout root: a name
 * TextView, a RecyclerView and a separator view. Callers inflate it through inflate, optionally
 * attaching it to a parent, or wrap an existing view with bind. bind fails with the missing view's
 * resource name if any child is absent.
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

import com.dorratec.zyplay.R;

/**
 * View binding for the {@code dialog_pro_setting_item_options} layout.
 */
public final class DialogProSettingItemOptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Bound from the id view and typed as a plain View, so the layout may use any widget class
   * there.
   */
  @NonNull
  public final View separator;

  public DialogProSettingItemOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView name, @NonNull RecyclerView recycler, @NonNull View view) {
    this.rootView = rootView;
    this.name = name;
    this.recycler = recycler;
    this.separator = view;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProSettingItemOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProSettingItemOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens outside the inflater, so passing attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.dialog_pro_setting_item_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProSettingItemOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run name, recycler, then view. id keeps the one that failed, for the message below.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast of the root comes after all three lookups and throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogProSettingItemOptionsBinding((ConstraintLayout) rootView, name, recycler,
          view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
