/*
 * Gives typed, non-null access to the root and seven child views of the live-state layout: five
 * text views plus the stop and close buttons. bind searches for them in field order, from
 * text_frame_rate to button_close, and the first one not found ends the search with a
 * NullPointerException naming it. The inflate overloads only create the view tree and hand it to
 * bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.view_live_state that LiveStateDialog uses.
 */
public final class LiveStateBinding implements ViewBinding {
  /**
   * The root is exposed both as this field and through getRoot; bind casts the passed view to
   * ConstraintLayout, so another root type throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textFrameRate;

  @NonNull
  public final TextView textBitRate;

  @NonNull
  public final TextView textSampleRate;

  @NonNull
  public final TextView textBufferQueueSize;

  @NonNull
  public final TextView textNetwork;

  @NonNull
  public final Button buttonStop;

  @NonNull
  public final Button buttonClose;

  private LiveStateBinding(@NonNull ConstraintLayout root, @NonNull TextView textFrameRate, @NonNull TextView textBitRate, @NonNull TextView textSampleRate, @NonNull TextView textBufferQueueSize, @NonNull TextView textNetwork, @NonNull Button buttonStop, @NonNull Button buttonClose) {
    this.root = root;
    this.textFrameRate = textFrameRate;
    this.textBitRate = textBitRate;
    this.textSampleRate = textSampleRate;
    this.textBufferQueueSize = textBufferQueueSize;
    this.textNetwork = textNetwork;
    this.buttonStop = buttonStop;
    this.buttonClose = buttonClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can create layout params for
    // the root from that parent's type; with a null parent those params are not made.
    View root = inflater.inflate(R.layout.view_live_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStateBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Lookups stop at the first gap: if both text_frame_rate and button_close were absent, id
    // still holds text_frame_rate when the block is left, so only that one is reported.
    missingId: {
      id = R.id.text_frame_rate;
      TextView textFrameRate = ViewBindings.findChildViewById(rootView, id);
      if (textFrameRate == null) {
        break missingId;
      }

      id = R.id.text_bit_rate;
      TextView textBitRate = ViewBindings.findChildViewById(rootView, id);
      if (textBitRate == null) {
        break missingId;
      }

      id = R.id.text_sample_rate;
      TextView textSampleRate = ViewBindings.findChildViewById(rootView, id);
      if (textSampleRate == null) {
        break missingId;
      }

      id = R.id.text_buffer_queue_size;
      TextView textBufferQueueSize = ViewBindings.findChildViewById(rootView, id);
      if (textBufferQueueSize == null) {
        break missingId;
      }

      id = R.id.text_network;
      TextView textNetwork = ViewBindings.findChildViewById(rootView, id);
      if (textNetwork == null) {
        break missingId;
      }

      id = R.id.button_stop;
      Button buttonStop = ViewBindings.findChildViewById(rootView, id);
      if (buttonStop == null) {
        break missingId;
      }

      // button_close is looked up last, so it is checked only after all five text views and the
      // stop button were found.
      id = R.id.button_close;
      Button buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      return new LiveStateBinding((ConstraintLayout) rootView, textFrameRate, textBitRate, textSampleRate, textBufferQueueSize, textNetwork, buttonStop, buttonClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
