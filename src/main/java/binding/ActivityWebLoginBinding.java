/*
 * Binds the web login layout: a root LinearLayout, an included title bar bound by
 * MessageTextLayoutBinding, a prompt TextView, and confirm and cancel Buttons. bind resolves
 * title_bar, tv_prompt, btn_confirm and btn_cancel in that order. It stops at the first absent one
 * and throws a NullPointerException with its resource name. Both inflate overloads go through
 * bind, so every instance has all five references non-null.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import ui.binding.MessageTextLayoutBinding;

/**
 * Binds the views of R.layout.activity_web_login that WebLoginActivity uses.
 */
public final class ActivityWebLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MessageTextLayoutBinding titleBar;

  @NonNull
  public final TextView tvPrompt;

  /**
   * btnConfirm and btnCancel share the Button type, so only their IDs tell them apart, and
   * swapping the IDs in the layout swaps the fields without any error.
   */
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnCancel;

  private ActivityWebLoginBinding(@NonNull LinearLayout root, @NonNull MessageTextLayoutBinding titleBar, @NonNull TextView tvPrompt, @NonNull Button btnConfirm, @NonNull Button btnCancel) {
    this.root = root;
    this.titleBar = titleBar;
    this.tvPrompt = tvPrompt;
    this.btnConfirm = btnConfirm;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Uses a null parent, so the root's layout_ attributes produce no LayoutParams until it is added
   * to a container.
   */
  @NonNull
  public static ActivityWebLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebLoginBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // If the layout lacks both buttons, btn_confirm is reported because it is checked first.
    missingId: {
      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      MessageTextLayoutBinding titleBar = MessageTextLayoutBinding.bind(titleBarView);

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      return new ActivityWebLoginBinding((LinearLayout) rootView, titleBar, tvPrompt, btnConfirm, btnCancel);
    }
    // Reached only by a break, with id naming the lookup that returned null; for example, a
    // missing tv_prompt gives a name of the form package:id/tv_prompt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
