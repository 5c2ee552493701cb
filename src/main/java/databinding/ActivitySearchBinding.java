/*
 * Wraps the search screen's inflated view tree and gives a typed reference to each view the screen
 * needs. Callers either go through inflate, which builds the layout and hands the new root to
 * bind, or pass an existing root straight to bind. bind looks up nine IDs in a fixed order below
 * the root and hands the toolbar view to its own nested binding. It builds the object only when
 * every lookup succeeds; otherwise it throws a NullPointerException naming the first missing ID.
 * All fields are final, so a binding keeps the same views for its whole life.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.playcommon.widget.viewgroup.FlowLayout;
import ui.binding.MessageLayoutBinding;

/**
 * Binds the views of R.layout.activity_search that SearchActivity uses.
 */
public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; bind casts the view it receives to
   * LinearLayout, so a root of any other type fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Nested binding for the view whose ID is toolbar; the views inside it are found by
   * MessageLayoutBinding.bind within that view, not by this class.
   */
  @NonNull
  public final MessageLayoutBinding toolbar;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final TextView hotTitle;

  @NonNull
  public final FrameLayout historyContainer;

  @NonNull
  public final FlowLayout hotKeysLayout;

  @NonNull
  public final ImageView clearButton;

  private ActivitySearchBinding(@NonNull LinearLayout root, @NonNull MessageLayoutBinding toolbar, @NonNull EditText searchEdit, @NonNull Button cancelButton, @NonNull LinearLayout searchBar, @NonNull LinearLayout historyLayout, @NonNull TextView hotTitle, @NonNull FrameLayout historyContainer, @NonNull FlowLayout hotKeysLayout, @NonNull ImageView clearButton) {
    this.root = root;
    this.toolbar = toolbar;
    this.searchEdit = searchEdit;
    this.cancelButton = cancelButton;
    this.searchBar = searchBar;
    this.historyLayout = historyLayout;
    this.hotTitle = hotTitle;
    this.historyContainer = historyContainer;
    this.hotKeysLayout = hotKeysLayout;
    this.clearButton = clearButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout parameters, and attaching is left to the
    // next step; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.toolbar;
      // ViewBindings.findChildViewById searches the root's children and their descendants rather
      // than the root itself, and a null result leaves the labelled block at once.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar is fetched as a plain View first, so a missing include is reported here by its
      // own ID before the nested binding runs its checks.
      MessageLayoutBinding toolbar = MessageLayoutBinding.bind(toolbarView);

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.search_bar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.history_layout;
      LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.hot_title;
      TextView hotTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotTitle == null) {
        break missingId;
      }

      id = R.id.history_container;
      FrameLayout historyContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyContainer == null) {
        break missingId;
      }

      id = R.id.hot_keys_layout;
      FlowLayout hotKeysLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotKeysLayout == null) {
        break missingId;
      }

      id = R.id.clear_button;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      return new ActivitySearchBinding((LinearLayout) rootView, toolbar, searchEdit, cancelButton, searchBar, historyLayout, hotTitle, historyContainer, hotKeysLayout, clearButton);
    }
    // For example, if search_edit is absent, id still holds R.id.search_edit here and
    // getResourceName turns it into a full name of the form package:id/search_edit for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
