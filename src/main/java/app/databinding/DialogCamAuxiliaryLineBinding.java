/*
 * Holds references to the auxiliary-line dialog's option container, its title section, six
 * checkable line-style entries and a close button. inflate builds the view tree and passes its
 * root to bind. bind resolves each required view in a fixed order and either returns a fully
 * populated binding or throws, naming the first ID it could not find. The title section is not
 * stored as a raw view: it is wrapped in its own binding, so callers reach its children through
 * titleLayout.
 */
package app.databinding;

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
import editor.binding.MusicItemTitleBinding;

/**
 * Binds the views of R.layout.dialog_cam_auxiliary_line that CamAuxiliaryLineDialog uses.
 */
public final class DialogCamAuxiliaryLineBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout. getRoot hands it out
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout optionLayout;

  /**
   * A binding built by MusicItemTitleBinding.bind from the view found under R.id.title_layout, not
   * that view itself.
   */
  @NonNull
  public final MusicItemTitleBinding titleLayout;

  /**
   * The six CheckedTextView entries are separate fields and nothing in this class groups them. The
   * caller must decide which entry is checked and keep that state consistent.
   */
  @NonNull
  public final CheckedTextView camAuxiliaryNone;

  @NonNull
  public final CheckedTextView camAuxiliaryGrid;

  @NonNull
  public final CheckedTextView camAuxiliaryGrid2;

  @NonNull
  public final CheckedTextView camAuxiliaryDiagonal;

  @NonNull
  public final CheckedTextView camAuxiliaryDiagonalGrid;

  @NonNull
  public final CheckedTextView camAuxiliaryFibonacci;

  @NonNull
  public final Button camClose;

  private DialogCamAuxiliaryLineBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout optionLayout, @NonNull MusicItemTitleBinding titleLayout, @NonNull CheckedTextView camAuxiliaryNone, @NonNull CheckedTextView camAuxiliaryGrid, @NonNull CheckedTextView camAuxiliaryGrid2, @NonNull CheckedTextView camAuxiliaryDiagonal, @NonNull CheckedTextView camAuxiliaryDiagonalGrid, @NonNull CheckedTextView camAuxiliaryFibonacci, @NonNull Button camClose) {
    this.rootView = rootView;
    this.optionLayout = optionLayout;
    this.titleLayout = titleLayout;
    this.camAuxiliaryNone = camAuxiliaryNone;
    this.camAuxiliaryGrid = camAuxiliaryGrid;
    this.camAuxiliaryGrid2 = camAuxiliaryGrid2;
    this.camAuxiliaryDiagonal = camAuxiliaryDiagonal;
    this.camAuxiliaryDiagonalGrid = camAuxiliaryDiagonalGrid;
    this.camAuxiliaryFibonacci = camAuxiliaryFibonacci;
    this.camClose = camClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCamAuxiliaryLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived layout parameters, suitable for setting as a
    // dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCamAuxiliaryLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The parent only shapes layout parameters,
    // and adding to it happens below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cam_auxiliary_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCamAuxiliaryLineBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.option_layout;
      ConstraintLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Looked up first as a plain View so that a missing title section is reported under this ID
      // before the nested binding is created.
      View titleLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutView == null) {
        break missingId;
      }
      // This runs only after the null check above, so the nested bind never receives null.
      MusicItemTitleBinding titleLayout = MusicItemTitleBinding.bind(titleLayoutView);

      id = R.id.cam_auxiliary_none;
      CheckedTextView camAuxiliaryNone = ViewBindings.findChildViewById(rootView, id);
      if (camAuxiliaryNone == null) {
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

      // This is the last lookup. If only cam_close is absent, all eight earlier lookups succeed,
      // id ends at cam_close, and the exception message names that ID.
      id = R.id.cam_close;
      Button camClose = ViewBindings.findChildViewById(rootView, id);
      if (camClose == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what lets all fields be
      // declared @NonNull.
      return new DialogCamAuxiliaryLineBinding((ConstraintLayout) rootView, optionLayout, titleLayout, camAuxiliaryNone, camAuxiliaryGrid, camAuxiliaryGrid2, camAuxiliaryDiagonal, camAuxiliaryDiagonalGrid, camAuxiliaryFibonacci, camClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
