/*
 * Binds four PtzInfoItem children (model, name, sn, version) that the view_ptz_info layout places
 * directly into a caller-supplied parent. There is no detached inflate: the layout is inflated
 * into the parent, and the parent itself becomes rootView. This is why the root is typed only as
 * View.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.common.widget.PtzInfoItem;

public final class PtzInfoBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final PtzInfoItem model;

  @NonNull
  public final PtzInfoItem name;

  @NonNull
  public final PtzInfoItem sn;

  @NonNull
  public final PtzInfoItem version;

  public PtzInfoBinding(@NonNull View rootView, @NonNull PtzInfoItem model,
      @NonNull PtzInfoItem name, @NonNull PtzInfoItem sn, @NonNull PtzInfoItem version) {
    this.rootView = rootView;
    this.model = model;
    this.name = name;
    this.sn = sn;
    this.version = version;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PtzInfoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is required because the layout is attached to it and then searched; the check throws
    // with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the content to parent, so bind receives parent itself and
    // finds the four items among its children.
    inflater.inflate(R.layout.view_ptz_info, parent);
    return bind(parent);
  }

  @NonNull
  public static PtzInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.model;
      PtzInfoItem model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }

      id = R.id.name;
      PtzInfoItem name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sn;
      PtzInfoItem sn = ViewBindings.findChildViewById(rootView, id);
      if (sn == null) {
        break missingId;
      }

      id = R.id.version;
      PtzInfoItem version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // rootView here is the parent passed to inflate, or whatever view the caller gave bind, with
      // no cast to a specific layout type.
      return new PtzInfoBinding(rootView, model, name, sn, version);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
