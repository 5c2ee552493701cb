/*
 * View-binding holder for the view_circle_avatar_item layout: a FrameLayout root with an avatar
 * image and two text views. inflate inflates without attaching, adds the root to the parent itself
 * when asked, and passes the tree to bind. bind looks up each child by id in a fixed order inside
 * a labeled block. The first lookup that fails breaks out, and the shared id names the missing
 * view in a NullPointerException.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class CircleAvatarItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNew;

  public CircleAvatarItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView tvName, @NonNull TextView tvNew) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvNew = tvNew;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleAvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout params are not generated for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleAvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // attaching. Attaching afterwards means bind gets the layout root, not the parent, which
    // inflate returns when attachToRoot is true.
    View root = inflater.inflate(R.layout.view_circle_avatar_item, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleAvatarItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout; any other root class throws
      // ClassCastException here.
      return new CircleAvatarItemBinding((FrameLayout) rootView, ivAvatar, tvName, tvNew);
    }
    // getResourceName returns the full package:type/entry form, so a missing tv_new gives a
    // message ending in id/tv_new.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
