/*
 * Binds the title-bar layout. inflate builds the view tree, and bind looks up the left
 * ImageButton, the right Button and the title TextView inside the FrameLayout root. titleBar has
 * no id lookup because it is the root itself, so rootLayout and titleBar refer to one object. The
 * first absent child ends binding with a NullPointerException that names its id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class CommunityTitlebarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final ImageButton leftButton;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final TextView titleText;

  public CommunityTitlebarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout titleBar,
      @NonNull ImageButton titleLeftBtn, @NonNull Button titleRightBtn, @NonNull TextView titleText) {
    this.rootLayout = rootView;
    this.titleBar = titleBar;
    this.leftButton = titleLeftBtn;
    this.rightButton = titleRightBtn;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CommunityTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. A true attachToParent then adds the root by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.community_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityTitlebarBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // The root cast comes before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException before any id is checked. The three lookups then break out on the first
    // null.
    missingId: {
      FrameLayout titleBar = (FrameLayout) rootView;

      id = R.id.title_leftBtn;
      ImageButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.title_rightBtn;
      Button rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CommunityTitlebarBinding((FrameLayout) rootView, titleBar, leftButton, rightButton,
          titleText);
    }
    // Reached only through a break, so id holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
