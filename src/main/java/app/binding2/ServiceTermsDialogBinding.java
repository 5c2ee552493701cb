/*
 * Binds a dialog layout with a ConstraintLayout root: a title, two content text views, agree and
 * refuse button texts, and two divider views. The layout it inflates is
 * dialog_service_terms_changed. inflate hands the new root to bind. bind looks up the seven
 * required children in a fixed order and, if all are present, passes them to the constructor; the
 * first one missing stops the lookup and raises an exception that names it.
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

public final class ServiceTermsDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as TextView even though it is named as a button; bind requires a TextView under this id.
   */
  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnRefuse;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentLink;

  /**
   * Held as a plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View viewDividerBtn;

  /**
   * Like viewDividerBtn, held as a plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View viewDividerContent;

  public ServiceTermsDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAgree,
      @NonNull TextView btnRefuse, @NonNull TextView title, @NonNull TextView tvContent,
      @NonNull TextView tvContentLink, @NonNull View viewDividerBtn,
      @NonNull View viewDividerContent) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnRefuse = btnRefuse;
    this.title = title;
    this.tvContent = tvContent;
    this.tvContentLink = tvContentLink;
    this.viewDividerBtn = viewDividerBtn;
    this.viewDividerContent = viewDividerContent;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceTermsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceTermsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource is dialog_service_terms_changed, not a layout named after this class; the view
    // is added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_service_terms_changed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceTermsDialogBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run agree, refuse, title, content, content link, then the two dividers; when
      // several views are missing, only the first in that order is reported.
      id = R.id.btn_agree;
      // The generic result is cast on assignment, so a view with this id that is not a TextView
      // throws ClassCastException instead of taking the missing-id path.
      TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_refuse;
      TextView btnRefuse = ViewBindings.findChildViewById(rootView, id);
      if (btnRefuse == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_link;
      TextView tvContentLink = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLink == null) {
        break missingId;
      }

      id = R.id.view_divider_btn;
      // A View target means this lookup fails only when no view has the id, never because of the
      // view's class.
      View viewDividerBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerBtn == null) {
        break missingId;
      }

      id = R.id.view_divider_content;
      View viewDividerContent = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerContent == null) {
        break missingId;
      }

      // The root is cast here; a layout whose top view is not a ConstraintLayout throws
      // ClassCastException.
      return new ServiceTermsDialogBinding((ConstraintLayout) rootView, btnAgree, btnRefuse, title,
          tvContent, tvContentLink, viewDividerBtn, viewDividerContent);
    }
    // id still holds the id whose lookup returned null, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
