/*
 * Wraps the view_pro_camera_parameters layout, which is inflated straight into a caller's parent,
 * so the parent becomes this binding's root. It exposes four TextViews for the ae, iso, sec and wb
 * values. bind looks each one up under the root and throws NullPointerException naming the first
 * id that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class ViewProCameraParametersBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate, not a view created from the layout, so it can hold other
   * children too.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView aeText;

  @NonNull
  public final TextView isoText;

  @NonNull
  public final TextView secText;

  @NonNull
  public final TextView wbText;

  public ViewProCameraParametersBinding(@NonNull View rootView, @NonNull TextView ae,
      @NonNull TextView iso, @NonNull TextView sec, @NonNull TextView wb) {
    this.rootView = rootView;
    this.aeText = ae;
    this.isoText = iso;
    this.secText = sec;
    this.wbText = wb;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProCameraParametersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand because the parent becomes the root, and an inflate without one would have
    // nothing to bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent. That is why bind searches
    // parent and not the returned view.
    inflater.inflate(R.layout.view_pro_camera_parameters, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProCameraParametersBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first missing view, so if both ae and wb are missing only ae is
      // reported.
      id = R.ViewIds.ae;
      TextView aeText = ViewBindings.findChildViewById(rootView, id);
      if (aeText == null) {
        break missingId;
      }

      id = R.ViewIds.iso;
      TextView isoText = ViewBindings.findChildViewById(rootView, id);
      if (isoText == null) {
        break missingId;
      }

      id = R.ViewIds.sec;
      TextView secText = ViewBindings.findChildViewById(rootView, id);
      if (secText == null) {
        break missingId;
      }

      id = R.ViewIds.wb;
      TextView wbText = ViewBindings.findChildViewById(rootView, id);
      if (wbText == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any parent type is accepted.
      return new ViewProCameraParametersBinding(rootView, aeText, isoText, secText, wbText);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
