/*
 * Wraps the inflated dialog_edit_sort layout so callers reach its title bar, sort list, add button
 * and delete label through typed fields instead of repeated ID lookups. A caller either calls
 * inflate, which builds the view tree and hands it to bind, or calls bind on a view it already
 * has. Both paths end in the constructor, which only stores references. bind requires a
 * LinearLayout root and every listed child to be present, otherwise it throws.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

public final class DialogEditSortBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DialogSupportTitlebarBinding dialogSupportTitlebar;

  @NonNull
  public final RecyclerView rvSortDelete;

  @NonNull
  public final ImageButton sortAddBtn;

  @NonNull
  public final TextView tvDelete;

  public DialogEditSortBinding(@NonNull LinearLayout rootView,
      @NonNull DialogSupportTitlebarBinding dialogSupportTitlebar,
      @NonNull RecyclerView rvSortDelete, @NonNull ImageButton sortAddBtn,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.dialogSupportTitlebar = dialogSupportTitlebar;
    this.rvSortDelete = rvSortDelete;
    this.sortAddBtn = sortAddBtn;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here so that a given parent only supplies layout params; attaching happens
    // separately below, after inflation.
    View root = inflater.inflate(R.layout.dialog_edit_sort, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditSortBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception naming its ID.
    int id;
    // Lookups run in this order and stop at the first null. With both rv_sort_delete and tv_delete
    // missing, only rv_sort_delete is reported.
    missingId: {
      id = R.id.dialog_support_titlebar;
      View dialogSupportTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (dialogSupportTitlebar == null) {
        break missingId;
      }
      DialogSupportTitlebarBinding binding_dialogSupportTitlebar = DialogSupportTitlebarBinding.bind(dialogSupportTitlebar);

      id = R.id.rv_sort_delete;
      RecyclerView rvSortDelete = ViewBindings.findChildViewById(rootView, id);
      if (rvSortDelete == null) {
        break missingId;
      }

      id = R.id.sort_addBtn;
      ImageButton sortAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (sortAddBtn == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // Reached only after every child was found. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new DialogEditSortBinding((LinearLayout) rootView, binding_dialogSupportTitlebar,
          rvSortDelete, sortAddBtn, tvDelete);
    }
    // getResourceName returns the full "package:type/entry" form, for example one ending in
    // "id/tv_delete", and that text goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
