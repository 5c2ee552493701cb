/*
 * Wraps an inflated activity_letter layout, whose root must be a LinearLayout, and holds five
 * required views plus a nested title bar binding. bind looks the views up in a fixed order and
 * stops at the first one that is missing, throwing a NullPointerException that names its ID. The
 * bar is bound by MessageTextLayoutBinding.bind, so its own fields may each be null even though
 * the bar itself is required.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

/**
 * Binds the views of R.layout.activity_letter that LetterActivity uses: the title bar, the
 * conversation list in its refresh layout, and the input row.
 */
public final class ModelSubscriber implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Built from the view with ID title_bar. This field is never null, but the fields inside it may
   * be.
   */
  @NonNull
  public final MessageTextLayoutBinding titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView send;

  private ModelSubscriber(@NonNull LinearLayout root, @NonNull MessageTextLayoutBinding titleBar,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull EditText input, @NonNull TextView send) {
    this.root = root;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.input = input;
    this.send = send;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModelSubscriber inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelSubscriber inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root the inflated layout, not parent; with attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelSubscriber bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // The nested bind searches only below the bar view and has no required children. It still
      // casts the bar's root to LinearLayout, so a bar of another class throws ClassCastException
      // here, before the views after it are checked.
      MessageTextLayoutBinding titleBar = MessageTextLayoutBinding.bind(titleBarView);

      // The checks run in this order, and the first gap wins. If both recycler_view and
      // refresh_layout are absent, id still holds R.id.recycler_view when the break happens, so
      // the message names recycler_view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // input and send are both looked up under rootView, so they may sit anywhere in the tree,
      // not only as direct children.
      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. rootView must also be a LinearLayout, or
      // this cast throws ClassCastException.
      return new ModelSubscriber((LinearLayout) rootView, titleBar, recyclerView, refreshLayout,
          input, send);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
