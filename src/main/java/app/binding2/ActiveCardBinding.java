/*
 * Holds direct references to the views of the view_active layout, whose root is a CardView, so
 * callers read the image, the avatar pile and three text views without repeated lookups. The
 * inflate methods create the layout and hand its root to bind. bind resolves each child id in a
 * fixed order and either builds the binding or fails on the first view it cannot find. getRoot and
 * getRootView return the same CardView.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.playcommon.widget.viewgroup.PileLayout;

public final class ActiveCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView activeIv;

  @NonNull
  public final PileLayout activePlAvatar;

  @NonNull
  public final TextView activeTvHotCount;

  @NonNull
  public final TextView activeTvTime;

  @NonNull
  public final TextView activeTvTitle;

  /**
   * Stores the passed views as they are, with no lookup or check; bind is the method that resolves
   * them from a layout.
   */
  public ActiveCardBinding(@NonNull CardView rootView, @NonNull ImageView activeIv,
      @NonNull PileLayout activePlAvatar, @NonNull TextView activeTvHotCount,
      @NonNull TextView activeTvTime, @NonNull TextView activeTvTitle) {
    this.rootView = rootView;
    this.activeIv = activeIv;
    this.activePlAvatar = activePlAvatar;
    this.activeTvHotCount = activeTvHotCount;
    this.activeTvTime = activeTvTime;
    this.activeTvTitle = activeTvTitle;
  }

  @NonNull
  public CardView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveCardBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still names the view that was
      // not found; for example, with active_iv present but active_pl_avatar missing, id holds
      // active_pl_avatar when control leaves the block.
      id = R.Id.active_iv;
      ImageView activeIv = ViewBindings.findChildViewById(rootView, id);
      if (activeIv == null) {
        break missingId;
      }

      id = R.Id.active_pl_avatar;
      PileLayout activePlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (activePlAvatar == null) {
        break missingId;
      }

      id = R.Id.active_tv_hot_count;
      TextView activeTvHotCount = ViewBindings.findChildViewById(rootView, id);
      if (activeTvHotCount == null) {
        break missingId;
      }

      id = R.Id.active_tv_time;
      TextView activeTvTime = ViewBindings.findChildViewById(rootView, id);
      if (activeTvTime == null) {
        break missingId;
      }

      id = R.Id.active_tv_title;
      TextView activeTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (activeTvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast still throws ClassCastException if
      // rootView is not a CardView.
      return new ActiveCardBinding((CardView) rootView, activeIv, activePlAvatar, activeTvHotCount,
          activeTvTime, activeTvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, package:id/name, so the
    // message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActiveCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from parent
    // while leaving the attach to the step below; attachToParent true therefore needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.view_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
