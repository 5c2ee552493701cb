/*
 * Binds the works tag layout: a delete ImageButton and a description TextView under a
 * RelativeLayout root. The inflate overloads inflate view_works_tag and pass the root to bind.
 * bind looks up tag_iv_delete and then tag_tv_des, and throws with the resource name of the first
 * id not found.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

public final class WorksTagViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton tagIvDelete;

  @NonNull
  public final TextView tagTvDes;

  public WorksTagViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton tagIvDelete,
      @NonNull TextView tagTvDes) {
    this.rootView = rootView;
    this.tagIvDelete = tagIvDelete;
    this.tagTvDes = tagTvDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorksTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorksTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout parameters only; attaching during inflation would return the
    // parent. The manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.view_works_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorksTagViewBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tag_iv_delete;
      // If this view is missing, tag_tv_des is never searched and the message names tag_iv_delete.
      ImageButton tagIvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tagIvDelete == null) {
        break missingId;
      }

      id = R.id.tag_tv_des;
      TextView tagTvDes = ViewBindings.findChildViewById(rootView, id);
      if (tagTvDes == null) {
        break missingId;
      }

      // Both lookups succeeded here; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new WorksTagViewBinding((RelativeLayout) rootView, tagIvDelete, tagTvDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
