/*
 * Binds the custom scene dialog, whose root is a ScrollView holding a table and two text views
 * used as back and submit controls. Either inflate overload creates the view tree and hands it to
 * bind, which finds the three children by ID. bind returns a binding only when all three are
 * present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_custom_scene that CustomSceneDialog uses.
 */
public final class DialogCustomSceneBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView submit;

  private DialogCustomSceneBinding(@NonNull ScrollView rootView, @NonNull TableLayout table, @NonNull TextView back, @NonNull TextView submit) {
    this.rootView = rootView;
    this.table = table;
    this.back = back;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while parent still supplies layout
    // params. The optional addView does the attaching, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_custom_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomSceneBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.table;
      TableLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Reached only when all three lookups have succeeded. The cast requires the layout's root to
      // be a ScrollView, otherwise it throws ClassCastException.
      return new DialogCustomSceneBinding((ScrollView) rootView, table, back, submit);
    }
    // Lookups run in the order table, back, submit, so when several are absent only the first of
    // these is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
