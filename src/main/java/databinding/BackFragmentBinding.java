/*
 * Wraps the clip-back layout: a FrameLayout root holding a RecyclerView of frames, an included tip
 * layout and a back image. bind resolves the three children in order. It hands the include's root
 * to BackFragmentTipLayoutBinding.bind, so the nested binding is built and checked as part of this
 * one. A failure at either level stops with a NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

/**
 * Binds the views of R.layout.fragment_clip_back that BackFragment uses.
 */
public final class BackFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvFrames;

  @NonNull
  public final BackFragmentTipLayoutBinding tipLayout;

  @NonNull
  public final ImageView ivBack;

  private BackFragmentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvFrames, @NonNull BackFragmentTipLayoutBinding tipLayout, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.rvFrames = rvFrames;
    this.tipLayout = tipLayout;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true, a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_clip_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackFragmentBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.rv_frames;
      RecyclerView rvFrames = ViewBindings.findChildViewById(rootView, id);
      if (rvFrames == null) {
        break missingId;
      }

      // The include is found by its own ID and then bound separately. If the include's tv_tip is
      // missing, the exception comes from the nested bind and names tv_tip, not tip_layout.
      id = R.id.tip_layout;
      View tipLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (tipLayoutView == null) {
        break missingId;
      }
      BackFragmentTipLayoutBinding tipLayout = BackFragmentTipLayoutBinding.bind(tipLayoutView);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws.
      return new BackFragmentBinding((FrameLayout) rootView, rvFrames, tipLayout, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
