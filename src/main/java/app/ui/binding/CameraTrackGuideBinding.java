/*
 * Binds the dialog_camera_track_guide layout, a LinearLayout root with a button, a check box, a
 * GalleryViewPager and two text views, to typed fields. Both inflate overloads create the view
 * tree detached from any parent unless told to attach it, then pass it to bind. bind resolves the
 * five ids in order and throws on the first one absent, naming it in the message.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.widget.viewgroup.GalleryViewPager;
import com.dorratec.zyplay.R;

public final class CameraTrackGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox cbNoAsk;

  @NonNull
  public final GalleryViewPager guideVpCamera;

  @NonNull
  public final TextView tvGuideContent;

  @NonNull
  public final TextView tvSkip;

  public CameraTrackGuideBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull CheckBox cbNoAsk, @NonNull GalleryViewPager guideVpCamera,
      @NonNull TextView tvGuideContent, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbNoAsk = cbNoAsk;
    this.guideVpCamera = guideVpCamera;
    this.tvGuideContent = tvGuideContent;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraTrackGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller is responsible for
    // placing getRoot() in a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraTrackGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent non-null and attachToRoot false the inflater uses parent to create layout
    // parameters but leaves adding the view to the branch below.
    View root = inflater.inflate(R.layout.dialog_camera_track_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraTrackGuideBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    missingId: {
      // Lookups run in the order btn_next, cb_no_ask, guide_vp_camera, tv_guide_content, tv_skip;
      // this order decides which id the error names when several are missing, e.g. with cb_no_ask
      // and tv_skip both absent only cb_no_ask is reported.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cb_no_ask;
      CheckBox cbNoAsk = ViewBindings.findChildViewById(rootView, id);
      if (cbNoAsk == null) {
        break missingId;
      }

      id = R.id.guide_vp_camera;
      GalleryViewPager guideVpCamera = ViewBindings.findChildViewById(rootView, id);
      if (guideVpCamera == null) {
        break missingId;
      }

      id = R.id.tv_guide_content;
      TextView tvGuideContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideContent == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, after all five
      // lookups have passed.
      return new CameraTrackGuideBinding((LinearLayout) rootView, btnNext, cbNoAsk, guideVpCamera,
          tvGuideContent, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
