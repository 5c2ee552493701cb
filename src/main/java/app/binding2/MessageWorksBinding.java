/*
 * Binds the view_message_works layout, a RelativeLayout root holding one ImageView and two
 * TextViews. inflate always inflates without attaching, adds the root to the parent only on
 * request, and hands the result to bind. bind resolves the three children in the order image,
 * content, title and throws a NullPointerException naming the first ID it cannot find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class MessageWorksBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView messageIvImg;

  @NonNull
  public final TextView messageTvContent;

  @NonNull
  public final TextView messageTvTitle;

  public MessageWorksBinding(@NonNull RelativeLayout rootView, @NonNull ImageView messageIvImg,
      @NonNull TextView messageTvContent, @NonNull TextView messageTvTitle) {
    this.rootView = rootView;
    this.messageIvImg = messageIvImg;
    this.messageTvContent = messageTvContent;
    this.messageTvTitle = messageTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the XML layout params be resolved against it, while
    // the returned view stays the layout root.
    View root = inflater.inflate(R.layout.view_message_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageWorksBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id at the failed lookup; for example, if only message_tv_title is missing,
    // the first two lookups pass and the error names message_tv_title.
    missingId: {
      id = R.id.message_iv_img;
      ImageView messageIvImg = ViewBindings.findChildViewById(rootView, id);
      if (messageIvImg == null) {
        break missingId;
      }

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

      // The root must be a RelativeLayout or this cast throws a ClassCastException.
      return new MessageWorksBinding((RelativeLayout) rootView, messageIvImg, messageTvContent,
          messageTvTitle);
    }
    // The numeric ID is turned into its package:type/entry name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
