/*
 * Builds a layout rooted in a ConstraintLayout. Its controls container becomes a nested
 * ClipSizeControlsBinding, and four TextViews and a CustomerLine are found directly. Both inflate
 * overloads lead to bind, which resolves the nested controls first. A missing child inside the
 * controls container is therefore reported by ClipSizeControlsBinding's own bind before tv4
 * through ly are checked. The later lookups stop at the first absent ID and throw, naming its
 * resource.
 */
package databinding;

import com.dorratec.editor.widget.CustomerLine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

/**
 * Binds the views of R.layout.fragment_clip_size that SizeFragment uses.
 */
public final class ClipSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding whose three views are searched for beneath the controls container, not across
   * the whole root.
   */
  @NonNull
  public final ClipSizeControlsBinding controls;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final CustomerLine ly;

  /**
   * Arguments come in bind's lookup order: tv4, tv5, tv1, tv6. All four are TextView, so swapping
   * two would still compile but store the wrong views.
   */
  private ClipSizeBinding(@NonNull ConstraintLayout rootView, @NonNull ClipSizeControlsBinding controls, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv1, @NonNull TextView tv6, @NonNull CustomerLine ly) {
    this.rootView = rootView;
    this.controls = controls;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv1 = tv1;
    this.tv6 = tv6;
    this.ly = ly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClipSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClipSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is always the layout root that bind expects; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_clip_size, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClipSizeBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.controls;
      View controlsView = ViewBindings.findChildViewById(rootView, id);
      if (controlsView == null) {
        break missingId;
      }
      // ClipSizeControlsBinding.bind casts controlsView to LinearLayout and looks for check_box,
      // range_text and time_text beneath it. The controls view must therefore be a LinearLayout
      // that holds all three.
      ClipSizeControlsBinding controls = ClipSizeControlsBinding.bind(controlsView);

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.ly;
      CustomerLine ly = ViewBindings.findChildViewById(rootView, id);
      if (ly == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds. The root must be a ConstraintLayout, otherwise
      // the cast throws ClassCastException.
      return new ClipSizeBinding((ConstraintLayout) rootView, controls, tv4, tv5, tv1, tv6, ly);
    }
    // id still holds the ID that failed, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
