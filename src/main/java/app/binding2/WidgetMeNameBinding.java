/*
 * Binds a LinearLayout-rooted layout to a Button, an ImageButton and an EditText, and also exposes
 * the root under the name container. bind casts the root first, then looks up the three children
 * in order, throwing with the name of the first missing ID; inflate inflates and calls bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class WidgetMeNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The same LinearLayout as rootView, taken from the root rather than looked up by ID.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button meCountryBtn;

  @NonNull
  public final ImageButton meIbDeleteName;

  @NonNull
  public final EditText meNameEt;

  public WidgetMeNameBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull Button meCountryBtn, @NonNull ImageButton meIbDeleteName,
      @NonNull EditText meNameEt) {
    this.rootView = rootView;
    this.container = container;
    this.meCountryBtn = meCountryBtn;
    this.meIbDeleteName = meIbDeleteName;
    this.meNameEt = meNameEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMeNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup and before id is assigned, so a wrong root type throws
      // ClassCastException at once and the missing-view message cannot be reached from it.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.me_country_btn;
      Button meCountryBtn = ViewBindings.findChildViewById(rootView, id);
      if (meCountryBtn == null) {
        break missingId;
      }

      id = R.id.me_ib_delete_name;
      ImageButton meIbDeleteName = ViewBindings.findChildViewById(rootView, id);
      if (meIbDeleteName == null) {
        break missingId;
      }

      id = R.id.me_name_et;
      EditText meNameEt = ViewBindings.findChildViewById(rootView, id);
      if (meNameEt == null) {
        break missingId;
      }

      // rootView is cast once more for the first argument, so rootView and container hold the same
      // object.
      return new WidgetMeNameBinding((LinearLayout) rootView, container, meCountryBtn,
          meIbDeleteName, meNameEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetMeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.widget_me_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
