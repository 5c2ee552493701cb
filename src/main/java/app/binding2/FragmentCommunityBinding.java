/*
 * Binds the fragment_community layout: a RelativeLayout root with a search button, a publish area
 * with its progress bar and status text, a RadioGroup of three tab buttons, and a ViewPager.
 * inflate builds the layout and passes its root to bind, which resolves the nine children by id
 * one after another. A binding exists only when all nine are found; otherwise bind throws with the
 * name of the first missing id. The fields are final, so a binding keeps pointing at the views it
 * was built with.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dorratec.community.R;

public final class FragmentCommunityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageButton btSearch;

  @NonNull
  public final FrameLayout publish;

  @NonNull
  public final ProgressBar publishProgress;

  @NonNull
  public final RadioButton rbActive;

  @NonNull
  public final RadioButton rbFollow;

  @NonNull
  public final RadioButton rbPicks;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final TextView tvPublishStatus;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the views as given without checking them. The community-prefixed parameters map to the
   * shorter field names.
   */
  public FragmentCommunityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton communityBtSearch, @NonNull FrameLayout communityPublish,
      @NonNull ProgressBar communityPublishProgress, @NonNull RadioButton communityRbActive,
      @NonNull RadioButton communityRbFollw, @NonNull RadioButton communityRbPicks,
      @NonNull RadioGroup communityRgTab, @NonNull TextView communityTvPublishStatus,
      @NonNull ViewPager communityViewpager) {
    this.rootLayout = rootView;
    this.btSearch = communityBtSearch;
    this.publish = communityPublish;
    this.publishProgress = communityPublishProgress;
    this.rbActive = communityRbActive;
    this.rbFollow = communityRbFollw;
    this.rbPicks = communityRbPicks;
    this.rgTab = communityRgTab;
    this.tvPublishStatus = communityTvPublishStatus;
    this.viewPager = communityViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, then adds the root itself when asked.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in the order below, so when several views are absent the message names the
    // earliest one. For example, if community_publish and community_viewpager are both absent, id
    // is community_publish when the block is left.
    missingId: {
      id = R.Id.community_bt_search;
      // findChildViewById searches under the root and returns null when nothing matches, and that
      // null is what triggers the break.
      ImageButton btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.Id.community_publish;
      FrameLayout publish = ViewBindings.findChildViewById(rootView, id);
      if (publish == null) {
        break missingId;
      }

      id = R.Id.community_publish_progress;
      ProgressBar publishProgress = ViewBindings.findChildViewById(rootView, id);
      if (publishProgress == null) {
        break missingId;
      }

      id = R.Id.community_rb_active;
      RadioButton rbActive = ViewBindings.findChildViewById(rootView, id);
      if (rbActive == null) {
        break missingId;
      }

      id = R.Id.community_rb_follw;
      RadioButton rbFollow = ViewBindings.findChildViewById(rootView, id);
      if (rbFollow == null) {
        break missingId;
      }

      id = R.Id.community_rb_picks;
      RadioButton rbPicks = ViewBindings.findChildViewById(rootView, id);
      if (rbPicks == null) {
        break missingId;
      }

      id = R.Id.community_rg_tab;
      RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
      if (rgTab == null) {
        break missingId;
      }

      id = R.Id.community_tv_publish_status;
      TextView tvPublishStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishStatus == null) {
        break missingId;
      }

      id = R.Id.community_viewpager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views. The root must be a
      // RelativeLayout, or the cast throws.
      return new FragmentCommunityBinding((RelativeLayout) rootView, btSearch, publish,
          publishProgress, rbActive, rbFollow, rbPicks, rgTab, tvPublishStatus, viewPager);
    }
    // Uses the id left by the failed step to build a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
