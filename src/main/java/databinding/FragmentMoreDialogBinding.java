/*
 * Holds the more-dialog layout's root LinearLayout and its instructions, school and support texts.
 * The inflate overloads build the tree and hand it to bind. bind checks the three IDs in that
 * order and throws a NullPointerException naming the first one that is absent, so a layout change
 * that drops or renames one fails at bind time rather than later.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.fragment_more_dialog that MorePopupWindow uses.
 */
public final class FragmentMoreDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final TextView tvSupport;

  private FragmentMoreDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInstructions, @NonNull TextView tvSchool, @NonNull TextView tvSupport) {
    this.rootView = rootView;
    this.tvInstructions = tvInstructions;
    this.tvSchool = tvSchool;
    this.tvSupport = tvSupport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only supplies layout params here; the view joins it through
    // addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_more_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreDialogBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Each failed lookup breaks out with id pointing at that view, so the name in the message is
    // the one actually missing.
    missingId: {
      id = R.id.tv_instructions;
      TextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions == null) {
        break missingId;
      }

      id = R.id.tv_school;
      TextView tvSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvSchool == null) {
        break missingId;
      }

      id = R.id.tv_support;
      TextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new FragmentMoreDialogBinding((LinearLayout) rootView, tvInstructions, tvSchool, tvSupport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
