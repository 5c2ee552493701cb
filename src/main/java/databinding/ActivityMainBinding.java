/*
 * Holds the main screen's content frame, tab group and publish button for R.layout.activity_main.
 * The inflate methods build the tree and call bind. bind checks the three IDs in order and throws
 * a NullPointerException naming the first one that is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.activity_main that MainActivity uses.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FrameLayout mainFrame;

  /**
   * This field is filled from R.id.main_tab.
   */
  @NonNull
  public final RadioGroup mainTabGroup;

  /**
   * This is declared as Button but filled from R.id.main_tab_publish_rb. The widget at that ID
   * must be a Button or a subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button publishButton;

  private ActivityMainBinding(@NonNull RelativeLayout root, @NonNull FrameLayout mainFrame, @NonNull RadioGroup mainTabGroup, @NonNull Button publishButton) {
    this.root = root;
    this.mainFrame = mainFrame;
    this.mainTabGroup = mainTabGroup;
    this.publishButton = publishButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // The lookups go main_frame, then main_tab, then main_tab_publish_rb, and a miss at any point
    // skips the rest.
    missingId: {
      id = R.id.main_frame;
      FrameLayout mainFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainFrame == null) {
        break missingId;
      }

      id = R.id.main_tab;
      RadioGroup mainTabGroup = ViewBindings.findChildViewById(rootView, id);
      if (mainTabGroup == null) {
        break missingId;
      }

      id = R.id.main_tab_publish_rb;
      Button publishButton = ViewBindings.findChildViewById(rootView, id);
      if (publishButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityMainBinding((RelativeLayout) rootView, mainFrame, mainTabGroup, publishButton);
    }
    // id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
