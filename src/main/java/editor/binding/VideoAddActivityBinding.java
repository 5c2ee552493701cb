/*
 * Binds the activity_video_add layout and exposes its eight named parts: a movable frame with its
 * image, a back image, an included title bar, a swipe-refresh view, two RecyclerViews and a bubble
 * text. Either inflate overload inflates the layout and passes its root to bind. bind resolves
 * each part by id in a fixed order and turns the title bar include into a
 * WidgetSupportTitlebarBinding. It constructs this binding only when every lookup succeeds; the
 * first failure stops the search and raises an exception naming that id.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

public final class VideoAddActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flMove;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMove;

  /**
   * Nested binding for the included title bar, built from the view found under layout_title.
   */
  @NonNull
  public final WidgetSupportTitlebarBinding layoutTitle;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rvAdd;

  @NonNull
  public final RecyclerView rvEdit;

  @NonNull
  public final TextView tvBubble;

  public VideoAddActivityBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flMove,
      @NonNull ImageView ivBack, @NonNull ImageView ivMove,
      @NonNull WidgetSupportTitlebarBinding layoutTitle,
      @NonNull SwipeRefreshLayout refreshView, @NonNull RecyclerView rvAdd,
      @NonNull RecyclerView rvEdit, @NonNull TextView tvBubble) {
    this.rootView = rootView;
    this.flMove = flMove;
    this.ivBack = ivBack;
    this.ivMove = ivMove;
    this.layoutTitle = layoutTitle;
    this.refreshView = refreshView;
    this.rvAdd = rvAdd;
    this.rvEdit = rvEdit;
    this.tvBubble = tvBubble;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-based layout params without adding
    // it; attachToParent true then adds it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_video_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoAddActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Eight lookups run in the order the fields are declared, each setting id first, so a break
    // reports exactly the first absent view.
    missingId: {
      id = R.id.fl_move;
      FrameLayout flMove = ViewBindings.findChildViewById(rootView, id);
      if (flMove == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_move;
      ImageView ivMove = ViewBindings.findChildViewById(rootView, id);
      if (ivMove == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Bound as soon as it is found, before refresh_view and the later views are searched.
      WidgetSupportTitlebarBinding binding_layoutTitle = WidgetSupportTitlebarBinding.bind(layoutTitle);

      id = R.id.refresh_view;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rv_add;
      RecyclerView rvAdd = ViewBindings.findChildViewById(rootView, id);
      if (rvAdd == null) {
        break missingId;
      }

      id = R.id.rv_edit;
      RecyclerView rvEdit = ViewBindings.findChildViewById(rootView, id);
      if (rvEdit == null) {
        break missingId;
      }

      id = R.id.tv_bubble;
      TextView tvBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvBubble == null) {
        break missingId;
      }

      return new VideoAddActivityBinding((RelativeLayout) rootView, flMove, ivBack, ivMove,
          binding_layoutTitle, refreshView, rvAdd, rvEdit, tvBubble);
    }
    // For example, if all views through rv_edit exist but tv_bubble does not, id is R.id.tv_bubble
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
