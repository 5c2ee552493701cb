/*
 * Wraps the language screen's inflated layout: a LinearLayout root holding an included title bar
 * and a RadioGroup with ID language_group. inflate builds the tree and calls bind. bind looks up
 * each required child in a fixed order and wraps the title bar's view in its own
 * MessageLayoutBinding. It throws a NullPointerException naming the first ID it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import ui.binding.MessageLayoutBinding;

/**
 * Binds the views of R.layout.fragment_language that LanguageFragment uses.
 */
public final class FragmentLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding that bind creates from the child view with ID title_bar, not from this root.
   */
  @NonNull
  public final MessageLayoutBinding titleBar;

  @NonNull
  public final RadioGroup languageGroup;

  private FragmentLanguageBinding(@NonNull LinearLayout rootView, @NonNull MessageLayoutBinding titleBar, @NonNull RadioGroup languageGroup) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.languageGroup = languageGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // title_bar is checked before language_group, so a layout missing both views reports
      // title_bar.
      MessageLayoutBinding titleBar = MessageLayoutBinding.bind(titleBarView);

      id = R.id.language_group;
      RadioGroup languageGroup = ViewBindings.findChildViewById(rootView, id);
      if (languageGroup == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentLanguageBinding((LinearLayout) rootView, titleBar, languageGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
