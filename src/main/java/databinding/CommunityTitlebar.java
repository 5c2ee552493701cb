/*
 * Builds a dialog layout rooted in a ConstraintLayout and stores twelve required children in
 * public final fields. Several fields are named differently from the IDs they are bound from. Both
 * inflate overloads lead to bind. bind looks each ID up in a fixed order and throws at the first
 * absent one. Unlike bind, the public constructor lets callers build an instance from views they
 * already hold, and it performs no lookups or checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.blackcard.widget.BlackCardPanoramaView;

/**
 * A view binding class for the layout file {@code R.layout.dialog_black_card_cam_panorama}.
*/
public final class CommunityTitlebar implements ViewBinding {
  /** The view backing this binding. */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  /**
   * Bound from the btn_ok ID in bind.
   */
  @NonNull
  public final Button btnAction;

  @NonNull
  public final BlackCardPanoramaView panoramaView;

  /**
   * Bound from the switch_offline_photo ID in bind.
   */
  @NonNull
  public final Switch switchCloseScreen;

  @NonNull
  public final TextView tvInterval;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvHorizontalNum;

  @NonNull
  public final TextView tvVerticalNum;

  /**
   * Typed as plain View, so any kind of view with the matching ID satisfies the lookup. The same
   * holds for the other three layout fields.
   */
  @NonNull
  public final View layoutInterval;

  @NonNull
  public final View layoutDirection;

  @NonNull
  public final View layoutHorizontalNum;

  @NonNull
  public final View layoutVerticalNum;

  public CommunityTitlebar(@NonNull ConstraintLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnAction, @NonNull BlackCardPanoramaView panoramaView,
      @NonNull Switch switchCloseScreen, @NonNull TextView tvInterval,
      @NonNull TextView tvDirection, @NonNull TextView tvHorizontalNum,
      @NonNull TextView tvVerticalNum, @NonNull View layoutInterval,
      @NonNull View layoutDirection, @NonNull View layoutHorizontalNum,
      @NonNull View layoutVerticalNum) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnAction = btnAction;
    this.panoramaView = panoramaView;
    this.switchCloseScreen = switchCloseScreen;
    this.tvInterval = tvInterval;
    this.tvDirection = tvDirection;
    this.tvHorizontalNum = tvHorizontalNum;
    this.tvVerticalNum = tvVerticalNum;
    this.layoutInterval = layoutInterval;
    this.layoutDirection = layoutDirection;
    this.layoutHorizontalNum = layoutHorizontalNum;
    this.layoutVerticalNum = layoutVerticalNum;
  }

  /**
   * Returns the root typed as View, so callers that need ConstraintLayout methods use the public
   * rootView field instead.
   */
  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityTitlebar inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityTitlebar inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that bind gets the inflated root; the optional attach happens next.
    View root = inflater.inflate(R.layout.dialog_black_card_cam_panorama, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityTitlebar bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still names the view that was
    // absent, which is then turned into the message.
    int id;
    // The lookup order fixes which view is reported when several are missing. For example, if both
    // btn_ok and tv_point_ver_num are absent, only btn_ok is named.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // Bound to panoramaView; the cast to BlackCardPanoramaView is applied to whatever view
      // carries this ID.
      id = R.id.panorama_point_view;
      BlackCardPanoramaView panoramaView = ViewBindings.findChildViewById(rootView, id);
      if (panoramaView == null) {
        break missingId;
      }

      id = R.id.switch_offline_photo;
      Switch switchCloseScreen = ViewBindings.findChildViewById(rootView, id);
      if (switchCloseScreen == null) {
        break missingId;
      }

      id = R.id.tv_camera_interval;
      TextView tvInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvInterval == null) {
        break missingId;
      }

      id = R.id.tv_photo_direction;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv_point_hor_num;
      TextView tvHorizontalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHorizontalNum == null) {
        break missingId;
      }

      id = R.id.tv_point_ver_num;
      TextView tvVerticalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVerticalNum == null) {
        break missingId;
      }

      // The four background IDs are stored in the layout fields: interval, direction, horizontal
      // and vertical.
      id = R.id.view_interval_background;
      View layoutInterval = ViewBindings.findChildViewById(rootView, id);
      if (layoutInterval == null) {
        break missingId;
      }

      id = R.id.view_photo_direction_background;
      View layoutDirection = ViewBindings.findChildViewById(rootView, id);
      if (layoutDirection == null) {
        break missingId;
      }

      id = R.id.view_point_hor_background;
      View layoutHorizontalNum = ViewBindings.findChildViewById(rootView, id);
      if (layoutHorizontalNum == null) {
        break missingId;
      }

      id = R.id.view_point_ver_background;
      View layoutVerticalNum = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerticalNum == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new CommunityTitlebar((ConstraintLayout) rootView, btnClose, btnAction, panoramaView,
          switchCloseScreen, tvInterval, tvDirection, tvHorizontalNum, tvVerticalNum,
          layoutInterval, layoutDirection, layoutHorizontalNum, layoutVerticalNum);
    }
    // Only a break reaches this line, and id is then the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
