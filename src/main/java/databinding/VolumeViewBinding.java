/*
 * Gives typed access to a volume label and a vertical percent view within one layout. inflate
 * builds the layout and hands the root to bind. bind finds the two views below it in order, label
 * first, and returns them wrapped, or throws naming whichever ID was not found first.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;
import com.dorratec.editor.widget.CustomerPercentVerticalView;

/**
 * Binds the views of R.layout.volume_view that ChoosenNextActivity uses.
 */
public final class VolumeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView volumeText;

  @NonNull
  public final CustomerPercentVerticalView volumeView;

  private VolumeViewBinding(@NonNull LinearLayout rootView, @NonNull TextView volumeText, @NonNull CustomerPercentVerticalView volumeView) {
    this.rootView = rootView;
    this.volumeText = volumeText;
    this.volumeView = volumeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VolumeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, nothing is added and no layout parameters come from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VolumeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; adding happens below and needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.volume_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VolumeViewBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.volume_text;
      TextView volumeText = ViewBindings.findChildViewById(rootView, id);
      if (volumeText == null) {
        break missingId;
      }

      id = R.id.volume_view;
      // Reached only when volume_text was found, so a message naming volume_view means the label
      // exists and the percent view does not.
      CustomerPercentVerticalView volumeView = ViewBindings.findChildViewById(rootView, id);
      if (volumeView == null) {
        break missingId;
      }

      return new VolumeViewBinding((LinearLayout) rootView, volumeText, volumeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
