package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

/**
 * Binding for view_message_text, holding its title and content text views.
 */
public final class MessageTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView messageTvContent;

  @NonNull
  public final TextView messageTvTitle;

  public MessageTextBinding(@NonNull LinearLayout rootView, @NonNull TextView messageTvContent,
      @NonNull TextView messageTvTitle) {
    this.rootView = rootView;
    this.messageTvContent = messageTvContent;
    this.messageTvTitle = messageTvTitle;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind receives the layout's own root. Adding it to parent
    // happens below, and only when asked.
    View root = inflater.inflate(R.layout.view_message_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageTextBinding bind(@NonNull View rootView) {
    int id;
    // Content is looked up before title, so when both are missing the exception names the content
    // view.
    missingId: {
      id = R.id.message_tv_content;
      TextView messageTvContent = ViewBindings.findChildViewById(rootView, id);
      if (messageTvContent == null) {
        break missingId;
      }

      id = R.id.message_tv_title;
      TextView messageTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root throws
      // ClassCastException.
      return new MessageTextBinding((LinearLayout) rootView, messageTvContent, messageTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
