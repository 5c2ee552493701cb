/*
 * Binds the live-state view layout: a LinearLayout root plus two images, a generic connecting view
 * and two text views. The inflate overloads create the tree and delegate to bind, whose lookups
 * must all succeed before the private constructor stores the references; the root is kept private
 * and reached only through getRoot.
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
 * Binds the views of R.layout.live_state_view that LiveStateView uses.
 */
public final class LiveStateViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageConnect;

  /**
   * Typed as plain View, so any view type carrying view_connecting passes the lookup.
   */
  @NonNull
  public final View viewConnecting;

  @NonNull
  public final ImageView imageVoice;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textState;

  private LiveStateViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageConnect, @NonNull View viewConnecting, @NonNull ImageView imageVoice, @NonNull TextView textTime, @NonNull TextView textState) {
    this.rootView = rootView;
    this.imageConnect = imageConnect;
    this.viewConnecting = viewConnecting;
    this.imageVoice = imageVoice;
    this.textTime = textTime;
    this.textState = textState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_state_view, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; with a null parent this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStateViewBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // ViewBindings.findChildViewById searches the root's children and their descendants, not the
    // root itself; a root that is not a ViewGroup yields null for every ID, so bind would report
    // image_connect.
    missingId: {
      id = R.id.image_connect;
      // The generic result is assigned straight to ImageView, so a view of another type under
      // image_connect throws ClassCastException here instead of reaching the missing-view path.
      ImageView imageConnect = ViewBindings.findChildViewById(rootView, id);
      if (imageConnect == null) {
        break missingId;
      }

      id = R.id.view_connecting;
      View viewConnecting = ViewBindings.findChildViewById(rootView, id);
      if (viewConnecting == null) {
        break missingId;
      }

      id = R.id.image_voice;
      ImageView imageVoice = ViewBindings.findChildViewById(rootView, id);
      if (imageVoice == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.text_state;
      TextView textState = ViewBindings.findChildViewById(rootView, id);
      if (textState == null) {
        break missingId;
      }

      return new LiveStateViewBinding((LinearLayout) rootView, imageConnect, viewConnecting, imageVoice, textTime, textState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
