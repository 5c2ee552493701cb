/*
 * Holds typed references to the nearby screen's map container, back button, location bar and
 * location button, looked up under a LinearLayout root. The inflate methods build the tree and
 * call bind. bind checks the four ids in that order and throws a NullPointerException naming the
 * first one it cannot find, so a returned binding has every view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

/**
 * Binds the views of R.layout.social_near that SocialNearActivity uses.
 */
public final class SocialNearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RelativeLayout locationBar;

  @NonNull
  public final Button locationBtn;

  private SocialNearBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout mapContainer, @NonNull ImageButton backButton, @NonNull RelativeLayout locationBar, @NonNull Button locationBtn) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
    this.backButton = backButton;
    this.locationBar = locationBar;
    this.locationBtn = locationBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialNearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialNearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout params while attach stays false; addView attaches afterwards, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.social_near, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialNearBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.map_container;
      // findChildViewById searches the children of rootView; a null result breaks out with id
      // still set to this lookup.
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.location_bar;
      RelativeLayout locationBar = ViewBindings.findChildViewById(rootView, id);
      if (locationBar == null) {
        break missingId;
      }

      id = R.id.location_btn;
      Button locationBtn = ViewBindings.findChildViewById(rootView, id);
      if (locationBtn == null) {
        break missingId;
      }

      // All four views exist here; a root that is not a LinearLayout fails this cast with a
      // ClassCastException.
      return new SocialNearBinding((LinearLayout) rootView, mapContainer, backButton, locationBar, locationBtn);
    }
    // For example, a layout lacking location_btn yields that id's resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
