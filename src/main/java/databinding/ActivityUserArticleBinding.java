/*
 * Binds the user article screen's views: a nested title-bar binding, a content FrameLayout and an
 * inner LinearLayout, all below a LinearLayout root. bind resolves title_bar first and hands that
 * view to MessageTextLayoutBinding.bind, then looks up content_frame and main_layout. The first
 * missing ID is reported by name in a NullPointerException. inflate builds the layout, attaches it
 * only on request and delegates to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import ui.binding.MessageTextLayoutBinding;

/**
 * Binds the views of R.layout.activity_user_article that UserArticleActivity uses.
 */
public final class ActivityUserArticleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Nested binding whose inner views are checked by MessageTextLayoutBinding.bind within the
   * title_bar view, not here.
   */
  @NonNull
  public final MessageTextLayoutBinding titleBar;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * A LinearLayout below the root, separate from root itself, which getRoot returns.
   */
  @NonNull
  public final LinearLayout mainLayout;

  private ActivityUserArticleBinding(@NonNull LinearLayout root, @NonNull MessageTextLayoutBinding titleBar, @NonNull FrameLayout contentFrame, @NonNull LinearLayout mainLayout) {
    this.root = root;
    this.titleBar = titleBar;
    this.contentFrame = contentFrame;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityUserArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; with attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.activity_user_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserArticleBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.title_bar;
      // Fetched as a plain View so a missing include is reported under title_bar before the nested
      // binding runs.
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      MessageTextLayoutBinding titleBar = MessageTextLayoutBinding.bind(titleBarView);

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout; another root type throws a ClassCastException here.
      return new ActivityUserArticleBinding((LinearLayout) rootView, titleBar, contentFrame, mainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
