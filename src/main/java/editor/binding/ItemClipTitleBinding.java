/*
 * Binds the item_clip_title layout to a holder for its FrameLayout root and two image buttons.
 * inflate turns the layout into views and calls bind. bind finds btn_left_withdrawal and then
 * btn_right_delete, returning the holder only when both are present. Otherwise it throws with the
 * resource name of the first one that is absent.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

public final class ItemClipTitleBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageButton leftWithdrawalBtn;

  @NonNull
  public final ImageButton rightDeleteBtn;

  public ItemClipTitleBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnLeftWithdrawal, @NonNull ImageButton btnRightDelete) {
    this.rootView = rootView;
    this.leftWithdrawalBtn = btnLeftWithdrawal;
    this.rightDeleteBtn = btnRightDelete;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ItemClipTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClipTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for parent.
    // The optional addView follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_clip_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClipTitleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn_left_withdrawal;
      ImageButton btnLeftWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (btnLeftWithdrawal == null) {
        break missingId;
      }

      id = R.id.btn_right_delete;
      ImageButton btnRightDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnRightDelete == null) {
        break missingId;
      }

      // The field names differ from the ids: leftWithdrawalBtn holds btn_left_withdrawal and
      // rightDeleteBtn holds btn_right_delete. The root cast happens only after both are found.
      return new ItemClipTitleBinding((FrameLayout) rootView, btnLeftWithdrawal, btnRightDelete);
    }
    // When both buttons are absent, only btn_left_withdrawal is reported, since the block is left
    // at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
