/*
 * Wraps fragment_thumb_video, giving typed access to a CustomerMusicMediaView and a RulerView
 * under a FrameLayout root. inflate delegates to bind. bind looks for customer_music_media first
 * and rule_view second, stops at the first missing one and throws with its resource name.
 * Otherwise the constructor just stores the references.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;
import com.dorratec.editor.music.thumb.CustomerMusicMediaView;
import com.dorratec.playcommon.widget.view.RulerView;

public final class FragmentThumbVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CustomerMusicMediaView customerMusicMedia;

  @NonNull
  public final RulerView ruleView;

  public FragmentThumbVideoBinding(@NonNull FrameLayout rootView,
      @NonNull CustomerMusicMediaView customerMusicMedia, @NonNull RulerView ruleView) {
    this.rootView = rootView;
    this.customerMusicMedia = customerMusicMedia;
    this.ruleView = ruleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThumbVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThumbVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that a given parent only contributes layout params; a null
    // parent with attachToParent true makes the addView call below throw.
    View root = inflater.inflate(R.layout.fragment_thumb_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThumbVideoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception naming its ID.
    int id;
    missingId: {
      id = R.id.customer_music_media;
      // The result is assigned straight to the custom view type, so a view of another class under
      // this ID fails with ClassCastException rather than the missing-ID exception.
      CustomerMusicMediaView customerMusicMedia = ViewBindings.findChildViewById(rootView, id);
      if (customerMusicMedia == null) {
        break missingId;
      }

      id = R.id.rule_view;
      RulerView ruleView = ViewBindings.findChildViewById(rootView, id);
      if (ruleView == null) {
        break missingId;
      }

      // Both children were found by this point. The remaining failure is a ClassCastException if
      // the root is not a FrameLayout.
      return new FragmentThumbVideoBinding((FrameLayout) rootView, customerMusicMedia, ruleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
