/*
 * Binds the pro timelapse dialog layout: two ProSettingItem rows for duration and shutter
 * interval, generation-time, start and info labels, and a ScrollView. Both inflate overloads end
 * in bind. bind resolves the six children in a fixed order and builds the binding only when all
 * are found. Otherwise it throws a NullPointerException naming the first missing id. The
 * constructor takes infoText last but assigns it third, so positional order matters when calling
 * it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.pro.ui.view.ProSettingItem;

public final class ProTimelapseDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A custom view type, so the layout must declare a ProSettingItem under this id or the typed
   * lookup result will not match.
   */
  @NonNull
  public final ProSettingItem duration;

  @NonNull
  public final TextView generationTime;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ProSettingItem shutterInterval;

  @NonNull
  public final TextView startText;

  /**
   * Argument order differs from field order: infoText comes last here. Both startText and infoText
   * are TextViews, so a swapped call would compile but bind the wrong labels.
   */
  public ProTimelapseDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProSettingItem duration, @NonNull TextView generationTime,
      @NonNull ScrollView scrollView, @NonNull ProSettingItem shutterInterval,
      @NonNull TextView startText, @NonNull TextView infoText) {
    this.rootView = rootView;
    this.duration = duration;
    this.generationTime = generationTime;
    this.infoText = infoText;
    this.scrollView = scrollView;
    this.shutterInterval = shutterInterval;
    this.startText = startText;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProTimelapseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProTimelapseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_pro_timelapse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProTimelapseDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.duration;
      ProSettingItem duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.generation_time;
      TextView generationTime = ViewBindings.findChildViewById(rootView, id);
      if (generationTime == null) {
        break missingId;
      }

      // The ScrollView is bound from the id scrollView2.
      id = R.id.scrollView2;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shutter_interval;
      ProSettingItem shutterInterval = ViewBindings.findChildViewById(rootView, id);
      if (shutterInterval == null) {
        break missingId;
      }

      // This id comes from the com.dorratec.ui R class, not this app's.
      id = com.dorratec.ui.R.id.start;
      TextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      // infoText is bound from the id textView4 and passed last to the constructor.
      id = R.id.textView4;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ProTimelapseDialogBinding((ConstraintLayout) rootView, duration, generationTime,
          scrollView, shutterInterval, startText, infoText);
    }
    // id names the lookup that failed. A missing start label reports the id from the other
    // package's R class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
