/*
 * Wraps item_music_edit_bottom, a FrameLayout title row with a left image button and a right text
 * label. The root is stored twice, as rootView and titleBar, because bind takes the title bar from
 * the root itself. bind looks up title_leftBtn and then title_rightText and throws, naming the
 * first one missing. FragmentTransitionBinding calls this bind on its included view, so the same
 * requirements apply there.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

public final class ItemMusicEditBottomBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The same object as rootView, taken from the root in bind rather than found by ID.
   */
  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final ImageButton titleLeftBtn;

  @NonNull
  public final TextView titleRightText;

  public ItemMusicEditBottomBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout titleBar, @NonNull ImageButton titleLeftBtn,
      @NonNull TextView titleRightText) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.titleLeftBtn = titleLeftBtn;
    this.titleRightText = titleRightText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicEditBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicEditBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so a given parent contributes only layout params; attaching with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_music_edit_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicEditBottomBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception naming its ID.
    int id;
    missingId: {
      // The cast comes before any lookup. A root of another type throws ClassCastException before
      // either ID is checked.
      FrameLayout titleBar = (FrameLayout) rootView;

      id = R.id.title_leftBtn;
      ImageButton titleLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftBtn == null) {
        break missingId;
      }

      id = R.id.title_rightText;
      TextView titleRightText = ViewBindings.findChildViewById(rootView, id);
      if (titleRightText == null) {
        break missingId;
      }

      // rootView and titleBar receive the same FrameLayout.
      return new ItemMusicEditBottomBinding((FrameLayout) rootView, titleBar, titleLeftBtn,
          titleRightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
