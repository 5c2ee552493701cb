/*
 * Wraps the views of the video_add layout in one object, so callers get typed references instead
 * of repeated lookups. Both inflate overloads create the view tree and hand it to bind. bind finds
 * every required child by ID and returns a fully populated binding, or throws on the first one
 * that is absent. The toolbar child is not stored as a plain view: it goes through
 * VideoAddToolbarBinding.bind, so its own three children are checked in the same pass.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

/**
 * Binds the views of R.layout.video_add that VideoAddActivity uses.
 */
public final class VideoAddBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding rather than a view; its getRoot() returns the toolbar layout itself.
   */
  @NonNull
  public final VideoAddToolbarBinding toolbar;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final ImageView deleteArea;

  @NonNull
  public final RecyclerView mediaGrid;

  @NonNull
  public final RecyclerView templateList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tip;

  private VideoAddBinding(@NonNull LinearLayout rootView, @NonNull VideoAddToolbarBinding toolbar, @NonNull FrameLayout contentLayout, @NonNull ImageView preview, @NonNull ImageView deleteArea, @NonNull RecyclerView mediaGrid, @NonNull RecyclerView templateList, @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView tip) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.preview = preview;
    this.deleteArea = deleteArea;
    this.mediaGrid = mediaGrid;
    this.templateList = templateList;
    this.refreshLayout = refreshLayout;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens separately below. When attachToParent is true, parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.video_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoAddBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first missing view in
    // this order. For example, if preview is absent, the toolbar and content_layout lookups pass
    // and the exception names the preview ID.
    missingId: {
      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // Throws on its own if the toolbar lacks close, next or title, and then names that inner ID
      // rather than one from this layout.
      VideoAddToolbarBinding toolbar = VideoAddToolbarBinding.bind(toolbarView);

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.delete_area;
      ImageView deleteArea = ViewBindings.findChildViewById(rootView, id);
      if (deleteArea == null) {
        break missingId;
      }

      id = R.id.media_grid;
      RecyclerView mediaGrid = ViewBindings.findChildViewById(rootView, id);
      if (mediaGrid == null) {
        break missingId;
      }

      id = R.id.template_list;
      RecyclerView templateList = ViewBindings.findChildViewById(rootView, id);
      if (templateList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type fails this cast with a
      // ClassCastException.
      return new VideoAddBinding((LinearLayout) rootView, toolbar, contentLayout, preview, deleteArea, mediaGrid, templateList, refreshLayout, tip);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
