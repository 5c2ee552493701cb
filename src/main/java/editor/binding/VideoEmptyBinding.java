/*
 * Binds the empty-video item, a LinearLayout with no required children. bind performs no id
 * lookups and can never report a missing view. The root fills both fields, so rootLayout and
 * mediaTop are the same object.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorratec.editor.R;

/**
 * View binding for layout item_video_empty.xml; the root also serves as the media top row.
 */
public final class VideoEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout mediaTop;

  public VideoEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMediaTop) {
    this.rootLayout = rootView;
    this.mediaTop = llMediaTop;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static VideoEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoEmptyBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check a binding with null fields could be
    // built. Since no children are looked up, this is the only validation bind performs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout llMediaTop = (LinearLayout) rootView;

    return new VideoEmptyBinding((LinearLayout) rootView, llMediaTop);
  }
}
