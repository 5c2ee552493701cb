/*
 * Binds an adjustment row laid out in a ConstraintLayout: a name label, a SeekBar and left and
 * right texts around it. bind looks up the four children in field order and returns a binding only
 * when all of them are present. inflate creates the layout and then calls bind, so callers get the
 * same checks either way.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.ui.R;

public final class DialogProMovingTimelapseAdjustBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView left;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView right;

  @NonNull
  public final SeekBar seekBar;

  public DialogProMovingTimelapseAdjustBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView left, @NonNull TextView name, @NonNull TextView right,
      @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.left = left;
    this.name = name;
    this.right = right;
    this.seekBar = seekBar;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProMovingTimelapseAdjustBinding bind(@NonNull View rootView) {
    int id;
    // The ids alternate between two R classes; on a break, id keeps whichever one failed, and the
    // message after the block names it.
    missingId: {
      id = R.id.left;
      TextView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      // If left is present but name is absent, the search stops here, and right and seekBar are
      // never searched.
      id = com.dorratec.zyplay.R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new DialogProMovingTimelapseAdjustBinding((ConstraintLayout) rootView, left, name,
          right, seekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogProMovingTimelapseAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProMovingTimelapseAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null because addView is called on it;
    // otherwise parent only supplies the root's LayoutParams.
    View root = inflater.inflate(com.dorratec.zyplay.R.layout.dialog_pro_moving_timelapse_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
