/*
 * Binds the Wi-Fi dialog's header: an icon and two text views. The camera Wi-Fi binding calls bind
 * on its layout_header child, so a header without iv_wifi, tv_hint or tv_tip makes that whole
 * dialog binding fail. The error names the missing header id rather than the header's own.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.black_card_wifi_header that BlackCardCameraWifiDialog uses.
 */
public final class BlackCardWifiHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTip;

  /**
   * Private; instances come only from bind once all three children are found.
   */
  private BlackCardWifiHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWifi, @NonNull TextView tvHint, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivWifi = ivWifi;
    this.tvHint = tvHint;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackCardWifiHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackCardWifiHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the header's own root; with attach true, inflate would
    // return the parent.
    View root = inflater.inflate(R.layout.black_card_wifi_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackCardWifiHeaderBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Lookups run in the order iv_wifi, tv_hint, tv_tip; the first one absent leaves its id here
    // and ends the search.
    missingId: {
      id = R.id.iv_wifi;
      // A view with this id that is not an ImageView throws ClassCastException on assignment
      // rather than breaking out.
      ImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The bound root must be a LinearLayout, or the cast throws.
      return new BlackCardWifiHeaderBinding((LinearLayout) rootView, ivWifi, tvHint, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing id, for example ending in
    // id/tv_hint.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
