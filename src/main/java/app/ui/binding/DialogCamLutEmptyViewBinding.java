/*
 * Binds the dialog_cam_lut_empty_view layout, a FrameLayout root with one required text view;
 * inflate creates the tree and bind finds that text view or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class DialogCamLutEmptyViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView camDiaTip;

  public DialogCamLutEmptyViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView camDiaTip) {
    this.rootView = rootView;
    this.camDiaTip = camDiaTip;
  }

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
  public static DialogCamLutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCamLutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root; the later addView call needs parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_cam_lut_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCamLutEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cam_dia_tip;
      // ViewBindings.findChildViewById searches the children of rootView rather than rootView
      // itself, and yields null when no child carries this id.
      TextView camDiaTip = ViewBindings.findChildViewById(rootView, id);
      if (camDiaTip == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new DialogCamLutEmptyViewBinding((FrameLayout) rootView, camDiaTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
