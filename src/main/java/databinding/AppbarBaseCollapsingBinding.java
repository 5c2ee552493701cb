/*
 * Exposes the app bar layout's back button, title, more button and content frame as final fields.
 * Both inflate overloads end in bind. bind finds the four children in a fixed order and either
 * builds the binding or throws at the first one that is absent, so a binding object always holds
 * all four views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

/**
 * Binds the views of R.layout.appbar_base_collapsing that ArticleDetailActivity uses.
 */
public final class AppbarBaseCollapsingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Button btnMore;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private AppbarBaseCollapsingBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibBack, @NonNull TextView tvTitle, @NonNull Button btnMore, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.tvTitle = tvTitle;
    this.btnMore = btnMore;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppbarBaseCollapsingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static AppbarBaseCollapsingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done separately below so that bind always gets this layout's own root.
    View root = inflater.inflate(R.layout.appbar_base_collapsing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppbarBaseCollapsingBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // A null lookup breaks to the throw below. For example, if tv_title is absent, id still holds
    // R.id.tv_title and btn_more is never looked up.
    missingId: {
      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.btn_more;
      Button btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // The layout's root is expected to be a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new AppbarBaseCollapsingBinding((LinearLayout) rootView, ibBack, tvTitle, btnMore, flContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
