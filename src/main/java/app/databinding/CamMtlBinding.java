/*
 * Binds the cam_mtl layout used by CamMoveTimeLapseDialog. The layout has a LinearLayout root and
 * holds an inner ConstraintLayout, an included content section bound by
 * CamMtlContentBindingBinding, a waypoint RecyclerView, five TwoWaySeekBar controls and OK and
 * close buttons. The inflate overloads inflate cam_mtl and pass its root to bind. bind resolves
 * ten IDs in a fixed order and builds the binding only when all of them are found. If any is
 * missing, bind throws an exception naming the first ID it could not find, so a layout change that
 * drops or renames any of these views fails at bind time.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.widget.TwoWaySeekBar;

/**
 * Binds the views of R.layout.cam_mtl that CamMoveTimeLapseDialog uses.
 */
public final class CamMtlBinding implements ViewBinding {
  /**
   * The cast in bind sets this type, so cam_mtl's root must stay a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A nested binding over the included view with ID content_binding, through which the included
   * section's inner views are reached.
   */
  @NonNull
  public final CamMtlContentBindingBinding contentBinding;

  /**
   * Holds the RecyclerView with ID waypoint_recycler.
   */
  @NonNull
  public final RecyclerView waypointRecycler;

  /**
   * The five seek bars share the TwoWaySeekBar type and are told apart only by their IDs:
   * yaw_seek_bar, pitch_seek_bar, roll_seek_bar, seek_bar_four and seek_bar_five.
   */
  @NonNull
  public final TwoWaySeekBar yawSeekBar;

  @NonNull
  public final TwoWaySeekBar pitchSeekBar;

  @NonNull
  public final TwoWaySeekBar rollSeekBar;

  @NonNull
  public final TwoWaySeekBar seekBarFour;

  @NonNull
  public final TwoWaySeekBar seekBarFive;

  @NonNull
  public final Button okButton;

  @NonNull
  public final Button closeButton;

  private CamMtlBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull CamMtlContentBindingBinding contentBinding, @NonNull RecyclerView waypointRecycler, @NonNull TwoWaySeekBar yawSeekBar, @NonNull TwoWaySeekBar pitchSeekBar, @NonNull TwoWaySeekBar rollSeekBar, @NonNull TwoWaySeekBar seekBarFour, @NonNull TwoWaySeekBar seekBarFive, @NonNull Button okButton, @NonNull Button closeButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.contentBinding = contentBinding;
    this.waypointRecycler = waypointRecycler;
    this.yawSeekBar = yawSeekBar;
    this.pitchSeekBar = pitchSeekBar;
    this.rollSeekBar = rollSeekBar;
    this.seekBarFour = seekBarFour;
    this.seekBarFive = seekBarFive;
    this.okButton = okButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamMtlBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamMtlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return cam_mtl's root. The parent only
    // supplies layout params, and attaching happens through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.cam_mtl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamMtlBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // id tracks the ID being looked up. After a break it names the first of the ten views that is
    // missing.
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_binding;
      View contentBindingView = ViewBindings.findChildViewById(rootView, id);
      if (contentBindingView == null) {
        break missingId;
      }
      // Binds the included content section's own views, starting from the view found under
      // content_binding.
      CamMtlContentBindingBinding contentBinding = CamMtlContentBindingBinding.bind(contentBindingView);

      id = R.id.waypoint_recycler;
      RecyclerView waypointRecycler = ViewBindings.findChildViewById(rootView, id);
      if (waypointRecycler == null) {
        break missingId;
      }

      // The seek bars are checked in the order yaw, pitch, roll, four, five. This order decides
      // which ID is reported when more than one is absent.
      id = R.id.yaw_seek_bar;
      TwoWaySeekBar yawSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (yawSeekBar == null) {
        break missingId;
      }

      id = R.id.pitch_seek_bar;
      TwoWaySeekBar pitchSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (pitchSeekBar == null) {
        break missingId;
      }

      id = R.id.roll_seek_bar;
      TwoWaySeekBar rollSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rollSeekBar == null) {
        break missingId;
      }

      id = R.id.seek_bar_four;
      TwoWaySeekBar seekBarFour = ViewBindings.findChildViewById(rootView, id);
      if (seekBarFour == null) {
        break missingId;
      }

      id = R.id.seek_bar_five;
      TwoWaySeekBar seekBarFive = ViewBindings.findChildViewById(rootView, id);
      if (seekBarFive == null) {
        break missingId;
      }

      // Here ok_button is looked up before close_button, so a layout missing both reports
      // ok_button.
      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // This is reached only after all ten lookups succeed. It builds the binding with the
      // LinearLayout root.
      return new CamMtlBinding((LinearLayout) rootView, contentLayout, contentBinding, waypointRecycler, yawSeekBar, pitchSeekBar, rollSeekBar, seekBarFour, seekBarFive, okButton, closeButton);
    }
    // getResourceName maps the failing integer ID to its resource name, so the exception
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
