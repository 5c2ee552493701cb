/*
 * Binds the views of the activity_feed_back layout to final fields, so callers can reach them
 * without doing their own lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind finds each required child by ID in a fixed order. It either returns a fully populated
 * instance or throws, naming the first ID it could not find. The title bar child is wrapped in its
 * own WidgetTitlebarBinding, so its inner views are reached through that nested binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding2.WidgetTitlebarBinding;

import com.dorratec.playcommon.widget.view.FlowRadioGroup;
import com.dorratec.zyplay.R;

public final class ActivityFeedBackBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so binding a tree with any other root type
   * ends in a ClassCastException.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Several fields drop the feedback_ prefix of their IDs: content comes from feedback_et_content,
   * radioGroup from feedback_rg and picList from feedback_rv_adds.
   */
  @NonNull
  public final EditText content;

  @NonNull
  public final RadioButton other;

  @NonNull
  public final RadioButton question;

  @NonNull
  public final RadioButton suggest;

  @NonNull
  public final FlowRadioGroup radioGroup;

  @NonNull
  public final RecyclerView picList;

  @NonNull
  public final TextView lengthText;

  @NonNull
  public final WidgetTitlebarBinding titleBar;

  @NonNull
  public final TextView picNum;

  public ActivityFeedBackBinding(@NonNull LinearLayout root, @NonNull EditText feedbackEtContent,
      @NonNull RadioButton feedbackRbOther, @NonNull RadioButton feedbackRbQuestion,
      @NonNull RadioButton feedbackRbSuggest, @NonNull FlowRadioGroup feedbackRg,
      @NonNull RecyclerView feedbackRvAdds, @NonNull TextView feedbackTvLength,
      @NonNull WidgetTitlebarBinding titleBar, @NonNull TextView tvPicNum) {
    this.root = root;
    this.content = feedbackEtContent;
    this.other = feedbackRbOther;
    this.question = feedbackRbQuestion;
    this.suggest = feedbackRbSuggest;
    this.radioGroup = feedbackRg;
    this.picList = feedbackRvAdds;
    this.lengthText = feedbackTvLength;
    this.titleBar = titleBar;
    this.picNum = tvPicNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params and
    // attaching happens through addView below. A true attachToParent with a null parent reaches
    // parent.addView and throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached, so its lookups search only
    // this layout's subtree.
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // id is set before every lookup, so when a lookup returns null and the block is left, id still
    // names that view. For example, if feedback_rb_question is missing, the first two lookups
    // succeed and the exception reports feedback_rb_question.
    missingId: {
      id = R.ViewIds.feedback_et_content;
      EditText feedbackEtContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEtContent == null) {
        break missingId;
      }

      id = R.ViewIds.feedback_rb_other;
      RadioButton feedbackRbOther = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRbOther == null) {
        break missingId;
      }

      id = R.ViewIds.feedback_rb_question;
      RadioButton feedbackRbQuestion = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRbQuestion == null) {
        break missingId;
      }

      id = R.ViewIds.feedback_rb_suggest;
      RadioButton feedbackRbSuggest = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRbSuggest == null) {
        break missingId;
      }

      id = R.ViewIds.feedback_rg;
      FlowRadioGroup feedbackRg = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRg == null) {
        break missingId;
      }

      id = R.ViewIds.feedback_rv_adds;
      RecyclerView feedbackRvAdds = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRvAdds == null) {
        break missingId;
      }

      id = R.ViewIds.feedback_tv_length;
      TextView feedbackTvLength = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTvLength == null) {
        break missingId;
      }

      // title_bar is resolved from the com.dorratec.editor resource class, not this app's R.
      id = com.dorratec.editor.R.Id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // This nested bind runs before tv_pic_num is checked, so it has already run even when the
      // outer bind then throws for a missing tv_pic_num.
      WidgetTitlebarBinding binding_titleBar = WidgetTitlebarBinding.bind(titleBar);

      id = R.ViewIds.tv_pic_num;
      TextView tvPicNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPicNum == null) {
        break missingId;
      }

      // Reached only when all nine children were found.
      return new ActivityFeedBackBinding((LinearLayout) rootView, feedbackEtContent, feedbackRbOther,
          feedbackRbQuestion, feedbackRbSuggest, feedbackRg, feedbackRvAdds, feedbackTvLength,
          binding_titleBar, tvPicNum);
    }
    // getResourceName turns the numeric ID back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
