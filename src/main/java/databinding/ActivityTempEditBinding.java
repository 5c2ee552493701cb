/*
 * Holds typed references to the template editing screen's views: a nested title-bar binding,
 * several custom editing views, buttons, frames and two untyped View placeholders under a
 * RelativeLayout root. bind resolves title_bar first and then fourteen more IDs in the order the
 * fields are declared, giving each the type its field declares. The first missing ID ends the
 * search and is named in a NullPointerException. inflate creates the layout unattached, attaches
 * it only on request, then delegates to bind, so both entry paths share the same checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.dorratec.editor.widget.CustomerLine;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;
import com.dorratec.editor.template.edit.CutView;
import com.dorratec.editor.template.edit.SingleVideoEditView;
import com.dorratec.mediaedit.edit.ZyDisplayWrapperView;

/**
 * Binds the views of R.layout.activity_temp_edit that TempEditActivity uses.
 */
public final class ActivityTempEditBinding implements ViewBinding {
  /**
   * The RelativeLayout root that getRoot returns; bind casts whatever view it receives to this
   * type.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Built by ActivityTempEditTitleBarBinding.bind on the view whose ID is title_bar, so that view
   * must be a LinearLayout holding back_button, publish_button and title_text.
   */
  @NonNull
  public final ActivityTempEditTitleBarBinding titleBar;

  @NonNull
  public final RecyclerView videoList;

  @NonNull
  public final SingleVideoEditView singleEditView;

  @NonNull
  public final CutView cutView;

  @NonNull
  public final ZyDisplayWrapperView displayView;

  @NonNull
  public final FrameLayout previewLayout;

  @NonNull
  public final CustomerLine lineView;

  @NonNull
  public final ImageButton playButton;

  /**
   * Declared only as View, so this field offers no widget-specific methods without a cast;
   * touchView is the same.
   */
  @NonNull
  public final View cursorView;

  @NonNull
  public final ImageButton volumeButton;

  @NonNull
  public final FrameLayout panelLayout;

  @NonNull
  public final FrameLayout trimLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView hintView;

  @NonNull
  public final View touchView;

  private ActivityTempEditBinding(@NonNull RelativeLayout root, @NonNull ActivityTempEditTitleBarBinding titleBar, @NonNull RecyclerView videoList, @NonNull SingleVideoEditView singleEditView, @NonNull CutView cutView, @NonNull ZyDisplayWrapperView displayView, @NonNull FrameLayout previewLayout, @NonNull CustomerLine lineView, @NonNull ImageButton playButton, @NonNull View cursorView, @NonNull ImageButton volumeButton, @NonNull FrameLayout panelLayout, @NonNull FrameLayout trimLayout, @NonNull ImageView coverImage, @NonNull ImageView hintView, @NonNull View touchView) {
    this.root = root;
    this.titleBar = titleBar;
    this.videoList = videoList;
    this.singleEditView = singleEditView;
    this.cutView = cutView;
    this.displayView = displayView;
    this.previewLayout = previewLayout;
    this.lineView = lineView;
    this.playButton = playButton;
    this.cursorView = cursorView;
    this.volumeButton = volumeButton;
    this.panelLayout = panelLayout;
    this.trimLayout = trimLayout;
    this.coverImage = coverImage;
    this.hintView = hintView;
    this.touchView = touchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTempEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTempEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here, which matters for a RelativeLayout root whose
    // size depends on them; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_temp_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTempEditBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // A failure inside the nested bind throws its own exception, which names the title bar's
      // inner ID rather than title_bar.
      ActivityTempEditTitleBarBinding titleBar = ActivityTempEditTitleBarBinding.bind(titleBarView);

      id = R.id.video_list;
      // findChildViewById returns the view cast to the declared type, so a view with this ID that
      // is not a RecyclerView throws a ClassCastException instead of reaching the null check.
      RecyclerView videoList = ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) {
        break missingId;
      }

      id = R.id.single_edit_view;
      SingleVideoEditView singleEditView = ViewBindings.findChildViewById(rootView, id);
      if (singleEditView == null) {
        break missingId;
      }

      id = R.id.cut_view;
      CutView cutView = ViewBindings.findChildViewById(rootView, id);
      if (cutView == null) {
        break missingId;
      }

      id = R.id.display_view;
      // ZyDisplayWrapperView, like SingleVideoEditView and CutView above, is looked up by ID like
      // any other view; this class calls none of its methods.
      ZyDisplayWrapperView displayView = ViewBindings.findChildViewById(rootView, id);
      if (displayView == null) {
        break missingId;
      }

      id = R.id.preview_layout;
      FrameLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.line_view;
      CustomerLine lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.cursor_view;
      View cursorView = ViewBindings.findChildViewById(rootView, id);
      if (cursorView == null) {
        break missingId;
      }

      id = R.id.volume_button;
      ImageButton volumeButton = ViewBindings.findChildViewById(rootView, id);
      if (volumeButton == null) {
        break missingId;
      }

      id = R.id.panel_layout;
      FrameLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      id = R.id.trim_layout;
      FrameLayout trimLayout = ViewBindings.findChildViewById(rootView, id);
      if (trimLayout == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.hint_view;
      ImageView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.touch_view;
      View touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      // All fifteen child lookups have passed at this point, and the root must be a RelativeLayout
      // for the cast to succeed.
      return new ActivityTempEditBinding((RelativeLayout) rootView, titleBar, videoList, singleEditView, cutView, displayView, previewLayout, lineView, playButton, cursorView, volumeButton, panelLayout, trimLayout, coverImage, hintView, touchView);
    }
    // id holds the last ID assigned before the break; for example, if video_list and
    // single_edit_view are found but cut_view is not, id equals R.id.cut_view and the message ends
    // with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
