/*
 * Binds a footer layout whose views are inflated straight into a caller's container, so the
 * binding has no root of its own and rootView is that container. inflate requires a parent, adds
 * the layout's views to it, then binds against the parent. bind succeeds only if a title_exit
 * ImageButton is found among the parent's children; otherwise it throws a NullPointerException
 * naming the id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class LayoutPlayNetTitleFooterBinding implements ViewBinding {
  /**
   * The container passed to inflate or bind, not a view created by this layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageButton titleExit;

  public LayoutPlayNetTitleFooterBinding(@NonNull View rootView,
      @NonNull ImageButton titleExit) {
    this.rootView = rootView;
    this.titleExit = titleExit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayNetTitleFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the annotation is not enforced at run time; a null parent fails
    // here, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the footer's views to parent, so they become its children.
    inflater.inflate(R.layout.layout_play_net_title_footer, parent);
    // Binds against parent because that is where the inflated views now live.
    return bind(parent);
  }

  @NonNull
  public static LayoutPlayNetTitleFooterBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.ViewIds.title_exit;
      ImageButton titleExit = ViewBindings.findChildViewById(rootView, id);
      if (titleExit == null) {
        break missingId;
      }

      // Stores the given root unchanged, without a cast.
      return new LayoutPlayNetTitleFooterBinding(rootView, titleExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
