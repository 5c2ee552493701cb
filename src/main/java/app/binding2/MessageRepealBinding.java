/*
 * Binds the three text views of the view_message_repeal layout, with ids for content, time and
 * title, under a RelativeLayout root. inflate creates the tree, optionally adds it to a parent,
 * and passes the root to bind. bind resolves the three ids in order and throws a
 * NullPointerException naming the first one it cannot find, so a returned binding always has every
 * field set.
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

/**
 * This class holds all of the Views for {@code view_message_repeal.xml}
 * via ViewBinding.
 */
public final class MessageRepealBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView messageTvContent;

  @NonNull
  public final TextView messageTvTime;

  @NonNull
  public final TextView messageTvTitle;

  public MessageRepealBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView messageTvContent, @NonNull TextView messageTvTime,
      @NonNull TextView messageTvTitle) {
    this.rootView = rootView;
    this.messageTvContent = messageTvContent;
    this.messageTvTime = messageTvTime;
    this.messageTvTitle = messageTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageRepealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageRepealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated RelativeLayout itself; the manual
    // addView then attaches it when requested.
    View root = inflater.inflate(R.layout.view_message_repeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageRepealBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is written before its lookup, so after a break the variable names exactly the view
    // that was absent.
    missingId: {
      id = R.id.message_tv_content;
      TextView messageTvContent = ViewBindings.findChildViewById(rootView, id);
      if (messageTvContent == null) {
        break missingId;
      }

      id = R.id.message_tv_time;
      TextView messageTvTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTvTime == null) {
        break missingId;
      }

      id = R.id.message_tv_title;
      TextView messageTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTvTitle == null) {
        break missingId;
      }

      return new MessageRepealBinding((RelativeLayout) rootView, messageTvContent, messageTvTime,
          messageTvTitle);
    }
    // Example: if content and time are found but message_tv_title is absent, id is
    // R.id.message_tv_title and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
