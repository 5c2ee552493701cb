/*
 * Wraps fragment_transition, which holds two included layouts and a RecyclerView under a
 * FrameLayout root. Each included layout's view is found by ID and turned into its own binding. As
 * a result the nested title row reaches callers as an ItemMusicEditBottomBinding with its own
 * typed fields. bind checks the three IDs in order and throws with the resource name of the first
 * one missing.
 */
package editor.binding;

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

public final class FragmentTransitionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A nested binding whose own root is also exposed as its titleBar field.
   */
  @NonNull
  public final ItemMusicEditBottomBinding itemMusicEditBottom;

  @NonNull
  public final ItemTransitionBinding itemTranstion;

  @NonNull
  public final RecyclerView rvTranstion;

  public FragmentTransitionBinding(@NonNull FrameLayout rootView,
      @NonNull ItemMusicEditBottomBinding itemMusicEditBottom,
      @NonNull ItemTransitionBinding itemTranstion, @NonNull RecyclerView rvTranstion) {
    this.rootView = rootView;
    this.itemMusicEditBottom = itemMusicEditBottom;
    this.itemTranstion = itemTranstion;
    this.rvTranstion = rvTranstion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_transition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransitionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception naming its ID.
    int id;
    missingId: {
      id = R.id.item_music_edit_bottom;
      View itemMusicEditBottom = ViewBindings.findChildViewById(rootView, id);
      if (itemMusicEditBottom == null) {
        break missingId;
      }
      // ItemMusicEditBottomBinding.bind casts this view to FrameLayout and requires title_leftBtn
      // and title_rightText inside it. If either is absent, its own NullPointerException passes
      // straight out of this method.
      ItemMusicEditBottomBinding binding_itemMusicEditBottom = ItemMusicEditBottomBinding.bind(itemMusicEditBottom);

      id = R.id.item_transtion;
      View itemTranstion = ViewBindings.findChildViewById(rootView, id);
      if (itemTranstion == null) {
        break missingId;
      }
      // The included view is wrapped by ItemTransitionBinding.bind before id moves on to the next
      // lookup.
      ItemTransitionBinding binding_itemTranstion = ItemTransitionBinding.bind(itemTranstion);

      id = R.id.rv_transtion;
      RecyclerView rvTranstion = ViewBindings.findChildViewById(rootView, id);
      if (rvTranstion == null) {
        break missingId;
      }

      // Reached only when both nested bindings and the RecyclerView exist. The root must still be
      // a FrameLayout for the cast to succeed.
      return new FragmentTransitionBinding((FrameLayout) rootView, binding_itemMusicEditBottom,
          binding_itemTranstion, rvTranstion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
