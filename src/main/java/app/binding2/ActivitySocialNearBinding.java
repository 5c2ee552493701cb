/*
 * Binds the activity_social_near layout, whose RelativeLayout root holds a back button, a location
 * image and a FrameLayout for map content. inflate creates the views and passes the root to bind.
 * bind checks three required children in order and builds the binding only when all of them are
 * found; the first missing one ends the lookup and raises an exception that names it. reMap and
 * rootView refer to the same root view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class ActivitySocialNearBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton btBack;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final FrameLayout mapFlContent;

  /**
   * Same object as rootView; it is taken from the root by a cast, not found by id.
   */
  @NonNull
  public final RelativeLayout reMap;

  public ActivitySocialNearBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btBack,
      @NonNull ImageView imgLocation, @NonNull FrameLayout mapFlContent,
      @NonNull RelativeLayout reMap) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.imgLocation = imgLocation;
    this.mapFlContent = mapFlContent;
    this.reMap = reMap;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySocialNearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocialNearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent gets the view only when attachToParent is true, and
    // the binding is built the same way in both cases.
    View root = inflater.inflate(R.layout.activity_social_near, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySocialNearBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order bt_back, img_location, map_fl_content, so when several views are
      // missing, only the first of these is reported.
      id = R.id.bt_back;
      // The result is cast to the declared type on assignment, so a view with this id but of
      // another class throws ClassCastException instead of breaking out.
      ImageButton btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.map_fl_content;
      FrameLayout mapFlContent = ViewBindings.findChildViewById(rootView, id);
      if (mapFlContent == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException before any
      // binding is built.
      RelativeLayout reMap = (RelativeLayout) rootView;

      return new ActivitySocialNearBinding((RelativeLayout) rootView, btBack, imgLocation,
          mapFlContent, reMap);
    }
    // id still holds the id whose lookup failed, so the message carries that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
