/*
 * Binds the guide dialog: a LinearLayout root, a FrameLayout inside it, an intro layout and two
 * text views. Callers inflate or bind and then use the public fields. bind refuses to build the
 * object unless all four children are found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_guide that DeviceGuideDialog uses.
 */
public final class DialogGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found among the root's descendants by ID, so it is a different object from rootView, which is
   * what getRoot returns.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final LinearLayout introLayout;

  @NonNull
  public final TextView introText;

  @NonNull
  public final TextView actionText;

  private DialogGuideBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout rootFrame, @NonNull LinearLayout introLayout, @NonNull TextView introText, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.rootFrame = rootFrame;
    this.introLayout = introLayout;
    this.introText = introText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes in the XML have no parent to apply to
    // and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false uses the parent only for layout params. The addView below performs any
    // attaching, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.root_frame;
      FrameLayout rootFrame = ViewBindings.findChildViewById(rootView, id);
      if (rootFrame == null) {
        break missingId;
      }

      id = R.id.intro_layout;
      LinearLayout introLayout = ViewBindings.findChildViewById(rootView, id);
      if (introLayout == null) {
        break missingId;
      }

      id = R.id.intro_text;
      TextView introText = ViewBindings.findChildViewById(rootView, id);
      if (introText == null) {
        break missingId;
      }

      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast requires the layout's root to be a
      // LinearLayout.
      return new DialogGuideBinding((LinearLayout) rootView, rootFrame, introLayout, introText, actionText);
    }
    // For example, if intro_text is absent, id holds R.id.intro_text and action_text is never
    // looked up. The message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
