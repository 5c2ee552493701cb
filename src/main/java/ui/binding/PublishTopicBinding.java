/*
 * Wraps an inflated publish_topic layout, whose root must be a LinearLayout. It binds a nested
 * title bar and three required input and counter views. bind checks the views in order, and on the
 * first missing one it throws a NullPointerException naming that ID. The bar comes from
 * MessageTextLayoutBinding.bind, so the bar is required while its inner fields may be null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

/**
 * Binds the views of R.layout.publish_topic that PublishTopicActivity uses.
 */
public final class PublishTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the view with ID top_bar. It is non-null, but its own fields may each be null.
   */
  @NonNull
  public final MessageTextLayoutBinding topBar;

  @NonNull
  public final EditText titleInput;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final TextView counterText;

  private PublishTopicBinding(@NonNull LinearLayout rootView, @NonNull MessageTextLayoutBinding topBar, @NonNull EditText titleInput, @NonNull EditText contentInput, @NonNull TextView counterText) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.titleInput = titleInput;
    this.contentInput = contentInput;
    this.counterText = counterText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root; when attaching, parent must be non-null.
    View root = inflater.inflate(R.layout.publish_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishTopicBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.top_bar;
      View topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining checks and casts the bar's root to LinearLayout.
      // A bar of another type throws ClassCastException here, not the missing-view
      // NullPointerException.
      MessageTextLayoutBinding topBar = MessageTextLayoutBinding.bind(topBarView);

      // Lookup order decides the report. If title_input and counter_text are both absent, id is
      // still R.id.title_input when the break happens, so that name appears in the message.
      id = R.id.title_input;
      EditText titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      id = R.id.content_input;
      EditText contentInput = ViewBindings.findChildViewById(rootView, id);
      if (contentInput == null) {
        break missingId;
      }

      id = R.id.counter_text;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      // All four lookups have passed at this point. Only the LinearLayout cast can still fail.
      return new PublishTopicBinding((LinearLayout) rootView, topBar, titleInput, contentInput, counterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
