/*
 * Wraps a dialog_support_feed_back tree rooted in a LinearLayout and keeps typed references to a
 * container view, two Buttons, an EditText and two TextViews. The inflate overloads create the
 * tree and pass its root to bind. bind finds each view by ID in a fixed order and fails with
 * NullPointerException on the first one it can't find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_support_feed_back that FeedBackDialogFragment uses.
 */
public final class DialogSupportFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any view class under R.id.container satisfies the binding.
   */
  @NonNull
  public final View container;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etModel;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvResolution;

  private DialogSupportFeedBackBinding(@NonNull LinearLayout rootView, @NonNull View container, @NonNull Button btnCancel, @NonNull Button btnSubmit, @NonNull EditText etModel, @NonNull TextView tvBrand, @NonNull TextView tvResolution) {
    this.rootView = rootView;
    this.container = container;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etModel = etModel;
    this.tvBrand = tvBrand;
    this.tvResolution = tvResolution;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSupportFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSupportFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout params come from parent when one is given, even if attachToParent is
    // false.
    View root = inflater.inflate(R.layout.dialog_support_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSupportFeedBackBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // id always holds the ID being looked up, so whichever lookup fails, the message below names
    // that view.
    missingId: {
      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_model;
      // The EditText is looked up like the other views; a TextView under this ID would fail the
      // cast.
      EditText etModel = ViewBindings.findChildViewById(rootView, id);
      if (etModel == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_resolution;
      TextView tvResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the private constructor then stores each view in
      // its final field.
      return new DialogSupportFeedBackBinding((LinearLayout) rootView, container, btnCancel, btnSubmit, etModel, tvBrand, tvResolution);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing null is dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
