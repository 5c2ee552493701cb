/*
 * Maps the circle data layout to typed fields. inflate expands the layout and passes its root to
 * bind, which finds the list layout, the title bar and the fragment frame by ID. The title bar
 * view is bound again through MessageTextLayoutBinding and kept as that nested binding. If any of
 * the three is absent, bind throws a NullPointerException naming it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

/**
 * Binds the views of R.layout.activity_circle_data that CircleDataActivity uses.
 */
public final class ActivityCircleDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final MessageTextLayoutBinding titlebar;

  @NonNull
  public final FrameLayout fragmentFrame;

  private ActivityCircleDataBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout listLayout, @NonNull MessageTextLayoutBinding titlebar, @NonNull FrameLayout fragmentFrame) {
    this.rootView = rootView;
    this.listLayout = listLayout;
    this.titlebar = titlebar;
    this.fragmentFrame = fragmentFrame;
  }

  /**
   * The return type is LinearLayout, narrower than ViewBinding's View, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added, so root stays the layout's root rather than the parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_circle_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleDataBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.list_layout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.titlebar;
      View titlebarView = ViewBindings.findChildViewById(rootView, id);
      if (titlebarView == null) {
        break missingId;
      }
      // The title bar is wrapped in its own binding, so callers reach its views through titlebar
      // rather than through this class.
      MessageTextLayoutBinding titlebar = MessageTextLayoutBinding.bind(titlebarView);

      id = R.id.fragment_frame;
      FrameLayout fragmentFrame = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFrame == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ActivityCircleDataBinding((LinearLayout) rootView, listLayout, titlebar, fragmentFrame);
    }
    // The full resource name of the missing view goes into the message, e.g. the fragment frame's
    // name when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
