/*
 * Wraps a dialog layout with a LinearLayout root that holds a progress text and a point progress
 * bar. Inflation passes the new root to bind, which finds the two children in order and then
 * builds the binding. If either is missing, bind throws a NullPointerException naming the first ID
 * it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.common.widget.PointProgressBar;

/**
 * Binds the views of R.layout.dialog_cam_progress_point that CamPpbDialog uses.
 */
public final class DialogCamProgressPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final PointProgressBar pointProgressBar;

  /**
   * Private, so an instance exists only once bind has found both views.
   */
  private DialogCamProgressPointBinding(@NonNull LinearLayout rootView, @NonNull TextView progressText, @NonNull PointProgressBar pointProgressBar) {
    this.rootView = rootView;
    this.progressText = progressText;
    this.pointProgressBar = pointProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCamProgressPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only for layout params and attaching is done separately, so bind always
   * receives the layout root; attaching with a null parent throws NullPointerException.
   */
  @NonNull
  public static DialogCamProgressPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cam_progress_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries progress_text first, then point_progress_bar, and stops at the first one that is absent.
   */
  @NonNull
  public static DialogCamProgressPointBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      // progress_text is also bound in another dialog, but the search covers only this root, so it
      // finds this layout's view.
      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.point_progress_bar;
      PointProgressBar pointProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pointProgressBar == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout.
      return new DialogCamProgressPointBinding((LinearLayout) rootView, progressText, pointProgressBar);
    }
    // Example: a layout without point_progress_bar leaves id at that ID, and getResourceName turns
    // it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
