/*
 * Binds the view_message_illegal layout, a RelativeLayout root holding a divider, an image view
 * and four text views for title, content, time and appeal. The inflate methods create the layout
 * and pass its root to bind. bind checks six ids in a fixed order and either returns a binding
 * holding all of them or throws naming the first id not found. The divider is kept as a plain
 * View, so no widget type is assumed for it.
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

public final class MessageIllegalBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as plain View because bind looks it up without narrowing to a subtype, so any view class
   * under the divider id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView messageIvGo;

  @NonNull
  public final TextView messageTvAppeal;

  @NonNull
  public final TextView messageTvContent;

  @NonNull
  public final TextView messageTvTime;

  @NonNull
  public final TextView messageTvTitle;

  public MessageIllegalBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView messageIvGo, @NonNull TextView messageTvAppeal,
      @NonNull TextView messageTvContent, @NonNull TextView messageTvTime,
      @NonNull TextView messageTvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.messageIvGo = messageIvGo;
    this.messageTvAppeal = messageTvAppeal;
    this.messageTvContent = messageTvContent;
    this.messageTvTime = messageTvTime;
    this.messageTvTitle = messageTvTitle;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageIllegalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageIllegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent true hands the root to parent.addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_message_illegal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageIllegalBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that after a break id still holds the one that
      // failed; if only message_tv_time is absent, the first four lookups pass and the message
      // names message_tv_time.
      id = R.Id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.Id.message_iv_go;
      ImageView messageIvGo = ViewBindings.findChildViewById(rootView, id);
      if (messageIvGo == null) {
        break missingId;
      }

      id = R.Id.message_tv_appeal;
      TextView messageTvAppeal = ViewBindings.findChildViewById(rootView, id);
      if (messageTvAppeal == null) {
        break missingId;
      }

      id = R.Id.message_tv_content;
      TextView messageTvContent = ViewBindings.findChildViewById(rootView, id);
      if (messageTvContent == null) {
        break missingId;
      }

      id = R.Id.message_tv_time;
      TextView messageTvTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTvTime == null) {
        break missingId;
      }

      id = R.Id.message_tv_title;
      TextView messageTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTvTitle == null) {
        break missingId;
      }

      // All six views were found; the cast still throws ClassCastException if the root is not a
      // RelativeLayout.
      return new MessageIllegalBinding((RelativeLayout) rootView, divider, messageIvGo,
          messageTvAppeal, messageTvContent, messageTvTime, messageTvTitle);
    }
    // Resolves the failing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
