/*
 * Holds typed references to the views of the activity_appeal layout, including a nested binding
 * for its included title bar. The inflate overloads build the tree and hand it to bind. bind
 * checks each child in a fixed order and stops at the first one missing, so a binding exists only
 * when all nine lookups succeed. The root of the tree must be a LinearLayout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import ui.binding.MessageTextLayoutBinding;

/**
 * Binds the views of R.layout.activity_appeal that AppealActivity uses.
 */
public final class AppealActivityBinding implements ViewBinding {
  /**
   * This is the same view that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Built from the included view whose ID is title_bar_include, so the children of that include
   * are reached through this nested binding rather than through fields of this class.
   */
  @NonNull
  public final MessageTextLayoutBinding titleBar;

  @NonNull
  public final TextView explainText;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final Button commitButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tipText;

  private AppealActivityBinding(@NonNull LinearLayout rootView, @NonNull MessageTextLayoutBinding titleBar, @NonNull TextView explainText, @NonNull TextView agreementText, @NonNull EditText contentEdit, @NonNull TextView countText, @NonNull RecyclerView imageList, @NonNull Button commitButton, @NonNull ScrollView scrollView, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.explainText = explainText;
    this.agreementText = agreementText;
    this.contentEdit = contentEdit;
    this.countText = countText;
    this.imageList = imageList;
    this.commitButton = commitButton;
    this.scrollView = scrollView;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppealActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against a container and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppealActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters while addView does
    // the attaching. Passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_appeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppealActivityBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.title_bar_include;
      // The include is found as a plain View, because its contents get their own binding on the
      // next step.
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // Any failure raised inside the nested bind propagates from this call unchanged; it is not
      // routed through the missingId path below.
      MessageTextLayoutBinding titleBar = MessageTextLayoutBinding.bind(titleBarView);

      id = R.id.explain_text;
      TextView explainText = ViewBindings.findChildViewById(rootView, id);
      if (explainText == null) {
        break missingId;
      }

      id = R.id.agreement_text;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.content_edit;
      EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.image_list;
      // Like every lookup here, this casts to the declared type, so an ID placed on a view of a
      // different class throws ClassCastException.
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.appeal_btn_commit;
      Button commitButton = ViewBindings.findChildViewById(rootView, id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AppealActivityBinding((LinearLayout) rootView, titleBar, explainText, agreementText, contentEdit, countText, imageList, commitButton, scrollView, tipText);
    }
    // id holds whichever ID failed last. For example, if scroll_view is absent, the message names
    // it and tip_text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
