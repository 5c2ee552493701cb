/*
 * Gives typed access to the choose_media layout: a nested title-bar binding, a refresh layout and
 * two RecyclerViews. inflate builds the tree and passes it to bind, which looks up the children in
 * order and stops at the first one missing. The title bar is bound by CoverTitleBarBinding.bind,
 * so a problem inside the title bar surfaces from that call instead.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

/**
 * Binds the views of R.layout.choose_media that ChooseMediaActivity uses.
 */
public final class ChooseMediaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Wraps the view found under title_bar, so its title text and its back and next buttons are
   * reached through this nested binding.
   */
  @NonNull
  public final CoverTitleBarBinding titleBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView selectedRecyclerView;

  @NonNull
  public final RecyclerView mediaRecyclerView;

  private ChooseMediaBinding(@NonNull LinearLayout root, @NonNull CoverTitleBarBinding titleBar, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView selectedRecyclerView, @NonNull RecyclerView mediaRecyclerView) {
    this.root = root;
    this.titleBar = titleBar;
    this.refreshLayout = refreshLayout;
    this.selectedRecyclerView = selectedRecyclerView;
    this.mediaRecyclerView = mediaRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChooseMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the layout parameters; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.choose_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseMediaBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.title_bar;
      // Found as a plain View, because CoverTitleBarBinding does the typed lookups of its
      // children.
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // If a title-bar child is missing, this throws its own NullPointerException naming that
      // child. It also requires the title bar's root to be a LinearLayout.
      CoverTitleBarBinding titleBar = CoverTitleBarBinding.bind(titleBarView);

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.selected_recycler_view;
      RecyclerView selectedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectedRecyclerView == null) {
        break missingId;
      }

      id = R.id.media_recycler_view;
      RecyclerView mediaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mediaRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ChooseMediaBinding((LinearLayout) rootView, titleBar, refreshLayout, selectedRecyclerView, mediaRecyclerView);
    }
    // For example, if media_recycler_view alone is missing, id is R.id.media_recycler_view and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
