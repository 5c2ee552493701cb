/*
 * Holds typed references to the views of the Wi-Fi dialog layout, so callers skip repeated
 * lookups. Both inflate overloads end in bind. bind looks up each child by id in a fixed order,
 * wraps the included header in its own binding, and builds the instance only once all nine child
 * references are found. The first missing id stops the lookups and is reported by resource name in
 * a NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_black_card_wifi that BlackCardCameraWifiDialog uses.
 */
public final class BlackCardCameraWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Built by BlackCardWifiHeaderBinding.bind from the view with id layout_header, so the header's
   * icon and texts are reached through this binding rather than as fields here.
   */
  @NonNull
  public final BlackCardWifiHeaderBinding layoutHeader;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final RecyclerView rvWifi;

  @NonNull
  public final TextView tvSsid;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Private, so an instance exists only after bind has found every view, and none of these fields
   * is null.
   */
  private BlackCardCameraWifiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull BlackCardWifiHeaderBinding layoutHeader, @NonNull Button btnConnect, @NonNull RecyclerView rvWifi, @NonNull TextView tvSsid, @NonNull LinearLayout llPassword, @NonNull EditText etPassword, @NonNull LinearLayout llBottom) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.layoutHeader = layoutHeader;
    this.btnConnect = btnConnect;
    this.rvWifi = rvWifi;
    this.tvSsid = tvSsid;
    this.llPassword = llPassword;
    this.etPassword = etPassword;
    this.llBottom = llBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackCardCameraWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackCardCameraWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching. With true, inflate would return the parent
    // instead of the layout's own root, and bind needs that root. The parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.dialog_black_card_wifi, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or addView throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackCardCameraWifiBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id; reaching the
    // return means every view was found.
    missingId: {
      id = R.id.iv_back;
      // Searches the views below rootView. A view found with this id but of another type throws
      // ClassCastException on this assignment.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.layout_header;
      View layoutHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderView == null) {
        break missingId;
      }
      // A child missing inside the header throws from that bind, naming the header's own id, such
      // as tv_tip, rather than layout_header.
      BlackCardWifiHeaderBinding layoutHeader = BlackCardWifiHeaderBinding.bind(layoutHeaderView);

      id = R.id.btn_connect;
      Button btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.rv_wifi;
      RecyclerView rvWifi = ViewBindings.findChildViewById(rootView, id);
      if (rvWifi == null) {
        break missingId;
      }

      id = R.id.tv_ssid;
      TextView tvSsid = ViewBindings.findChildViewById(rootView, id);
      if (tvSsid == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      return new BlackCardCameraWifiBinding((LinearLayout) rootView, ivBack, tvTitle, layoutHeader, btnConnect, rvWifi, tvSsid, llPassword, etPassword, llBottom);
    }
    // Turns the id into its full package:type/entry name, so a missing rv_wifi yields a message
    // ending in id/rv_wifi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
