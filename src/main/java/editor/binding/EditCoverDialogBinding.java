/*
 * Binds the cover editing dialog, whose root is a LinearLayout, to a CustomerClipMediaView and a
 * time label. The inflate overloads inflate dialog_edit_cover and then call bind. bind finds the
 * cover view first and the label second, and throws with the name of the first id it cannot find.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;
import com.dorratec.editor.clip.thumb.CustomerClipMediaView;

public final class EditCoverDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomerClipMediaView coverView;

  @NonNull
  public final TextView coverTime;

  /**
   * The parameter names differ from the fields they fill: customCoverView is stored in coverView
   * and tvCoverTime in coverTime.
   */
  public EditCoverDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CustomerClipMediaView customCoverView, @NonNull TextView tvCoverTime) {
    this.rootView = rootView;
    this.coverView = customCoverView;
    this.coverTime = tvCoverTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditCoverDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditCoverDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout parameters can be derived for the root; attaching
    // is a separate step below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edit_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditCoverDialogBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.custom_cover_view;
      // This lookup runs before the time label's, so if both views are missing the error names
      // custom_cover_view.
      CustomerClipMediaView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.tv_cover_time;
      TextView coverTime = ViewBindings.findChildViewById(rootView, id);
      if (coverTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new EditCoverDialogBinding((LinearLayout) rootView, coverView, coverTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
