/*
 * Holds the dialog layout's ConstraintLayout root and five child views in final fields, all filled
 * once by bind. Both inflate overloads end in bind. bind looks the children up in a fixed order
 * and either returns a complete binding or throws, naming the first view it could not find, so a
 * returned binding never holds a null field. Callers read the public fields directly and hand
 * getRoot to the dialog.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

/**
 * Binds the views of R.layout.dialog_agree_private that AgreePrivateDialog uses.
 */
public final class DialogAgreePrivateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView scrollView;

  @NonNull
  public final Button agreeButton;

  @NonNull
  public final RecyclerView permissionList;

  @NonNull
  public final Button disagreeButton;

  @NonNull
  public final TextView agreementText;

  private DialogAgreePrivateBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView scrollView, @NonNull Button agreeButton, @NonNull RecyclerView permissionList, @NonNull Button disagreeButton, @NonNull TextView agreementText) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.agreeButton = agreeButton;
    this.permissionList = permissionList;
    this.disagreeButton = disagreeButton;
    this.agreementText = agreementText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not resolved against any container, and
   * nothing is attached.
   */
  @NonNull
  public static DialogAgreePrivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreePrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's LayoutParams for it. Attaching is
    // done by hand just after, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_agree_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if scroll_view is found but agree_button is not, the block is left while id holds
   * R.id.agree_button. The message then names agree_button, and the three later views are never
   * looked up.
   */
  @NonNull
  public static DialogAgreePrivateBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.scroll_view;
      RecyclerView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.agree_button;
      Button agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.permission_list;
      RecyclerView permissionList = ViewBindings.findChildViewById(rootView, id);
      if (permissionList == null) {
        break missingId;
      }

      id = R.id.disagree_button;
      Button disagreeButton = ViewBindings.findChildViewById(rootView, id);
      if (disagreeButton == null) {
        break missingId;
      }

      id = R.id.agreement_text;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      // Reached only once all five lookups have succeeded; rootView must be a ConstraintLayout or
      // this cast throws ClassCastException.
      return new DialogAgreePrivateBinding((ConstraintLayout) rootView, scrollView, agreeButton, permissionList, disagreeButton, agreementText);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
