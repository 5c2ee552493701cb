/*
 * Binds the view_works_tag layout, a RelativeLayout with a delete image button and a description
 * text. bind finds tag_iv_delete, then tag_tv_des, and throws a NullPointerException naming the
 * first one not found. inflate inflates the layout and passes its root to bind, so callers get
 * either both fields set or an exception.
 */
package app.binding2;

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

import com.dorratec.community.R;

public final class WorksTagBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton tagIvDelete;

  @NonNull
  public final TextView tagTvDes;

  public WorksTagBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton tagIvDelete,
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
  public static WorksTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorksTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is this layout's root, which bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.view_works_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorksTagBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tag_iv_delete;
      ImageButton tagIvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tagIvDelete == null) {
        break missingId;
      }

      id = R.id.tag_tv_des;
      TextView tagTvDes = ViewBindings.findChildViewById(rootView, id);
      if (tagTvDes == null) {
        break missingId;
      }

      return new WorksTagBinding((RelativeLayout) rootView, tagIvDelete, tagTvDes);
    }
    // id keeps the failed lookup; if both children are missing, only tag_iv_delete is named,
    // because the first break skips the second search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
