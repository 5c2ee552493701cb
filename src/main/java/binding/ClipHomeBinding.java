/*
 * Gives typed access to the fragment_clip layout: a CustomViewPager, a RadioGroup of tabs and a
 * back button, under a FrameLayout root. inflate creates the tree and bind resolves the three
 * children in order. bind throws as soon as one child is absent, naming it, so a returned binding
 * always has all three views.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;
import com.dorratec.editor.clip.CustomViewPager;

/**
 * Binds the views of R.layout.fragment_clip that ClipHomeFragment uses.
 */
public final class ClipHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomViewPager viewPager;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final Button backButton;

  private ClipHomeBinding(@NonNull FrameLayout rootView, @NonNull CustomViewPager viewPager, @NonNull RadioGroup tabGroup, @NonNull Button backButton) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.tabGroup = tabGroup;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClipHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClipHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent supplies only layout parameters; addView attaches when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_clip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClipHomeBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // A break from any lookup skips the constructor and goes straight to the error path below.
    missingId: {
      id = R.id.view_pager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tab_group;
      RadioGroup tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.back_button;
      // back_button must be a Button in this layout; a view of another class under this ID throws
      // ClassCastException here.
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout here, unlike the LinearLayout roots of the other bindings
      // in this package.
      return new ClipHomeBinding((FrameLayout) rootView, viewPager, tabGroup, backButton);
    }
    // For example, if tab_group is missing, id is R.id.tab_group and back_button is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
