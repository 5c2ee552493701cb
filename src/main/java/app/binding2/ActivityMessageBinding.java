/*
 * Gives typed access to the views of the activity_message layout. inflate builds the view tree
 * from that layout and hands its root to bind. bind looks up six buttons and the title-bar child
 * by id, wraps the title bar in its own WidgetTitlebarBinding, and stores everything in final
 * fields. A lookup that returns null ends bind with a NullPointerException naming that id, so a
 * caller gets either a fully filled object or an exception.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button messageBtComment;

  @NonNull
  public final Button messageBtFollow;

  @NonNull
  public final Button messageBtLetter;

  @NonNull
  public final Button messageBtLike;

  @NonNull
  public final Button messageBtPersonal;

  @NonNull
  public final Button messageBtSystem;

  /**
   * Unlike the button fields, this is a nested binding built in bind from the child with id
   * widget_titlebar, so the title bar's inner views are reached through it.
   */
  @NonNull
  public final WidgetTitlebarBinding widgetTitlebar;

  public ActivityMessageBinding(@NonNull LinearLayout rootView, @NonNull Button messageBtComment,
      @NonNull Button messageBtFollow, @NonNull Button messageBtLetter,
      @NonNull Button messageBtLike, @NonNull Button messageBtPersonal,
      @NonNull Button messageBtSystem, @NonNull WidgetTitlebarBinding widgetTitlebar) {
    this.rootView = rootView;
    this.messageBtComment = messageBtComment;
    this.messageBtFollow = messageBtFollow;
    this.messageBtLetter = messageBtLetter;
    this.messageBtLike = messageBtLike;
    this.messageBtPersonal = messageBtPersonal;
    this.messageBtSystem = messageBtSystem;
    this.widgetTitlebar = widgetTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attachToParent is true, because with true it would return
    // the parent instead of the layout root that bind needs. The parent is still passed so the
    // root's layout params come from it.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      // A call with attachToParent true and a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw after it, so only a
    // complete set of views reaches the return inside.
    missingId: {
      id = R.id.message_bt_comment;
      Button messageBtComment = ViewBindings.findChildViewById(rootView, id);
      if (messageBtComment == null) {
        break missingId;
      }

      id = R.id.message_bt_follow;
      Button messageBtFollow = ViewBindings.findChildViewById(rootView, id);
      if (messageBtFollow == null) {
        break missingId;
      }

      id = R.id.message_bt_letter;
      Button messageBtLetter = ViewBindings.findChildViewById(rootView, id);
      if (messageBtLetter == null) {
        break missingId;
      }

      id = R.id.message_bt_like;
      Button messageBtLike = ViewBindings.findChildViewById(rootView, id);
      if (messageBtLike == null) {
        break missingId;
      }

      id = R.id.message_bt_personal;
      Button messageBtPersonal = ViewBindings.findChildViewById(rootView, id);
      if (messageBtPersonal == null) {
        break missingId;
      }

      id = R.id.message_bt_system;
      Button messageBtSystem = ViewBindings.findChildViewById(rootView, id);
      if (messageBtSystem == null) {
        break missingId;
      }

      id = R.id.widget_titlebar;
      View widgetTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitlebar == null) {
        break missingId;
      }
      WidgetTitlebarBinding binding_widgetTitlebar = WidgetTitlebarBinding.bind(widgetTitlebar);

      // The cast needs rootView to be a LinearLayout; any other view passed to bind directly
      // raises ClassCastException.
      return new ActivityMessageBinding((LinearLayout) rootView, messageBtComment,
          messageBtFollow, messageBtLetter, messageBtLike, messageBtPersonal, messageBtSystem,
          binding_widgetTitlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
