/*
 * Wraps a dialog_sport3 tree rooted in a LinearLayout: a nested title binding, a RecyclerView, two
 * CheckBoxes and a Button. bind finds the title's root view by ID and hands it to
 * DialogSportTitleBinding.bind before it looks up the remaining views. Either inflate overload
 * builds the tree and then calls bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_sport3 that SportDialogFragment uses.
 */
public final class DialogSportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DialogSportTitleBinding title;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CheckBox exposureLockBox;

  @NonNull
  public final CheckBox focusLockBox;

  @NonNull
  public final Button confirmButton;

  private DialogSportBinding(@NonNull LinearLayout rootView, @NonNull DialogSportTitleBinding title, @NonNull RecyclerView recyclerView, @NonNull CheckBox exposureLockBox, @NonNull CheckBox focusLockBox, @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.title = title;
    this.recyclerView = recyclerView;
    this.exposureLockBox = exposureLockBox;
    this.focusLockBox = focusLockBox;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sport3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSportBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.title;
      // Only the root of the title section is found here; its own children are resolved by the
      // nested binding below.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // If a view inside the title is missing, the nested bind throws its own NullPointerException
      // naming that view, and the lookups after this line never run.
      DialogSportTitleBinding title = DialogSportTitleBinding.bind(titleView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.exposure_lock_box;
      CheckBox exposureLockBox = ViewBindings.findChildViewById(rootView, id);
      if (exposureLockBox == null) {
        break missingId;
      }

      id = R.id.focus_lock_box;
      CheckBox focusLockBox = ViewBindings.findChildViewById(rootView, id);
      if (focusLockBox == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The returned binding shares the same title binding object, so its closeButton and
      // titleText refer to views inside this tree.
      return new DialogSportBinding((LinearLayout) rootView, title, recyclerView, exposureLockBox, focusLockBox, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception only reports a lookup made in this method, because a failure in the nested
    // title bind has already been thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
