/*
 * Binds a LinearLayout-rooted layout to the Button with ID history_bt_clear. inflate creates the
 * view tree and calls bind, which finds the button by ID or throws a NullPointerException carrying
 * that ID's resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class ViewSearchHistoryDeleteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button historyBtClear;

  public ViewSearchHistoryDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull Button historyBtClear) {
    this.rootView = rootView;
    this.historyBtClear = historyBtClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchHistoryDeleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the failure path always reports R.id.history_bt_clear.
      id = R.id.history_bt_clear;
      Button historyBtClear = ViewBindings.findChildViewById(rootView, id);
      if (historyBtClear == null) {
        break missingId;
      }

      // The root is cast, not searched, so a layout whose root is not a LinearLayout throws
      // ClassCastException even after the button was found.
      return new ViewSearchHistoryDeleteBinding((LinearLayout) rootView, historyBtClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewSearchHistoryDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root gets no parent layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchHistoryDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_search_history_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
