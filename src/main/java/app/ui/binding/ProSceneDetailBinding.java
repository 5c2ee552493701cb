/*
 * Gives typed access to the scene detail view: cancel and save buttons, a guideline and a recycler
 * view, inside a ConstraintLayout root. inflate builds view_pro_scene_detail and passes it to
 * bind. bind resolves the four children by id and throws, naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

public final class ProSceneDetailBinding implements ViewBinding {

  @NonNull public final ConstraintLayout root;

  @NonNull public final Button cancelButton;

  @NonNull public final Guideline guideline;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final Button saveButton;

  public ProSceneDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancel,
      @NonNull Guideline guideline, @NonNull RecyclerView recyclerView, @NonNull Button save) {
    this.root = rootView;
    this.cancelButton = cancel;
    this.guideline = guideline;
    this.recyclerView = recyclerView;
    this.saveButton = save;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProSceneDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProSceneDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only shapes the layout params. A true
    // attachToParent with a null parent throws on the next step.
    View root = inflater.inflate(com.dorratec.zyplay.R.layout.view_pro_scene_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProSceneDetailBinding bind(@NonNull View rootView) {
    // Tracks the current lookup id so that the message after the labeled block can name the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = com.dorratec.ui.R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed. A wrong root type therefore
      // shows up as ClassCastException, not as the missing-id error.
      return new ProSceneDetailBinding((ConstraintLayout) rootView, cancel, guideline,
          recyclerView, save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the missing view through its resource name, so the failing id is readable without
    // mapping numbers by hand.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
