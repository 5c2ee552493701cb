/*
 * Holds direct references to the views of the activity_letter layout, so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind looks up six required children in a fixed order, wraps the included title bar in its own
 * binding, and stops at the first absent id. The constructor only stores what bind found, so a
 * binding built through bind has every field set.
 */
package app.binding2;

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

public final class ActivityLetterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView commentBtSend;

  @NonNull
  public final EditText commentEt;

  /**
   * Binding for the included title bar, made by bind from the view with id community_titlebar
   * rather than holding that raw view.
   */
  @NonNull
  public final CommunityTitlebarBinding communityTitlebar;

  @NonNull
  public final RecyclerView letterRecyclerView;

  @NonNull
  public final SwipeRefreshLayout letterSwipeRefresh;

  @NonNull
  public final LinearLayout llEdit;

  public ActivityLetterBinding(@NonNull LinearLayout rootView, @NonNull TextView commentBtSend,
      @NonNull EditText commentEt, @NonNull CommunityTitlebarBinding communityTitlebar,
      @NonNull RecyclerView letterRecyclerView, @NonNull SwipeRefreshLayout letterSwipeRefresh,
      @NonNull LinearLayout llEdit) {
    this.rootView = rootView;
    this.commentBtSend = commentBtSend;
    this.commentEt = commentEt;
    this.communityTitlebar = communityTitlebar;
    this.letterRecyclerView = letterRecyclerView;
    this.letterSwipeRefresh = letterSwipeRefresh;
    this.llEdit = llEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLetterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params from it, while attaching is left to
    // the next step.
    View root = inflater.inflate(R.layout.activity_letter, parent, false);
    // With attachToParent true and a null parent, the addView call below throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLetterBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Lookups run in this order, so when several ids are absent the exception names the earliest
    // one: missing both comment_et and ll_edit reports comment_et.
    missingId: {
      id = R.id.comment_bt_send;
      TextView commentBtSend = ViewBindings.findChildViewById(rootView, id);
      if (commentBtSend == null) {
        break missingId;
      }

      id = R.id.comment_et;
      EditText commentEt = ViewBindings.findChildViewById(rootView, id);
      if (commentEt == null) {
        break missingId;
      }

      id = R.id.community_titlebar;
      View communityTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (communityTitlebar == null) {
        break missingId;
      }
      // The included view is bound before the later lookups, so any failure inside that bind
      // surfaces before letter_recycler_view is checked.
      CommunityTitlebarBinding binding_communityTitlebar = CommunityTitlebarBinding.bind(communityTitlebar);

      id = R.id.letter_recycler_view;
      RecyclerView letterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (letterRecyclerView == null) {
        break missingId;
      }

      id = R.id.letter_swipe_refresh;
      SwipeRefreshLayout letterSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (letterSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityLetterBinding((LinearLayout) rootView, commentBtSend, commentEt,
          binding_communityTitlebar, letterRecyclerView, letterSwipeRefresh, llEdit);
    }
    // Turns the numeric id into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
