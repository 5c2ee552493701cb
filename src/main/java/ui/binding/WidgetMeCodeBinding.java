/*
 * View binding for the code entry widget layout. It inflates the layout and resolves an EditText
 * and a Button by ID. The LinearLayout root serves as both rootView and meLlGetCode. bind throws a
 * NullPointerException naming the first missing child, so every instance has both views.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class WidgetMeCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText meCodeEt;

  @NonNull
  public final Button meGetCodeBtn;

  @NonNull
  public final LinearLayout meLlGetCode;

  public WidgetMeCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText meCodeEt,
      @NonNull Button meGetCodeBtn, @NonNull LinearLayout meLlGetCode) {
    this.rootView = rootView;
    this.meCodeEt = meCodeEt;
    this.meGetCodeBtn = meGetCodeBtn;
    this.meLlGetCode = meLlGetCode;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMeCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMeCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout parameters. The root is added to the parent below,
    // and only when attachToParent is set.
    View root = inflater.inflate(R.layout.widget_me_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMeCodeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.me_code_et;
      EditText meCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (meCodeEt == null) {
        break missingId;
      }

      id = R.id.me_get_code_btn;
      Button meGetCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (meGetCodeBtn == null) {
        break missingId;
      }

      // No lookup happens here: the get-code container is the root view itself, so both fields
      // refer to the same LinearLayout.
      LinearLayout meLlGetCode = (LinearLayout) rootView;

      return new WidgetMeCodeBinding((LinearLayout) rootView, meCodeEt, meGetCodeBtn, meLlGetCode);
    }
    // If only the button is missing, id holds me_get_code_btn, and that resource name appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
