/*
 * Binds the view_search_circle_history layout, a LinearLayout root with a delete image, a line
 * view and a text view. inflate builds the tree and passes it to bind. bind resolves the three ids
 * in a fixed order and throws NullPointerException naming the first one that is missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class SearchCircleHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView historyDelete;

  /**
   * Typed as plain View, so the lookup accepts any view class at history_line_view.
   */
  @NonNull
  public final View historyLineView;

  @NonNull
  public final TextView historyTv;

  public SearchCircleHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView historyDelete, @NonNull View historyLineView,
      @NonNull TextView historyTv) {
    this.rootView = rootView;
    this.historyDelete = historyDelete;
    this.historyLineView = historyLineView;
    this.historyTv = historyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCircleHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchCircleHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_search_circle_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCircleHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // If history_delete and history_tv are both absent, the block exits at history_delete, so
      // that is the id reported.
      id = R.id.history_delete;
      ImageView historyDelete = ViewBindings.findChildViewById(rootView, id);
      if (historyDelete == null) {
        break missingId;
      }

      id = R.id.history_line_view;
      View historyLineView = ViewBindings.findChildViewById(rootView, id);
      if (historyLineView == null) {
        break missingId;
      }

      id = R.id.history_tv;
      TextView historyTv = ViewBindings.findChildViewById(rootView, id);
      if (historyTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SearchCircleHistoryBinding((LinearLayout) rootView, historyDelete, historyLineView,
          historyTv);
    }
    // getResourceName gives the id's full name, appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
