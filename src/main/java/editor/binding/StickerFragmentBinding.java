/*
 * Binds the fragment_sticker layout: a FrameLayout root holding two image buttons and a
 * RecyclerView. inflate builds the layout and delegates to bind, which looks the three children up
 * in a fixed order and returns a binding only when all are present.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

public final class StickerFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageButton imgAnimationBtn;

  @NonNull
  public final ImageButton imgPictureBtn;

  @NonNull
  public final RecyclerView rvStickerImg;

  public StickerFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton imgAnimationBtn, @NonNull ImageButton imgPictureBtn,
      @NonNull RecyclerView rvStickerImg) {
    this.rootView = rootView;
    this.imgAnimationBtn = imgAnimationBtn;
    this.imgPictureBtn = imgPictureBtn;
    this.rvStickerImg = rvStickerImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so parent only shapes the root's layout params; the optional add
    // follows and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run animation button, picture button, then list; the first null breaks out with id
    // still set to it, so if both buttons exist but rv_sticker_img does not, the exception names
    // rv_sticker_img.
    missingId: {
      id = R.id.img_animationBtn;
      ImageButton imgAnimationBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgAnimationBtn == null) {
        break missingId;
      }

      id = R.id.img_pictureBtn;
      ImageButton imgPictureBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgPictureBtn == null) {
        break missingId;
      }

      id = R.id.rv_sticker_img;
      RecyclerView rvStickerImg = ViewBindings.findChildViewById(rootView, id);
      if (rvStickerImg == null) {
        break missingId;
      }

      return new StickerFragmentBinding((FrameLayout) rootView, imgAnimationBtn, imgPictureBtn,
          rvStickerImg);
    }
    // Converts the numeric id into its readable resource name so the message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
