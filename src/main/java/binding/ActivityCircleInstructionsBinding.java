/*
 * Gives typed access to the circle instructions layout: a content LinearLayout, an included title
 * bar bound through MessageTextLayoutBinding, and a content TextView. bind resolves them in that
 * order under the root and stops at the first one not found, throwing a NullPointerException with
 * its resource name. Both inflate overloads finish in bind, so a layout lacking any of the three
 * IDs fails at inflation time rather than at first use.
 */
package binding;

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
import ui.binding.MessageTextLayoutBinding;

/**
 * Binds the views of R.layout.activity_circle_instructions that CreateCircleInstructionsActivity uses.
 */
public final class ActivityCircleInstructionsBinding implements ViewBinding {
  /**
   * The same object getRoot returns; the layout's root must be a LinearLayout or the cast in bind
   * fails.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MessageTextLayoutBinding titleBar;

  @NonNull
  public final TextView contentText;

  private ActivityCircleInstructionsBinding(@NonNull LinearLayout root, @NonNull LinearLayout contentLayout, @NonNull MessageTextLayoutBinding titleBar, @NonNull TextView contentText) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.titleBar = titleBar;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so no LayoutParams are made for the root from its layout
   * attributes.
   */
  @NonNull
  public static ActivityCircleInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_circle_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleInstructionsBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // If content_layout and content_text are both absent, content_layout is the one reported
    // because it is checked first. content_text is reached only after the title bar has been
    // bound.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      MessageTextLayoutBinding titleBar = MessageTextLayoutBinding.bind(titleBarView);

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      return new ActivityCircleInstructionsBinding((LinearLayout) rootView, contentLayout, titleBar, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
