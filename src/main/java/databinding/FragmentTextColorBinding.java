/*
 * Binds the text-color layout's root, its color container and a nested panel that has its own
 * binding class. bind finds the container and the panel's root view by ID, then hands that view to
 * FragmentTextColorPanelBinding.bind. The panel's own required views are therefore checked too,
 * and their absence throws from there.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

/**
 * Binds the views of R.layout.fragment_text_color that TextColorFragmet uses.
 */
public final class FragmentTextColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout colorContainer;

  @NonNull
  public final FragmentTextColorPanelBinding panel;

  private FragmentTextColorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout colorContainer, @NonNull FragmentTextColorPanelBinding panel) {
    this.rootView = rootView;
    this.colorContainer = colorContainer;
    this.panel = panel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the view is attached only when asked, and then a non-null parent is
    // needed.
    View root = inflater.inflate(R.layout.fragment_text_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextColorBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.color_container;
      LinearLayout colorContainer = ViewBindings.findChildViewById(rootView, id);
      if (colorContainer == null) {
        break missingId;
      }

      id = R.id.panel;
      // The included panel is looked up as a plain View because its type is checked by the nested
      // binding, not here.
      View panelView = ViewBindings.findChildViewById(rootView, id);
      if (panelView == null) {
        break missingId;
      }
      // A missing view inside the panel throws from the nested bind with that view's own ID, not
      // with R.id.panel.
      FragmentTextColorPanelBinding panel = FragmentTextColorPanelBinding.bind(panelView);

      return new FragmentTextColorBinding((LinearLayout) rootView, colorContainer, panel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
