/*
 * Binds the speed-change screen: a RecyclerView of frames, a custom speed ruler, a nested controls
 * binding, a custom line and a speed text. bind searches for each ID in order and wraps the
 * controls view in ChangeSpeedControlsBinding as soon as that view is found. It throws naming the
 * first ID it cannot find. The R imported here is not the one the other bindings use, so these IDs
 * and the layout resolve in that package's resources.
 */
package databinding;

import com.dorratec.editor.clip.change.CustomerChangeSpeed;
import com.dorratec.editor.widget.CustomerLine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

/**
 * Binds the views of R.layout.fragment_change_speed that ChangeSpeedFragment uses.
 */
public final class ChangeSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFrames;

  @NonNull
  public final CustomerChangeSpeed speedRuler;

  /**
   * Wraps the view with ID controls instead of holding that view directly.
   */
  @NonNull
  public final ChangeSpeedControlsBinding controls;

  @NonNull
  public final CustomerLine progressLine;

  @NonNull
  public final TextView tvSpeed;

  private ChangeSpeedBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvFrames, @NonNull CustomerChangeSpeed speedRuler, @NonNull ChangeSpeedControlsBinding controls, @NonNull CustomerLine progressLine, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.rvFrames = rvFrames;
    this.speedRuler = speedRuler;
    this.controls = controls;
    this.progressLine = progressLine;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params; attaching is done
    // separately so that the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_change_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeSpeedBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.rv_frames;
      RecyclerView rvFrames = ViewBindings.findChildViewById(rootView, id);
      if (rvFrames == null) {
        break missingId;
      }

      id = R.id.speed_ruler;
      CustomerChangeSpeed speedRuler = ViewBindings.findChildViewById(rootView, id);
      if (speedRuler == null) {
        break missingId;
      }

      id = R.id.controls;
      View controlsView = ViewBindings.findChildViewById(rootView, id);
      if (controlsView == null) {
        break missingId;
      }
      // Built before progress_line and tv_speed are checked, so a failure inside
      // ChangeSpeedControlsBinding.bind is raised ahead of those later lookups.
      ChangeSpeedControlsBinding controls = ChangeSpeedControlsBinding.bind(controlsView);

      id = R.id.progress_line;
      CustomerLine progressLine = ViewBindings.findChildViewById(rootView, id);
      if (progressLine == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      return new ChangeSpeedBinding((LinearLayout) rootView, rvFrames, speedRuler, controls, progressLine, tvSpeed);
    }
    // Example: if tv_speed is absent, the four earlier lookups and the controls binding have
    // already run, and the message names tv_speed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
