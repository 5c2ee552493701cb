/*
 * Binds the message list layout: its root LinearLayout and the included title bar, bound through
 * MessageTextLayoutBinding. The inflate overloads end in bind. bind throws a NullPointerException
 * naming title_bar if that view is absent, and otherwise builds the pair.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import ui.binding.MessageTextLayoutBinding;

/**
 * Binds the views of R.layout.activity_message_list that MessageListActivity uses.
 */
public final class ActivityMessageListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Built from the title_bar view by MessageTextLayoutBinding.bind after the null check, so that
   * call never gets null.
   */
  @NonNull
  public final MessageTextLayoutBinding titleBar;

  private ActivityMessageListBinding(@NonNull LinearLayout root, @NonNull MessageTextLayoutBinding titleBar) {
    this.root = root;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root by hand, so bind always sees the inflated
   * root rather than the parent the inflater would return.
   */
  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageListBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      MessageTextLayoutBinding titleBar = MessageTextLayoutBinding.bind(titleBarView);

      // The root is cast only after the title bar is bound; a non-LinearLayout root throws
      // ClassCastException here.
      return new ActivityMessageListBinding((LinearLayout) rootView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
