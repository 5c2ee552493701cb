/*
 * Builds a dialog rooted in a LinearLayout that is made of two nested bindings, one for
 * cover_title_bar and one for cover_content, and holds no views of its own. bind finds each
 * container and immediately delegates to that binding's own bind, so the child views are resolved
 * and checked there. Both inflate overloads lead to bind.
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
 * Binds the views of R.layout.fragment_choose_cover_dialog that ChooseCoverDialogFragment uses.
 */
public final class CoverDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by CoverTitleBarBinding.bind from the cover_title_bar view.
   */
  @NonNull
  public final CoverTitleBarBinding coverTitleBar;

  @NonNull
  public final CoverBodyBinding coverContent;

  /**
   * Private, so both nested bindings are always produced by bind.
   */
  private CoverDialogBinding(@NonNull LinearLayout rootView, @NonNull CoverTitleBarBinding coverTitleBar, @NonNull CoverBodyBinding coverContent) {
    this.rootView = rootView;
    this.coverTitleBar = coverTitleBar;
    this.coverContent = coverContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoverDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoverDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so bind always gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_choose_cover_dialog, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoverDialogBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.cover_title_bar;
      View coverTitleBarView = ViewBindings.findChildViewById(rootView, id);
      if (coverTitleBarView == null) {
        break missingId;
      }
      // Runs before cover_content is looked up, so an exception thrown inside this call ends
      // binding without cover_content being checked.
      CoverTitleBarBinding coverTitleBar = CoverTitleBarBinding.bind(coverTitleBarView);

      id = R.id.cover_content;
      View coverContentView = ViewBindings.findChildViewById(rootView, id);
      if (coverContentView == null) {
        break missingId;
      }
      // CoverBodyBinding.bind casts coverContentView to LinearLayout and finds cover_image,
      // time_text and video_view beneath it. A missing one there is reported by that call, not by
      // this method's message.
      CoverBodyBinding coverContent = CoverBodyBinding.bind(coverContentView);

      // Reached only when both containers are found and both nested binds have returned.
      return new CoverDialogBinding((LinearLayout) rootView, coverTitleBar, coverContent);
    }
    // Covers only a missing container. Failures inside the nested binds are thrown from those
    // calls.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
