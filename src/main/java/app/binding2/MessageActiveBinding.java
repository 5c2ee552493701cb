/*
 * Binds the view_message_active layout, a LinearLayout root with a content text and a title text.
 * bind resolves message_tv_content before message_tv_title and builds the binding only when both
 * exist. The inflate methods create the layout and route its root through the same bind.
 */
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

public final class MessageActiveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView messageTvContent;

  @NonNull
  public final TextView messageTvTitle;

  public MessageActiveBinding(@NonNull LinearLayout rootView, @NonNull TextView messageTvContent,
      @NonNull TextView messageTvTitle) {
    this.rootView = rootView;
    this.messageTvContent = messageTvContent;
    this.messageTvTitle = messageTvTitle;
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
  public static MessageActiveBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      // Content is looked up before title, so when both are missing the exception names
      // message_tv_content.
      id = R.Id.message_tv_content;
      TextView messageTvContent = ViewBindings.findChildViewById(rootView, id);
      if (messageTvContent == null) {
        break missingId;
      }

      id = R.Id.message_tv_title;
      TextView messageTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTvTitle == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type raises ClassCastException.
      return new MessageActiveBinding((LinearLayout) rootView, messageTvContent, messageTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MessageActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the root carries no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent while leaving the attach
    // to addView below.
    View root = inflater.inflate(R.layout.view_message_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
