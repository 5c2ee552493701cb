/*
 * Exposes an image view and two text views from the view_show_connection_status layout. inflate
 * expands that layout into a required parent and binds against the parent, so the binding's root
 * is the caller's container and the three children are searched for under it. bind can also be
 * called on any view that already holds these ids.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class ConnectionStatusBinding implements ViewBinding {
  /**
   * Kept as a plain View because bind accepts whatever view the ids sit under, including the
   * parent used by inflate.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvStatus;

  public ConnectionStatusBinding(@NonNull View rootView, @NonNull ImageView ivStatus,
      @NonNull TextView tvHint, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvHint = tvHint;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectionStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand since @NonNull is only a compile-time hint; without this check a null parent
    // would reach the inflater instead of failing with this named message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_show_connection_status, parent);
    return bind(parent);
  }

  @NonNull
  public static ConnectionStatusBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // No cast is needed because the root is stored as View, so any root type is accepted once
      // the three ids resolve.
      return new ConnectionStatusBinding(rootView, ivStatus, tvHint, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
