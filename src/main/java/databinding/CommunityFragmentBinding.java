/*
 * Builds a screen rooted in a LinearLayout and stores six required children in public final
 * fields: a ViewPager, a RadioGroup, a ProgressBar, a TextView, a FrameLayout and a Button. Both
 * inflate overloads lead to bind. bind looks each ID up in declaration order and throws at the
 * first absent one, naming that view's resource. The root is reachable both through the public
 * root field and through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dorratec.community.R;

/**
 * Binds the views of R.layout.fragment_community that CommunityFragment uses.
 */
public final class CommunityFragmentBinding implements ViewBinding {
  /**
   * Public, and the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final ProgressBar uploadProgress;

  @NonNull
  public final TextView uploadText;

  @NonNull
  public final FrameLayout uploadPanel;

  @NonNull
  public final Button searchButton;

  /**
   * Private, so the only way to create an instance is through bind.
   */
  private CommunityFragmentBinding(@NonNull LinearLayout root, @NonNull ViewPager viewPager, @NonNull RadioGroup tabGroup, @NonNull ProgressBar uploadProgress, @NonNull TextView uploadText, @NonNull FrameLayout uploadPanel, @NonNull Button searchButton) {
    this.root = root;
    this.viewPager = viewPager;
    this.tabGroup = tabGroup;
    this.uploadProgress = uploadProgress;
    this.uploadText = uploadText;
    this.uploadPanel = uploadPanel;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommunityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that bind receives the inflated layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_community, parent, false);
    // A true attachToParent with a null parent fails here at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityFragmentBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Each step assigns id before it searches. For example, if view_pager and tab_group are found
    // but upload_progress is not, the exception names upload_progress and the remaining lookups
    // are skipped.
    missingId: {
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tab_group;
      RadioGroup tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.upload_progress;
      ProgressBar uploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgress == null) {
        break missingId;
      }

      id = R.id.upload_text;
      TextView uploadText = ViewBindings.findChildViewById(rootView, id);
      if (uploadText == null) {
        break missingId;
      }

      id = R.id.upload_panel;
      FrameLayout uploadPanel = ViewBindings.findChildViewById(rootView, id);
      if (uploadPanel == null) {
        break missingId;
      }

      id = R.id.search_button;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // Reached only when all six views are found. The cast requires the root to be a
      // LinearLayout.
      return new CommunityFragmentBinding((LinearLayout) rootView, viewPager, tabGroup, uploadProgress, uploadText, uploadPanel, searchButton);
    }
    // Only a break reaches here, so id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
