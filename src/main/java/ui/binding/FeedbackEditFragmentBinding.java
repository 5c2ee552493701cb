/*
 * Finds and keeps the views of the feedback editing form: title and content fields for both advice
 * and problems, a contact field, an image picker, several text views, a scroll container and a
 * submit button. inflate builds the layout and passes its root to bind. bind looks each view up by
 * ID and either returns a binding with every reference set or throws naming the first ID it could
 * not find. Every field is final, so one binding always refers to one set of views.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

/**
 * Binds the views of R.layout.feedback_edit_fragment that FeedbackEditFragment uses.
 */
public final class FeedbackEditFragmentBinding implements ViewBinding {
  /**
   * The LinearLayout that the layout file inflates to; it is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText adviceTitleEdit;

  @NonNull
  public final EditText problemTitleEdit;

  @NonNull
  public final ImageView imagePicker;

  @NonNull
  public final EditText adviceContentEdit;

  @NonNull
  public final EditText problemContentEdit;

  @NonNull
  public final EditText contactEdit;

  @NonNull
  public final TextView adviceTypeText;

  @NonNull
  public final TextView productText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView rateText;

  private FeedbackEditFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button submitButton, @NonNull EditText adviceTitleEdit, @NonNull EditText problemTitleEdit, @NonNull ImageView imagePicker, @NonNull EditText adviceContentEdit, @NonNull EditText problemContentEdit, @NonNull EditText contactEdit, @NonNull TextView adviceTypeText, @NonNull TextView productText, @NonNull TextView versionText, @NonNull ScrollView scrollView, @NonNull TextView rateText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.adviceTitleEdit = adviceTitleEdit;
    this.problemTitleEdit = problemTitleEdit;
    this.imagePicker = imagePicker;
    this.adviceContentEdit = adviceContentEdit;
    this.problemContentEdit = problemContentEdit;
    this.contactEdit = contactEdit;
    this.adviceTypeText = adviceTypeText;
    this.productText = productText;
    this.versionText = versionText;
    this.scrollView = scrollView;
    this.rateText = rateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into LayoutParams, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout root rather
    // than the parent; here the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.feedback_edit_fragment, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps that root for bind; a true flag with a null parent fails here with
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackEditFragmentBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below, so lookups stop
    // at the first missing view and only a complete set reaches the constructor.
    missingId: {
      id = R.id.submit_button;
      // findChildViewById returns null when no view under rootView carries the ID; a view of
      // another class with this ID fails the implicit cast with ClassCastException instead.
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.advice_title_edit;
      EditText adviceTitleEdit = ViewBindings.findChildViewById(rootView, id);
      if (adviceTitleEdit == null) {
        break missingId;
      }

      id = R.id.problem_title_edit;
      EditText problemTitleEdit = ViewBindings.findChildViewById(rootView, id);
      if (problemTitleEdit == null) {
        break missingId;
      }

      id = R.id.image_picker;
      ImageView imagePicker = ViewBindings.findChildViewById(rootView, id);
      if (imagePicker == null) {
        break missingId;
      }

      id = R.id.advice_content_edit;
      EditText adviceContentEdit = ViewBindings.findChildViewById(rootView, id);
      if (adviceContentEdit == null) {
        break missingId;
      }

      id = R.id.problem_content_edit;
      EditText problemContentEdit = ViewBindings.findChildViewById(rootView, id);
      if (problemContentEdit == null) {
        break missingId;
      }

      id = R.id.contact_edit;
      EditText contactEdit = ViewBindings.findChildViewById(rootView, id);
      if (contactEdit == null) {
        break missingId;
      }

      id = R.id.advice_type_text;
      TextView adviceTypeText = ViewBindings.findChildViewById(rootView, id);
      if (adviceTypeText == null) {
        break missingId;
      }

      id = R.id.product_text;
      TextView productText = ViewBindings.findChildViewById(rootView, id);
      if (productText == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.rate_text;
      TextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      // rootView itself is cast, so bind accepts only a hierarchy whose root is a LinearLayout.
      return new FeedbackEditFragmentBinding((LinearLayout) rootView, submitButton, adviceTitleEdit, problemTitleEdit, imagePicker, adviceContentEdit, problemContentEdit, contactEdit, adviceTypeText, productText, versionText, scrollView, rateText);
    }
    // Example: if contact_edit is absent but the six views before it were found, id still holds
    // R.id.contact_edit and the name resolves to the form package:id/contact_edit.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path; callers get the exception rather than a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
