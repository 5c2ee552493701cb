/*
 * Binds a fragment layout made of a RecyclerView and two included sub-layouts under a FrameLayout
 * root. The includes are found by ID and passed to TransitionContentBinding.bind and
 * TransitionLayoutConfirmBinding.bind, so their inner views are reached through those nested
 * objects. Each nested bind runs right after its include is found and before the next lookup, so a
 * failure inside an include is thrown first.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

/**
 * Binds the views of R.layout.fragment_transition that TransitionFragment uses.
 */
public final class TransitionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvTransition;

  /**
   * Named for the ID layout_add_video but typed as TransitionContentBinding, whose fields are
   * flAdd, ivAdd and tvAdd.
   */
  @NonNull
  public final TransitionContentBinding layoutAddVideo;

  /**
   * Nested binding holding ivCancel and ivConfirm.
   */
  @NonNull
  public final TransitionLayoutConfirmBinding layoutConfirm;

  private TransitionBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvTransition, @NonNull TransitionContentBinding layoutAddVideo, @NonNull TransitionLayoutConfirmBinding layoutConfirm) {
    this.rootView = rootView;
    this.rvTransition = rvTransition;
    this.layoutAddVideo = layoutAddVideo;
    this.layoutConfirm = layoutConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind searches the new FrameLayout root and not parent.
    View root = inflater.inflate(R.layout.fragment_transition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransitionBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      // The list is only looked up here; setting its adapter and layout manager is left to the
      // caller.
      id = R.id.rv_transition;
      RecyclerView rvTransition = ViewBindings.findChildViewById(rootView, id);
      if (rvTransition == null) {
        break missingId;
      }

      id = R.id.layout_add_video;
      View layoutAddVideoView = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddVideoView == null) {
        break missingId;
      }
      // Throws NullPointerException from TransitionContentBinding.bind if fl_add, iv_add or tv_add
      // is missing inside the include, or ClassCastException if the include's root is not a
      // LinearLayout.
      TransitionContentBinding layoutAddVideo = TransitionContentBinding.bind(layoutAddVideoView);

      id = R.id.layout_confirm;
      View layoutConfirmView = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirmView == null) {
        break missingId;
      }
      // The same rule applies to the confirm include: iv_cancel and iv_confirm must both be inside
      // it.
      TransitionLayoutConfirmBinding layoutConfirm = TransitionLayoutConfirmBinding.bind(layoutConfirmView);

      // The outer root must be a FrameLayout for this cast to succeed.
      return new TransitionBinding((FrameLayout) rootView, rvTransition, layoutAddVideo, layoutConfirm);
    }
    // Reached with id at rv_transition, layout_add_video or layout_confirm. Failures inside the
    // includes never get here, because they throw from the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
