/*
 * Binds a small widget with a code input field and a button to request a code. inflate builds
 * R.layout.widget_me_code, and bind resolves the two children by ID. The root itself serves as
 * meLlGetCode, so that field and rootView are the same LinearLayout.
 */
package app.binding2;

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

  /**
   * The same object as rootView, set by casting the root rather than by a lookup.
   */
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
    // attachToRoot is false so that the widget root is returned instead of the parent.
    View root = inflater.inflate(R.layout.widget_me_code, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMeCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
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

      // The root is cast only after both lookups, so a missing child is reported before a wrong
      // root type throws ClassCastException.
      LinearLayout meLlGetCode = (LinearLayout) rootView;

      // The root is passed twice, as rootView and as meLlGetCode.
      return new WidgetMeCodeBinding((LinearLayout) rootView, meCodeEt, meGetCodeBtn, meLlGetCode);
    }
    // Resolves the numeric ID of the missing view to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
