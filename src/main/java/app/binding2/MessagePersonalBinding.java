/*
 * Binds the view_message_personal layout, a RelativeLayout root with three TextViews for content,
 * tag and title. inflate creates the tree and defers to bind. bind resolves the three views in the
 * order content, tag, title and builds the binding only when all of them are present. Otherwise it
 * throws naming the first one missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class MessagePersonalBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView messageTvContent;

  @NonNull
  public final TextView messageTvTag;

  @NonNull
  public final TextView messageTvTitle;

  public MessagePersonalBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView messageTvContent, @NonNull TextView messageTvTag,
      @NonNull TextView messageTvTitle) {
    this.rootView = rootView;
    this.messageTvContent = messageTvContent;
    this.messageTvTag = messageTvTag;
    this.messageTvTitle = messageTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagePersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagePersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent's layout params without
    // attaching it. A true attachToParent adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_message_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagePersonalBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first required view id that was not found.
    int id;
    missingId: {
      id = R.id.message_tv_content;
      TextView messageTvContent = ViewBindings.findChildViewById(rootView, id);
      if (messageTvContent == null) {
        break missingId;
      }

      // Reached only when content was found. If tag and title are both absent, the message names
      // message_tv_tag because it is checked first.
      id = R.id.message_tv_tag;
      TextView messageTvTag = ViewBindings.findChildViewById(rootView, id);
      if (messageTvTag == null) {
        break missingId;
      }

      id = R.id.message_tv_title;
      TextView messageTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTvTitle == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new MessagePersonalBinding((RelativeLayout) rootView, messageTvContent, messageTvTag,
          messageTvTitle);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
