/*
 * Gives the feedback screen typed access to its title bar, a type chooser, a text input, two count
 * labels and an image list. The inflate methods build R.layout.activity_feedback and call bind.
 * bind searches for six IDs in order and throws a NullPointerException naming the first one it
 * cannot find. The title bar is held as a nested binding instead of a single view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.widget.view.FlowRadioGroup;
import com.dorratec.zyplay.R;
import ui.binding.MessageLayoutBinding;

/**
 * Binds the views of R.layout.activity_feedback that FeedbackActivity uses.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Here the root field is named rootView, which is also the name of bind's parameter; getRoot
   * returns this field.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * This nested binding comes from the ui.binding package and is built over the title_bar subtree.
   */
  @NonNull
  public final MessageLayoutBinding titleBar;

  @NonNull
  public final FlowRadioGroup rgType;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final RecyclerView rvImages;

  /**
   * Only bind calls this, once all six lookups have succeeded.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull MessageLayoutBinding titleBar, @NonNull FlowRadioGroup rgType, @NonNull EditText etContent, @NonNull TextView tvCount, @NonNull TextView tvImageCount, @NonNull RecyclerView rvImages) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.rgType = rgType;
    this.etContent = etContent;
    this.tvCount = tvCount;
    this.tvImageCount = tvImageCount;
    this.rvImages = rvImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is needed whenever attachToParent is true, because addView is then called
    // on it.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // For example, if et_content is absent, the block exits with id equal to R.id.et_content, and
    // tv_count, tv_image_count and rv_images are never searched for.
    missingId: {
      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      MessageLayoutBinding titleBar = MessageLayoutBinding.bind(titleBarView);

      id = R.id.rg_type;
      FlowRadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_image_count;
      TextView tvImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityFeedbackBinding((LinearLayout) rootView, titleBar, rgType, etContent, tvCount, tvImageCount, rvImages);
    }
    // Because only a break reaches this point, the message names the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
