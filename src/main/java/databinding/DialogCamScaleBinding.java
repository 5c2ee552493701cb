/*
 * Binds a dialog layout with a LinearLayout root and one required scale view. bind finds the scale
 * view by ID and passes it to the private constructor, or throws a NullPointerException naming the
 * ID if it is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.widget.CamScaleView;

/**
 * Binds the views of R.layout.dialog_cam_scale that CamScaleDialog uses.
 */
public final class DialogCamScaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CamScaleView scaleView;

  /**
   * Private; bind reaches it only when the scale view exists.
   */
  private DialogCamScaleBinding(@NonNull LinearLayout rootView, @NonNull CamScaleView scaleView) {
    this.rootView = rootView;
    this.scaleView = scaleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCamScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only, and a true attachToParent needs a non-null parent for
   * addView.
   */
  @NonNull
  public static DialogCamScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cam_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single required child, the only error bind can report here is a missing scale_view.
   */
  @NonNull
  public static DialogCamScaleBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.scale_view;
      // The search skips the root itself, and a view of another class under this ID throws
      // ClassCastException.
      CamScaleView scaleView = ViewBindings.findChildViewById(rootView, id);
      if (scaleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass.
      return new DialogCamScaleBinding((LinearLayout) rootView, scaleView);
    }
    // id can only hold R.id.scale_view here, so that is the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
