/*
 * Binds the activity_test layout, made of an included title bar and two RecyclerViews. bind finds
 * each by id in order and wraps the title bar's root in a WidgetSupportTitlebarBinding. It builds
 * this binding only when all three are found; otherwise it throws naming the first absent id.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

public final class TestActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A nested binding rather than a view; its root is the view found under layout_title.
   */
  @NonNull
  public final WidgetSupportTitlebarBinding layoutTitle;

  @NonNull
  public final RecyclerView rvAdd;

  @NonNull
  public final RecyclerView rvEdit;

  public TestActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull WidgetSupportTitlebarBinding layoutTitle, @NonNull RecyclerView rvAdd,
      @NonNull RecyclerView rvEdit) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.rvAdd = rvAdd;
    this.rvEdit = rvEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the view is added only below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The included title bar is bound immediately after it is found, before the two lists are
      // searched.
      WidgetSupportTitlebarBinding binding_layoutTitle = WidgetSupportTitlebarBinding.bind(layoutTitle);

      id = R.id.rv_add;
      RecyclerView rvAdd = ViewBindings.findChildViewById(rootView, id);
      if (rvAdd == null) {
        break missingId;
      }

      id = R.id.rv_edit;
      RecyclerView rvEdit = ViewBindings.findChildViewById(rootView, id);
      if (rvEdit == null) {
        break missingId;
      }

      return new TestActivityBinding((RelativeLayout) rootView, binding_layoutTitle, rvAdd, rvEdit);
    }
    // id still holds whichever lookup failed; for example, with the title bar and rv_add present
    // but rv_edit absent, it is R.id.rv_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
