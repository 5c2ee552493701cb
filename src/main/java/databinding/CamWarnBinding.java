/*
 * Gives typed access to the warning dialog's inner container, its RecyclerView list and its close
 * button. Inflating goes through bind, which looks the three views up by ID below the root in
 * order and constructs the binding only when all are present; otherwise it throws, naming the
 * first absent ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_cam_warn that CamWarnDialog uses.
 */
public final class CamWarnBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view passed to bind, so it is a
   * different view from warnContainer, which is a ConstraintLayout found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout warnContainer;

  @NonNull
  public final RecyclerView warnList;

  @NonNull
  public final Button closeButton;

  private CamWarnBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout warnContainer, @NonNull RecyclerView warnList, @NonNull Button closeButton) {
    this.rootView = rootView;
    this.warnContainer = warnContainer;
    this.warnList = warnList;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamWarnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no LayoutParams are generated for the root, so its layout_ attributes are
    // ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cam_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamWarnBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.warn_container;
      ConstraintLayout warnContainer = ViewBindings.findChildViewById(rootView, id);
      if (warnContainer == null) {
        break missingId;
      }

      id = R.id.warn_list;
      RecyclerView warnList = ViewBindings.findChildViewById(rootView, id);
      if (warnList == null) {
        break missingId;
      }

      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups succeed, so a root of
      // the wrong type fails with ClassCastException rather than with the missing-view message.
      return new CamWarnBinding((ConstraintLayout) rootView, warnContainer, warnList, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
