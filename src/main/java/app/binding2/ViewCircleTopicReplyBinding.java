/*
 * Binds a reply row made of an avatar, a name, a time, a description, up and down counters with
 * their buttons, a progress label and a delete button. inflate builds
 * R.layout.view_circle_topic_reply and passes the root to bind. bind looks up all ten children in
 * a fixed order and returns a filled instance, or throws naming the first missing ID. The views
 * are stored in final fields once, so a row can be re-filled through the same instance without
 * further lookups.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;

public final class ViewCircleTopicReplyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btDelete;

  /**
   * A custom image view type rather than a plain ImageView; the lookup is typed to it, so a view
   * of another class under this ID fails at the assignment.
   */
  @NonNull
  public final AvatarImageView ivAvatar;

  /**
   * Declared as a TextView despite its name; the layout must use a TextView under this ID.
   */
  @NonNull
  public final TextView progress;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvDownBtn;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUp;

  @NonNull
  public final TextView tvUpBtn;

  /**
   * Stores the views as passed, with no checks. bind is the path that guarantees every view exists
   * and belongs to one hierarchy.
   */
  public ViewCircleTopicReplyBinding(@NonNull RelativeLayout rootView, @NonNull Button btDelete,
      @NonNull AvatarImageView ivAvatar, @NonNull TextView progress, @NonNull TextView tvDes,
      @NonNull TextView tvDown, @NonNull TextView tvDownBtn, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull TextView tvUp, @NonNull TextView tvUpBtn) {
    this.rootView = rootView;
    this.btDelete = btDelete;
    this.ivAvatar = ivAvatar;
    this.progress = progress;
    this.tvDes = tvDes;
    this.tvDown = tvDown;
    this.tvDownBtn = tvDownBtn;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUp = tvUp;
    this.tvUpBtn = tvUpBtn;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCircleTopicReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row unparented; list adapters usually call the three-argument form instead, so
    // that layout params come from the parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCircleTopicReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row itself; attaching is a separate
    // optional step.
    View root = inflater.inflate(R.layout.view_circle_topic_reply, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCircleTopicReplyBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // A missing child breaks out of this block with id naming it, skipping the return below.
    missingId: {
      id = R.id.bt_delete;
      Button btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_down;
      TextView tvDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tv_down_btn;
      TextView tvDownBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvDownBtn == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_up;
      TextView tvUp = ViewBindings.findChildViewById(rootView, id);
      if (tvUp == null) {
        break missingId;
      }

      id = R.id.tv_up_btn;
      TextView tvUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvUpBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or it throws ClassCastException.
      return new ViewCircleTopicReplyBinding((RelativeLayout) rootView, btDelete, ivAvatar,
          progress, tvDes, tvDown, tvDownBtn, tvName, tvTime, tvUp, tvUpBtn);
    }
    // Converts the missing ID to a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
