/*
 * Wraps the scene mode screen's inflated layout: a LinearLayout root with an included title bar
 * (ID title) and a RecyclerView with ID scene_list. inflate creates the tree and delegates to
 * bind. bind finds both children in order and wraps the title view in a TitleBarBinding. It
 * returns the holder, or throws naming the missing ID.
 */
package app.databinding;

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

/**
 * Binds the views of R.layout.fragment_scene_mode that SceneModeFragment uses.
 */
public final class FragmentSceneModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarBinding title;

  @NonNull
  public final RecyclerView sceneList;

  private FragmentSceneModeBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding title, @NonNull RecyclerView sceneList) {
    this.rootView = rootView;
    this.title = title;
    this.sceneList = sceneList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSceneModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSceneModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scene_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSceneModeBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.title;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, so an ID placed on the root is not found here.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      TitleBarBinding title = TitleBarBinding.bind(titleView);

      id = R.id.scene_list;
      // The generic lookup is cast to RecyclerView on assignment, so a view with this ID but of
      // another type fails with a ClassCastException.
      RecyclerView sceneList = ViewBindings.findChildViewById(rootView, id);
      if (sceneList == null) {
        break missingId;
      }

      return new FragmentSceneModeBinding((LinearLayout) rootView, title, sceneList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
