/*
 * Binds the Wi-Fi dialog layout's SSID text, password field, refresh icon, network list and three
 * action views to fields, under a ConstraintLayout root. inflate builds the tree and delegates to
 * bind. bind checks the seven IDs in a fixed order and returns a fully filled instance, or throws
 * naming the first missing ID. The list is held as a RecyclerView, so callers can attach an
 * adapter and layout manager through this field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_spc_wifi that SpcWifiDialog uses (its clicks switch on close, back,
 * refresh and connect).
 */
public final class SpcWifiLayoutBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout here, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ssidText;

  @NonNull
  public final EditText passwordText;

  @NonNull
  public final ImageView refreshIcon;

  /**
   * Held as the RecyclerView class itself, so any subclass in the layout satisfies the lookup.
   */
  @NonNull
  public final RecyclerView wifiList;

  /**
   * Close, back and connect are typed only as View. The layout may use any widget for them, but
   * callers get only View methods such as click listeners.
   */
  @NonNull
  public final View closeButton;

  @NonNull
  public final View backButton;

  @NonNull
  public final View connectButton;

  private SpcWifiLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ssidText, @NonNull EditText passwordText, @NonNull ImageView refreshIcon, @NonNull RecyclerView wifiList, @NonNull View closeButton, @NonNull View backButton, @NonNull View connectButton) {
    this.rootView = rootView;
    this.ssidText = ssidText;
    this.passwordText = passwordText;
    this.refreshIcon = refreshIcon;
    this.wifiList = wifiList;
    this.closeButton = closeButton;
    this.backButton = backButton;
    this.connectButton = connectButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpcWifiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpcWifiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false. The parent, if any, only supplies
    // layout params for the root until the explicit add below.
    View root = inflater.inflate(R.layout.dialog_spc_wifi, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpcWifiLayoutBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Example: if ssid_text, password_text and refresh are found but wifi_list is not, id is
    // R.id.wifi_list at the break, the three action views are never searched, and the exception
    // names wifi_list.
    missingId: {
      id = R.id.ssid_text;
      TextView ssidText = ViewBindings.findChildViewById(rootView, id);
      if (ssidText == null) {
        break missingId;
      }

      id = R.id.password_text;
      EditText passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = R.id.wifi_list;
      RecyclerView wifiList = ViewBindings.findChildViewById(rootView, id);
      if (wifiList == null) {
        break missingId;
      }

      id = R.id.close;
      // Any view class passes this lookup, so only a missing ID can fail here.
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.back;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.connect;
      View connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // seven children were found.
      return new SpcWifiLayoutBinding((ConstraintLayout) rootView, ssidText, passwordText, refreshIcon, wifiList, closeButton, backButton, connectButton);
    }
    // id still holds the failed lookup's ID, so the name printed is the missing view's, not the
    // last view in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
