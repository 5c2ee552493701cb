/*
 * Gives direct access to the loading indicator, state icon and state text of the white-yellow
 * load-state layout. Instances come from inflate, which builds the tree and delegates to bind, or
 * from bind on an existing root. bind returns only when all three views are present, and otherwise
 * throws naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.widget.LoadRoundView;

/**
 * Binds the views of R.layout.dialog_cam_load_state_white_yellow that CamAlternateChannelStateDialog uses.
 */
public final class DialogCamLoadStateWhiteYellowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Must be a LoadRoundView in the layout. findChildViewById returns a generic type, so a view of
   * another class under this ID fails the implicit cast in bind with ClassCastException.
   */
  @NonNull
  public final LoadRoundView loadingView;

  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final TextView stateText;

  private DialogCamLoadStateWhiteYellowBinding(@NonNull FrameLayout rootView, @NonNull LoadRoundView loadingView, @NonNull ImageView stateIcon, @NonNull TextView stateText) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.stateIcon = stateIcon;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCamLoadStateWhiteYellowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCamLoadStateWhiteYellowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout parameters. The root is added to it below and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cam_load_state_white_yellow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCamLoadStateWhiteYellowBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      // Lookups stop at the first absent view. For example, if loading_view and state_icon exist
      // but state_text does not, id stays at state_text and the message names it.
      id = R.id.loading_view;
      LoadRoundView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.state_icon;
      ImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      id = R.id.state_text;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout's root has another
      // type.
      return new DialogCamLoadStateWhiteYellowBinding((FrameLayout) rootView, loadingView, stateIcon, stateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
