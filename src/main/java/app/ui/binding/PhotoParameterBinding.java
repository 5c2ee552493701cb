/*
 * Binds the photo parameter dialog: cancel and confirm buttons, a number picker and a title under
 * a ConstraintLayout root. inflate creates the layout and hands it to bind, which looks up the
 * four children in order and throws naming the first missing id. Three ids come from this module's
 * resources and the title's from another module's.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.widget.view.NumberPickerView;
import com.dorratec.zyplay.R;

public final class PhotoParameterBinding implements ViewBinding {
  /**
   * Returned by both getRoot and getRootLayout; bind casts rootView to ConstraintLayout only after
   * all four lookups succeed.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final NumberPickerView npvData;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views as given with no checks; only bind verifies that each one is present.
   */
  public PhotoParameterBinding(@NonNull ConstraintLayout root, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull NumberPickerView npvData, @NonNull TextView tvTitle) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.npvData = npvData;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  @NonNull
  public static PhotoParameterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from its layout attributes
    // for parent, while attachment stays under this method's control.
    View root = inflater.inflate(R.layout.dialog_photo_parameter_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoParameterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.ViewIds.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.ViewIds.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.ViewIds.npv_data;
      // This binding only locates the picker; its range and values are left to the caller.
      NumberPickerView npvData = ViewBindings.findChildViewById(rootView, id);
      if (npvData == null) {
        break missingId;
      }

      // tv_title is taken from com.dorratec.ui.R.UiViewIds, not this module's R. The layout's title
      // view must carry that id, or bind throws.
      id = com.dorratec.ui.R.UiViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PhotoParameterBinding((ConstraintLayout) rootView, btnCancel, btnConfirm, npvData,
          tvTitle);
    }
    // If the id itself is unknown to the resources, getResourceName throws
    // Resources.NotFoundException instead of reaching this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
