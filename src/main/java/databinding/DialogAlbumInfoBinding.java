/*
 * Binds an information layout of six label rows, each a LinearLayout paired with a value TextView:
 * date, camera, device, size, format and location. It also binds a close button. inflate creates
 * the tree and bind resolves all thirteen children in order, creating the binding only when every
 * one is present. Callers can therefore show or fill any row without null checks, and the
 * references stay fixed for the binding's life.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_album_info that AlbumInfoDialogFragment uses.
 */
public final class DialogAlbumInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final LinearLayout layoutCamera;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final LinearLayout layoutDevice;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final LinearLayout layoutSize;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final LinearLayout layoutFormat;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvFormat;

  @NonNull
  public final Button btnClose;

  /**
   * The thirteen arguments include six LinearLayouts and six TextViews, so swapping two of the
   * same type compiles unnoticed. For example, exchanging tvLocation and tvFormat would write each
   * value into the other row. Keep this order the same as the constructor call in bind.
   */
  private DialogAlbumInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutDate, @NonNull TextView tvDate, @NonNull LinearLayout layoutCamera, @NonNull TextView tvCamera, @NonNull LinearLayout layoutDevice, @NonNull TextView tvDevice, @NonNull LinearLayout layoutSize, @NonNull TextView tvSize, @NonNull LinearLayout layoutFormat, @NonNull LinearLayout layoutLocation, @NonNull TextView tvLocation, @NonNull TextView tvFormat, @NonNull Button btnClose) {
    this.rootView = rootView;
    this.layoutDate = layoutDate;
    this.tvDate = tvDate;
    this.layoutCamera = layoutCamera;
    this.tvCamera = tvCamera;
    this.layoutDevice = layoutDevice;
    this.tvDevice = tvDevice;
    this.layoutSize = layoutSize;
    this.tvSize = tvSize;
    this.layoutFormat = layoutFormat;
    this.layoutLocation = layoutLocation;
    this.tvLocation = tvLocation;
    this.tvFormat = tvFormat;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlbumInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout parameters to the inflater. Attaching happens through addView,
   * which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static DialogAlbumInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_album_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlbumInfoBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Each ID is stored before its search, so a break reports the first view missing in this
    // order. For example, if tv_size is absent, the seven lookups before it pass and id is
    // R.id.tv_size. If layout_format and tv_format are both absent, the message names
    // layout_format, since it is ninth and tv_format is twelfth.
    missingId: {
      id = R.id.layout_date;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.layout_camera;
      LinearLayout layoutCamera = ViewBindings.findChildViewById(rootView, id);
      if (layoutCamera == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.layout_device;
      LinearLayout layoutDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutDevice == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.layout_size;
      LinearLayout layoutSize = ViewBindings.findChildViewById(rootView, id);
      if (layoutSize == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.layout_format;
      LinearLayout layoutFormat = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormat == null) {
        break missingId;
      }

      id = R.id.layout_location;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_format;
      // tv_format is searched after the location row, unlike the layout order of the format row.
      // When both a format view and a location view are missing, the format row's LinearLayout or
      // the location views are reported before tv_format.
      TextView tvFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvFormat == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogAlbumInfoBinding((LinearLayout) rootView, layoutDate, tvDate, layoutCamera, tvCamera, layoutDevice, tvDevice, layoutSize, tvSize, layoutFormat, layoutLocation, tvLocation, tvFormat, btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
