/*
 * Binds the video edit top row, a LinearLayout whose only required child is an add button. Either
 * inflate overload feeds the new tree to bind, which checks for that button by id. The root is
 * reused as the media-top row, so rootLayout and mediaTop refer to one object.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

/**
 * View binding for layout item_video_edit_top.xml; the root also serves as the media top row.
 */
public final class VideoEditTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageButton addButton;

  @NonNull
  public final LinearLayout mediaTop;

  public VideoEditTopBinding(@NonNull LinearLayout rootView, @NonNull ImageButton imgAddBtn,
      @NonNull LinearLayout llMediaTop) {
    this.rootLayout = rootView;
    this.addButton = imgAddBtn;
    this.mediaTop = llMediaTop;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static VideoEditTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoEditTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, and attaching is done afterwards with
    // addView only if asked. Either way, bind gets the layout's root.
    View root = inflater.inflate(R.layout.item_video_edit_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoEditTopBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so that a break out of this block still knows which id was
    // missing for the exception below.
    missingId: {
      id = R.id.img_addBtn;
      ImageButton imgAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgAddBtn == null) {
        break missingId;
      }

      // The media-top row needs no lookup because it is the root. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout llMediaTop = (LinearLayout) rootView;

      return new VideoEditTopBinding((LinearLayout) rootView, imgAddBtn, llMediaTop);
    }
    // Reached only when the button lookup failed. Its id is turned into a resource name so the
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
