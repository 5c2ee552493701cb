/*
 * Binds a LinearLayout dialog layout with a RadioGroup, a FrameLayout content area, a TextView,
 * four Buttons and an EditText for a URL. inflate creates the tree and can attach it. bind
 * resolves the eight children in a fixed order and stops at the first missing one. The binding
 * only keeps references; it sets no values or listeners.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.rtmp_url that SetupDialogFragment uses.
 */
public final class RtmpUrlBinding implements ViewBinding {
  /**
   * Public in this binding, so callers can reach the root through this field as well as through
   * getRoot; both give the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView tvStart;

  /**
   * Each of the four Button fields needs a Button, or a subclass of it, under its ID in the
   * layout; otherwise the cast in bind fails.
   */
  @NonNull
  public final Button liveTypeOneButton;

  @NonNull
  public final Button liveTypeTwoButton;

  @NonNull
  public final Button rtmpButton;

  @NonNull
  public final Button confirmButton;

  /**
   * Holds the view with ID et_rtmp_url; the field name differs from the ID.
   */
  @NonNull
  public final EditText urlInput;

  private RtmpUrlBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup radioGroup, @NonNull FrameLayout contentFrame, @NonNull TextView tvStart, @NonNull Button liveTypeOneButton, @NonNull Button liveTypeTwoButton, @NonNull Button rtmpButton, @NonNull Button confirmButton, @NonNull EditText urlInput) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.contentFrame = contentFrame;
    this.tvStart = tvStart;
    this.liveTypeOneButton = liveTypeOneButton;
    this.liveTypeTwoButton = liveTypeTwoButton;
    this.rtmpButton = rtmpButton;
    this.confirmButton = confirmButton;
    this.urlInput = urlInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RtmpUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached. Only when attachToParent is true is the root added to parent, which must
   * then be non-null.
   */
  @NonNull
  public static RtmpUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rtmp_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtmpUrlBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Eight lookups in the order below. For example, if rtmp_button is missing, confirm_button and
    // et_rtmp_url are never searched and rtmp_button is the ID in the exception.
    missingId: {
      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.live_type_one_button;
      Button liveTypeOneButton = ViewBindings.findChildViewById(rootView, id);
      if (liveTypeOneButton == null) {
        break missingId;
      }

      id = R.id.live_type_two_button;
      Button liveTypeTwoButton = ViewBindings.findChildViewById(rootView, id);
      if (liveTypeTwoButton == null) {
        break missingId;
      }

      id = R.id.rtmp_button;
      Button rtmpButton = ViewBindings.findChildViewById(rootView, id);
      if (rtmpButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.et_rtmp_url;
      EditText urlInput = ViewBindings.findChildViewById(rootView, id);
      if (urlInput == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and runs only once all eight children were found.
      return new RtmpUrlBinding((LinearLayout) rootView, radioGroup, contentFrame, tvStart, liveTypeOneButton, liveTypeTwoButton, rtmpButton, confirmButton, urlInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
