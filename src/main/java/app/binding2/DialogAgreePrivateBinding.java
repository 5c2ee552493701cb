/*
 * Binds the dialog_agree_private layout: a ConstraintLayout holding agree and refuse buttons, a
 * title, a content text and two divider views. Callers either inflate the layout, which then goes
 * through bind, or call bind on a root that is already inflated. bind looks up each child by id in
 * a fixed order and either returns a binding holding all six views or throws, naming the first id
 * it did not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class DialogAgreePrivateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnRefuse;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final View dividerBtn;

  @NonNull
  public final View dividerContent;

  public DialogAgreePrivateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAgree, @NonNull TextView btnRefuse, @NonNull TextView title,
      @NonNull TextView tvContent, @NonNull View viewDividerBtn,
      @NonNull View viewDividerContent) {
    this.rootLayout = rootView;
    this.btnAgree = btnAgree;
    this.btnRefuse = btnRefuse;
    this.title = title;
    this.tvContent = tvContent;
    this.dividerBtn = viewDividerBtn;
    this.dividerContent = viewDividerContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogAgreePrivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreePrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still lets the parent supply layout params.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_agree_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreePrivateBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The labeled block lets each failed lookup jump past the return to the throw below, with id
    // still holding the id being searched. For example, if btn_agree and btn_refuse are found but
    // title is not, id is R.Id.title when the block ends.
    missingId: {
      id = R.Id.btn_agree;
      TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.Id.btn_refuse;
      TextView btnRefuse = ViewBindings.findChildViewById(rootView, id);
      if (btnRefuse == null) {
        break missingId;
      }

      id = R.Id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.Id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.Id.view_divider_btn;
      View viewDividerBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerBtn == null) {
        break missingId;
      }

      id = R.Id.view_divider_content;
      View viewDividerContent = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerContent == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root is cast to ConstraintLayout without
      // a check.
      return new DialogAgreePrivateBinding((ConstraintLayout) rootView, btnAgree, btnRefuse, title,
          tvContent, viewDividerBtn, viewDividerContent);
    }
    // getResourceName turns the numeric id left by the failed step into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
