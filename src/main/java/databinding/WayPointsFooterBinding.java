/*
 * Gives typed access to a footer showing pitch, roll and yaw texts with a preview image and an
 * overlay view. The three inflate overloads differ only in parent and attach handling, and all of
 * them end in bind. bind looks up the five views under the root in a fixed order and wraps them,
 * or throws naming the first missing ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.way_points_footer that WayPointsListFooter uses.
 */
public final class WayPointsFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pitchText;

  @NonNull
  public final TextView rollText;

  @NonNull
  public final TextView yawText;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final View overlayView;

  private WayPointsFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView pitchText, @NonNull TextView rollText, @NonNull TextView yawText, @NonNull ImageView previewImage, @NonNull View overlayView) {
    this.rootView = rootView;
    this.pitchText = pitchText;
    this.rollText = rollText;
    this.yawText = yawText;
    this.previewImage = previewImage;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WayPointsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached: with no parent, the root is returned unattached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WayPointsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout parameters from parent; the manual
    // addView below does the attaching and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.way_points_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Inflates the layout into parent (attached), as a custom view does with itself. */
  @NonNull
  public static WayPointsFooterBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Delegating with true means the root is added to parent before bind runs, so a failed lookup
    // still leaves the inflated root inside parent.
    return inflate(inflater, parent, true);
  }

  @NonNull
  public static WayPointsFooterBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.pitch_text;
      TextView pitchText = ViewBindings.findChildViewById(rootView, id);
      if (pitchText == null) {
        break missingId;
      }

      id = R.id.roll_text;
      TextView rollText = ViewBindings.findChildViewById(rootView, id);
      if (rollText == null) {
        break missingId;
      }

      id = R.id.yaw_text;
      TextView yawText = ViewBindings.findChildViewById(rootView, id);
      if (yawText == null) {
        break missingId;
      }

      id = R.id.preview_image;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      // Typed as plain View, so a view of any kind with this ID is accepted and no cast can fail
      // on this assignment.
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      // All five views were found; the root must be a LinearLayout for the cast.
      return new WayPointsFooterBinding((LinearLayout) rootView, pitchText, rollText, yawText, previewImage, overlayView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
