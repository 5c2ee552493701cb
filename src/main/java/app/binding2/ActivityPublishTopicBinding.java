/*
 * Binds the activity_publish_topic layout: the title and description edit fields, a length text
 * view, and the included title bar, which gets its own nested binding. inflate creates the tree
 * and delegates to bind. bind checks the required ids in order and either builds the binding or
 * throws naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

/**
 * 发布分享
 */
public final class ActivityPublishTopicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommunityTitlebarBinding communityTitlebar;

  @NonNull
  public final EditText etDes;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final TextView tvLength;

  public ActivityPublishTopicBinding(@NonNull LinearLayout rootView,
      @NonNull CommunityTitlebarBinding communityTitlebar, @NonNull EditText etDes,
      @NonNull EditText etTitle, @NonNull TextView tvLength) {
    this.rootView = rootView;
    this.communityTitlebar = communityTitlebar;
    this.etDes = etDes;
    this.etTitle = etTitle;
    this.tvLength = tvLength;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching is done by addView, so the
    // returned root is always the inflated view, and a true attachToParent with a null parent
    // fails on addView.
    View root = inflater.inflate(R.layout.activity_publish_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishTopicBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left early on the first missing view; falling out the bottom means all
    // four were found and the constructor runs.
    missingId: {
      id = R.id.community_titlebar;
      View communityTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (communityTitlebar == null) {
        break missingId;
      }
      CommunityTitlebarBinding binding_communityTitlebar = CommunityTitlebarBinding.bind(communityTitlebar);

      id = R.id.et_des;
      EditText etDes = ViewBindings.findChildViewById(rootView, id);
      if (etDes == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new ActivityPublishTopicBinding((LinearLayout) rootView, binding_communityTitlebar,
          etDes, etTitle, tvLength);
    }
    // id still holds the id of the view that was not found, e.g. R.id.tv_length if only that one
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
