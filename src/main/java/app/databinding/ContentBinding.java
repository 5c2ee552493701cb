/*
 * Binds the content layout's title row (title text, a left image button, two right buttons), its
 * status text, its Wi-Fi settings and close image buttons, and an action button, all inside a
 * LinearLayout root. Every instance comes from bind, reached directly or through inflate. bind
 * resolves the eight views by ID in a fixed order. The fields are public and final, so holders of
 * the binding read the views straight off it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.content that CamChannelDialog, CamFocusPhotographyDialog, CamLutAddDialog, CamLutAddressDialog, CamLutDialog, CamWifiDialog use.
 */
public final class ContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageButton titleImgLeftBtn;

  @NonNull
  public final Button titleRightBtn;

  @NonNull
  public final Button titleRightBtnOval;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageButton wifiSettingsButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Button actionButton;

  /**
   * Private. bind is its only caller, and it passes views that have all been checked non-null.
   */
  private ContentBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull ImageButton titleImgLeftBtn, @NonNull Button titleRightBtn, @NonNull Button titleRightBtnOval, @NonNull TextView statusText, @NonNull ImageButton wifiSettingsButton, @NonNull ImageButton closeButton, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.titleImgLeftBtn = titleImgLeftBtn;
    this.titleRightBtn = titleRightBtn;
    this.titleRightBtnOval = titleRightBtnOval;
    this.statusText = statusText;
    this.wifiSettingsButton = wifiSettingsButton;
    this.closeButton = closeButton;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when attachToParent is true, then added with addView. A
    // null parent with attachToParent true fails at that addView.
    View root = inflater.inflate(R.layout.content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Lookups run in field order and stop at the first miss. Example: if title_text through
    // status_text resolve but wifi_settings_button does not, the break leaves id at
    // R.id.wifi_settings_button and the views found so far are dropped.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_img_leftBtn;
      ImageButton titleImgLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleImgLeftBtn == null) {
        break missingId;
      }

      id = R.id.title_rightBtn;
      Button titleRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleRightBtn == null) {
        break missingId;
      }

      id = R.id.title_rightBtnOval;
      Button titleRightBtnOval = ViewBindings.findChildViewById(rootView, id);
      if (titleRightBtnOval == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.wifi_settings_button;
      ImageButton wifiSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (wifiSettingsButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast, but only after all eight views were
      // found.
      return new ContentBinding((LinearLayout) rootView, titleText, titleImgLeftBtn, titleRightBtn, titleRightBtnOval, statusText, wifiSettingsButton, closeButton, actionButton);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
