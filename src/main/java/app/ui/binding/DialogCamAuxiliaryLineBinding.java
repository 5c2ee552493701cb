/*
 * Binds the camera guide-line dialog: a ConstraintLayout root holding six CheckedTextView options,
 * a close button and an included title bar. The title bar has its own binding, so bind first finds
 * the title bar's root view and then hands it to WidgetDialogCamTitleBarBinding.bind, which
 * resolves that view's children. inflate creates the tree and runs bind on it. A returned instance
 * therefore has every view of this layout and every view of the title bar resolved.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class DialogCamAuxiliaryLineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckedTextView camAuxiliaryDiagonal;

  @NonNull
  public final CheckedTextView camAuxiliaryDiagonalGrid;

  @NonNull
  public final CheckedTextView camAuxiliaryFibonacci;

  @NonNull
  public final CheckedTextView camAuxiliaryGrid;

  @NonNull
  public final CheckedTextView camAuxiliaryGrid2;

  @NonNull
  public final CheckedTextView camAuxiliaryNone;

  @NonNull
  public final Button camClose;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final WidgetDialogCamTitleBarBinding titleBar;

  public DialogCamAuxiliaryLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView camAuxiliaryDiagonal,
      @NonNull CheckedTextView camAuxiliaryDiagonalGrid,
      @NonNull CheckedTextView camAuxiliaryFibonacci, @NonNull CheckedTextView camAuxiliaryGrid,
      @NonNull CheckedTextView camAuxiliaryGrid2, @NonNull CheckedTextView camAuxiliaryNone,
      @NonNull Button camClose, @NonNull ConstraintLayout layout,
      @NonNull WidgetDialogCamTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.camAuxiliaryDiagonal = camAuxiliaryDiagonal;
    this.camAuxiliaryDiagonalGrid = camAuxiliaryDiagonalGrid;
    this.camAuxiliaryFibonacci = camAuxiliaryFibonacci;
    this.camAuxiliaryGrid = camAuxiliaryGrid;
    this.camAuxiliaryGrid2 = camAuxiliaryGrid2;
    this.camAuxiliaryNone = camAuxiliaryNone;
    this.camClose = camClose;
    this.layout = layout;
    this.titleBar = titleBar;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCamAuxiliaryLineBinding bind(@NonNull View rootView) {
    // Holds the included title bar's root view, which is looked up untyped because it is wrapped
    // in a nested binding and not stored directly.
    View view;
    int id;
    // Each lookup sets id before searching, so on the first missing view the break leaves id
    // naming that view; e.g. a layout lacking cam_auxiliary_grid2 stops there, and
    // cam_auxiliary_none and the later views are never searched.
    missingId: {
      id = R.id.cam_auxiliary_diagonal;
      CheckedTextView camAuxiliaryDiagonal = ViewBindings.findChildViewById(rootView, id);
      if (camAuxiliaryDiagonal == null) {
        break missingId;
      }

      id = R.id.cam_auxiliary_diagonal_grid;
      CheckedTextView camAuxiliaryDiagonalGrid = ViewBindings.findChildViewById(rootView, id);
      if (camAuxiliaryDiagonalGrid == null) {
        break missingId;
      }

      id = R.id.cam_auxiliary_fibonacci;
      CheckedTextView camAuxiliaryFibonacci = ViewBindings.findChildViewById(rootView, id);
      if (camAuxiliaryFibonacci == null) {
        break missingId;
      }

      id = R.id.cam_auxiliary_grid;
      CheckedTextView camAuxiliaryGrid = ViewBindings.findChildViewById(rootView, id);
      if (camAuxiliaryGrid == null) {
        break missingId;
      }

      id = R.id.cam_auxiliary_grid2;
      CheckedTextView camAuxiliaryGrid2 = ViewBindings.findChildViewById(rootView, id);
      if (camAuxiliaryGrid2 == null) {
        break missingId;
      }

      id = R.id.cam_auxiliary_none;
      CheckedTextView camAuxiliaryNone = ViewBindings.findChildViewById(rootView, id);
      if (camAuxiliaryNone == null) {
        break missingId;
      }

      id = R.id.cam_close;
      Button camClose = ViewBindings.findChildViewById(rootView, id);
      if (camClose == null) {
        break missingId;
      }

      // layout is the same object as rootView, so the constructor receives the root twice under
      // two names.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // A missing title bar root is reported like any other missing view, under the title_bar id.
      id = com.dorratec.editor.R.id.title_bar;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      // The nested bind checks the title bar's own children and throws its own exception if one is
      // absent; that exception propagates out of this method.
      WidgetDialogCamTitleBarBinding titleBar = WidgetDialogCamTitleBarBinding.bind(view);

      return new DialogCamAuxiliaryLineBinding((ConstraintLayout) rootView, camAuxiliaryDiagonal,
          camAuxiliaryDiagonalGrid, camAuxiliaryFibonacci, camAuxiliaryGrid, camAuxiliaryGrid2,
          camAuxiliaryNone, camClose, layout, titleBar);
    }
    // Reached only through a break, with id holding the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogCamAuxiliaryLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCamAuxiliaryLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies the root's LayoutParams. When it is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_cam_auxiliary_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
