/*
 * Binds the template list screen's views under a LinearLayout root: a SwipeRefreshLayout, a
 * RecyclerView, two text views, two buttons and a FrameLayout. inflate creates the layout,
 * optionally attaches it, and passes the root to bind. bind looks up seven IDs in declaration
 * order and builds the binding only if all are present, otherwise it throws naming the first
 * missing one. The resulting fields are final and never null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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
 * Binds the views of R.layout.activity_template_list that TemplateListActivity uses.
 */
public final class ActivityTemplateListBinding implements ViewBinding {
  /**
   * Root that getRoot returns; bind casts the view it receives to LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Looked up from the root rather than from swipeRefresh, so this view may sit at any depth below
   * the root.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final TextView totalPageText;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button chooseButton;

  @NonNull
  public final FrameLayout touchArea;

  private ActivityTemplateListBinding(@NonNull LinearLayout root, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView, @NonNull TextView indexText, @NonNull TextView totalPageText, @NonNull Button closeButton, @NonNull Button chooseButton, @NonNull FrameLayout touchArea) {
    this.root = root;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.indexText = indexText;
    this.totalPageText = totalPageText;
    this.closeButton = closeButton;
    this.chooseButton = chooseButton;
    this.touchArea = touchArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    // A root inflated without a parent is not attached and gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not passed to the inflater; addView below does the attaching,
    // and it needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateListBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first, here
      // swipe_refresh, is reported.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.index_text;
      TextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      id = R.id.total_page_text;
      TextView totalPageText = ViewBindings.findChildViewById(rootView, id);
      if (totalPageText == null) {
        break missingId;
      }

      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.choose_button;
      Button chooseButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseButton == null) {
        break missingId;
      }

      id = R.id.touch_area;
      FrameLayout touchArea = ViewBindings.findChildViewById(rootView, id);
      if (touchArea == null) {
        break missingId;
      }

      // Only reached when all seven lookups returned non-null views of their declared types.
      return new ActivityTemplateListBinding((LinearLayout) rootView, swipeRefresh, recyclerView, indexText, totalPageText, closeButton, chooseButton, touchArea);
    }
    // getResourceName maps the saved int ID to its resource name so the message names the view
    // instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
