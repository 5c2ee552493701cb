/*
 * Binds the fragment_black_card_camera_brand layout: a LinearLayout root holding a RecyclerView
 * and an included title bar. bind finds both children by id and wraps the title bar's view in its
 * own CamSetWidgetTitleBarBinding, so the nested views are reached through that object. A missing
 * child ends bind with a NullPointerException naming the id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class FragmentBlackCardPelmeFenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPelmeFen;

  /**
   * A nested binding rather than a raw view. Reach the title bar's inner views through its fields.
   */
  @NonNull
  public final CamSetWidgetTitleBarBinding titleBar;

  public FragmentBlackCardPelmeFenBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPelmeFen, @NonNull CamSetWidgetTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.rvPelmeFen = rvPelmeFen;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static FragmentBlackCardPelmeFenBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The RecyclerView stored as rvPelmeFen is the one with id rv_camera_brand in this layout.
      id = R.id.rv_camera_brand;
      RecyclerView rvPelmeFen = ViewBindings.findChildViewById(rootView, id);
      if (rvPelmeFen == null) {
        break missingId;
      }

      // This id comes from the com.dorratec.editor R class. The view is found as a plain View
      // because it is only passed on to the nested bind.
      id = com.dorratec.editor.R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Binds the title bar's children against the found view, not the fragment's root, so their
      // lookups search only inside the title bar.
      CamSetWidgetTitleBarBinding binding_titleBar = CamSetWidgetTitleBarBinding.bind(titleBar);

      return new FragmentBlackCardPelmeFenBinding((LinearLayout) rootView, rvPelmeFen,
          binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentBlackCardPelmeFenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlackCardPelmeFenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_black_card_camera_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
