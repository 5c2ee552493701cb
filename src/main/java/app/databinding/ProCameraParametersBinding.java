/*
 * Gives typed access to a layout of four text views under a LinearLayout root, one field per view.
 * Both inflate methods end in bind, which looks the four views up by ID in field order. bind
 * either builds the binding or throws, naming the first ID it did not find.
 */
package app.databinding;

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

/**
 * Binds the views of R.layout.pro_camera_parameters that ProCameraParametersView uses.
 */
public final class ProCameraParametersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aeText;

  @NonNull
  public final TextView secText;

  @NonNull
  public final TextView isoText;

  @NonNull
  public final TextView wbText;

  private ProCameraParametersBinding(@NonNull LinearLayout rootView, @NonNull TextView aeText, @NonNull TextView secText, @NonNull TextView isoText, @NonNull TextView wbText) {
    this.rootView = rootView;
    this.aeText = aeText;
    this.secText = secText;
    this.isoText = isoText;
    this.wbText = wbText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProCameraParametersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProCameraParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout parameters; the root is added to parent
    // below only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.pro_camera_parameters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProCameraParametersBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Each failed lookup leaves id at the view just searched; e.g. a layout without iso_text exits
    // with id equal to R.id.iso_text after ae_text and sec_text were found, and wb_text is not
    // searched.
    missingId: {
      id = R.id.ae_text;
      TextView aeText = ViewBindings.findChildViewById(rootView, id);
      if (aeText == null) {
        break missingId;
      }

      id = R.id.sec_text;
      TextView secText = ViewBindings.findChildViewById(rootView, id);
      if (secText == null) {
        break missingId;
      }

      id = R.id.iso_text;
      TextView isoText = ViewBindings.findChildViewById(rootView, id);
      if (isoText == null) {
        break missingId;
      }

      id = R.id.wb_text;
      TextView wbText = ViewBindings.findChildViewById(rootView, id);
      if (wbText == null) {
        break missingId;
      }

      // ClassCastException results here if rootView is not a LinearLayout.
      return new ProCameraParametersBinding((LinearLayout) rootView, aeText, secText, isoText, wbText);
    }
    // Only reached through a break, so id is always the ID of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
