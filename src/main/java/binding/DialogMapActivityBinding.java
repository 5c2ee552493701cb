/*
 * Gives ActivityDialogFragment's layout typed access to a poster ImageView, four TextViews and one
 * Button under a LinearLayout root. Either inflate overload ends in bind. bind resolves the six
 * children in declaration order and throws on the first absent one, so a returned binding never
 * holds a null field.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

/**
 * Binds the views of R.layout.dialog_map_activity that ActivityDialogFragment uses.
 */
public final class DialogMapActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView posterView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final TextView participantView;

  @NonNull
  public final Button actionButton;

  private DialogMapActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView posterView, @NonNull TextView nameView, @NonNull TextView timeView, @NonNull TextView addressView, @NonNull TextView participantView, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.posterView = posterView;
    this.nameView = nameView;
    this.timeView = timeView;
    this.addressView = addressView;
    this.participantView = participantView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no parent-derived layout params and
   * stays detached.
   */
  @NonNull
  public static DialogMapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's LayoutParams here, and attaching happens in the next step. So
    // attachToParent true with a null parent fails with a NullPointerException in addView.
    View root = inflater.inflate(R.layout.dialog_map_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: poster_view, name_view and time_view are present but address_view is absent. The
   * block breaks while id is R.id.address_view, and the exception names that ID. participant_view
   * and action_button are not searched.
   */
  @NonNull
  public static DialogMapActivityBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.poster_view;
      ImageView posterView = ViewBindings.findChildViewById(rootView, id);
      if (posterView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.address_view;
      TextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.participant_view;
      TextView participantView = ViewBindings.findChildViewById(rootView, id);
      if (participantView == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // rootView itself is not looked up, only cast, so it must be a LinearLayout.
      return new DialogMapActivityBinding((LinearLayout) rootView, posterView, nameView, timeView, addressView, participantView, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
