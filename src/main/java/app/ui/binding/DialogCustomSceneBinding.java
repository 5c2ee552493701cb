/*
 * Binds the custom scene dialog, whose root is a ScrollView holding a back text, a submit text and
 * a TableLayout. bind resolves the three children by id and returns a binding only when all of
 * them exist; otherwise it throws and names the first id it could not find. inflate creates the
 * layout and then calls bind.
 */
package app.ui.binding;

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

import org.opencv.R;

public final class DialogCustomSceneBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TableLayout tableLayout;

  public DialogCustomSceneBinding(@NonNull ScrollView rootView, @NonNull TextView back,
      @NonNull TextView submit, @NonNull TableLayout tableLayout) {
    this.rootView = rootView;
    this.back = back;
    this.submit = submit;
    this.tableLayout = tableLayout;
  }

  @NonNull
  public ScrollView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomSceneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // back is taken from the R class imported at the top of the file, and submit and tableLayout
      // from another, fully qualified one; lookup depends only on the integer ids.
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView.
      return new DialogCustomSceneBinding((ScrollView) rootView, back, submit, tableLayout);
    }
    // Only a break reaches this line, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogCustomSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching it gives the root its LayoutParams; addView is called on
    // parent only when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(com.dorratec.zyplay.R.layout.dialog_custom_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
