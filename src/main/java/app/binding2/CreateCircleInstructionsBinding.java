/*
 * Binds the activity_create_circle_instructions layout, whose LinearLayout root doubles as
 * layoutAll and which contains an included title bar with its own binding. bind first checks that
 * the community_titlebar view exists and hands it to CommunityTitlebarBinding.bind, then looks up
 * instruct_tv. A missing view at either step yields a NullPointerException naming its ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class CreateCircleInstructionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding for the included title bar, so its children are reached through this object
   * rather than as direct fields here.
   */
  @NonNull
  public final CommunityTitlebarBinding communityTitlebar;

  @NonNull
  public final TextView instructTv;

  /**
   * Refers to the same object as rootView; both fields point at the root LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutAll;

  public CreateCircleInstructionsBinding(@NonNull LinearLayout rootView,
      @NonNull CommunityTitlebarBinding communityTitlebar, @NonNull TextView instructTv,
      @NonNull LinearLayout layoutAll) {
    this.rootView = rootView;
    this.communityTitlebar = communityTitlebar;
    this.instructTv = instructTv;
    this.layoutAll = layoutAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateCircleInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateCircleInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_circle_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateCircleInstructionsBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.community_titlebar;
      View communityTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (communityTitlebar == null) {
        break missingId;
      }
      // Binding the title bar's own children is left to CommunityTitlebarBinding.bind; this method
      // only checks that the community_titlebar view itself exists.
      CommunityTitlebarBinding communityTitlebarBinding = CommunityTitlebarBinding.bind(communityTitlebar);

      id = R.id.instruct_tv;
      TextView instructTv = ViewBindings.findChildViewById(rootView, id);
      if (instructTv == null) {
        break missingId;
      }

      // layout_all is the root view itself
      LinearLayout layoutAll = (LinearLayout) rootView;

      // layoutAll is passed twice, as the root and as the field, so getRoot and layoutAll return
      // the same view.
      return new CreateCircleInstructionsBinding(layoutAll, communityTitlebarBinding,
          instructTv, layoutAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
